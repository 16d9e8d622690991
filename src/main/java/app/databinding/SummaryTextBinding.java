/*
 * Declares a binding with a title text and a value text, stored once from the constructor's
 * statementTitle and statementValue arguments, in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryTextBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView valueText;

    public SummaryTextBinding(Object bindingComponent, View root, int localFieldCount, TextView statementTitle, TextView statementValue) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = statementTitle;
        this.valueText = statementValue;
    }
}
