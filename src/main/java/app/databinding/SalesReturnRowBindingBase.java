/*
 * Holds the text views and root layout of a sales return row as public final fields, set once from
 * the views its subclass maps. The constructor takes seven views in a fixed order and passes the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SalesReturnRowBindingBase extends ViewDataBinding {

    // views
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView numberText;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView statusText;

    /**
     * Positional parameters: four are AppCompatTextView, so a swapped pair still compiles but
     * shows the wrong text.
     */
    public SalesReturnRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView amountText
        , AppCompatTextView dateText
        , RelativeLayout lowerLayout
        , AppCompatTextView numberText
        , RelativeLayout rootLayout
        , AppCompatTextView statusText
        , LinearLayout upperLayout
    ) {
        // Starts base dirty tracking before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.numberText = numberText;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

}
