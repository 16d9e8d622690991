package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a price range input with minimum and maximum edits and a clear button.
 */
public abstract class PriceRangeBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton clearPriceButton;
    @NonNull
    public final android.widget.EditText maximumPriceEdit;
    @NonNull
    public final android.widget.EditText minimumPriceEdit;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    /**
     * The maximum edit comes before the layout and the minimum edit. Both edits share one type, so
     * swapped arguments still compile.
     */
    public PriceRangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton clearPriceButton
        , android.widget.EditText maximumPriceEdit
        , android.widget.LinearLayout priceLayout
        , android.widget.EditText minimumPriceEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearPriceButton = clearPriceButton;
        this.maximumPriceEdit = maximumPriceEdit;
        this.priceLayout = priceLayout;
        this.minimumPriceEdit = minimumPriceEdit;
    }
}
