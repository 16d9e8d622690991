/*
 * Holds the views of a dispatch row for subclasses and hands the binding arguments, root and index
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DispatchBaseBinding extends ViewDataBinding {

    public final TextView amount;
    public final TextView dispatchDate;
    public final TextView dispatchId;
    public final LinearLayout rootLayout;
    public final TextView qtyText;
    /**
     * Eight views come in but only five are kept; amountLabel, dispatchLabel and qtyTitle have no
     * field, so subclasses can reach only the five stored here.
     */
    public DispatchBaseBinding(Object args, View root, int index, TextView amount, TextView amountLabel, TextView dispatchDate, TextView dispatchId, TextView dispatchLabel, LinearLayout rootLayout, TextView qtyText, TextView qtyTitle) {
        super(args, root, index);
        this.amount = amount;
        this.dispatchDate = dispatchDate;
        this.dispatchId = dispatchId;
        this.rootLayout = rootLayout;
        this.qtyText = qtyText;
    }

}
