package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a brand list row, holding the name, the count, the root layout and the letter view.
 */
public abstract class BrandRowBindingBase extends ViewDataBinding {

    // views
    public final TextView brandName;
    public final RelativeLayout rootLayout;
    public final TextView productCount;
    public final AppCompatTextView letterView;

    /**
     * The arguments are positional. profileLayout2 is accepted but not stored.
     */
    public BrandRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandName
        , RelativeLayout rootLayout
        , TextView productCount
        , RelativeLayout profileLayout2
        , AppCompatTextView letterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandName = brandName;
        this.rootLayout = rootLayout;
        this.productCount = productCount;
        this.letterView = letterView;
    }

}
