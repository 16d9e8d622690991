package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a brand list row, holding the name, the count, the profile layout and the letter view.
 */
public abstract class BrandRowBindingBase extends ViewDataBinding {

    // views
    public final TextView brandName;
    public final RelativeLayout profileLayout;
    public final TextView productCount;
    public final AppCompatTextView letterView;

    /**
     * The arguments are positional. The subclass passes slot 0 as profileLayout and slot 1 as
     * profileLayout2.
     */
    public BrandRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView brandName
        , RelativeLayout profileLayout
        , TextView productCount
        , RelativeLayout profileLayout2
        , AppCompatTextView letterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandName = brandName;
        this.profileLayout = profileLayout;
        this.productCount = productCount;
        this.letterView = letterView;
    }

}
