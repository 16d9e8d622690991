package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the date range filter with from and to date edits and a clear button.
 */
public abstract class PriceRangeBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton clearDateFilter;
    @NonNull
    public final android.widget.EditText fromDateEdit;
    @NonNull
    public final android.widget.EditText toDateEdit;
    @NonNull
    public final android.widget.LinearLayout dateFilterContainer;
    /**
     * The from-date edit comes before the layout and the to-date edit. Both edits share one type, so
     * swapped arguments still compile.
     */
    public PriceRangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton clearDateButton
        , android.widget.EditText fromDateEdit
        , android.widget.LinearLayout dateFilterContainer
        , android.widget.EditText toDateEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearDateFilter = clearDateButton;
        this.fromDateEdit = fromDateEdit;
        this.dateFilterContainer = dateFilterContainer;
        this.toDateEdit = toDateEdit;
    }
}
