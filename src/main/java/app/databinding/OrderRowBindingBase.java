/*
 * Holds the text views and root layout of an order row as public final fields, set once from the
 * views its subclass maps. The constructor takes nine views in a fixed order and passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderRowBindingBase extends ViewDataBinding {

    // views
    public final AppCompatTextView amountText;
    public final AppCompatTextView boxLayoutText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView numberText;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView statusText;

    /**
     * Order is positional. Several parameters share the AppCompatTextView type, so swapping two of
     * them in a caller still compiles but binds the wrong view.
     */
    public OrderRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView amountText
        , FrameLayout boxLayout
        , AppCompatTextView boxLayoutText
        , AppCompatTextView dateText
        , RelativeLayout lowerLayout
        , AppCompatTextView numberText
        , RelativeLayout rootLayout
        , AppCompatTextView statusText
        , LinearLayout upperLayout
    ) {
        // Passes the root and local field count, which size and drive the base class's dirty
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.boxLayoutText = boxLayoutText;
        this.dateText = dateText;
        this.numberText = numberText;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

}
