/*
 * Holds seven views of an inflated payment row as public final fields. Six AppCompatTextViews show
 * the bill number, date, amount, pending amount, overdue days and quantity symbol, and one
 * AppCompatEditText takes the quantity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for payment row text views and a qty edit text.
 */
public abstract class RowPaymentLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView pendingAmountText;
    public final AppCompatTextView overdueDaysText;
    public final AppCompatEditText qtyEditText;
    public final AppCompatTextView billAmountText;
    public final AppCompatTextView billDateText;
    public final AppCompatTextView qtySymbolText;
    public final AppCompatTextView billNoText;
    /**
     * Seven of the twelve view arguments are kept. detailLayout, billAmountTitle, billAmountView,
     * pendingAmountTitle and pendingAmountView are dropped.
     */
    public RowPaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout detailLayout, AppCompatTextView billAmountText, AppCompatTextView billAmountTitle,
        LinearLayout billAmountView, AppCompatTextView billDateText, AppCompatTextView billNoText,
        AppCompatTextView overdueDaysText, AppCompatTextView pendingAmountText, AppCompatTextView pendingAmountTitle,
        LinearLayout pendingAmountView, AppCompatEditText qtyEditText, AppCompatTextView qtySymbolText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned in a different order from the parameters, which does no harm
        // because each assignment writes a single final field. Eight parameters are
        // AppCompatTextViews, so arguments swapped at a call site still compile and fill the wrong
        // field.
        this.pendingAmountText = pendingAmountText;
        this.overdueDaysText = overdueDaysText;
        this.qtyEditText = qtyEditText;
        this.billAmountText = billAmountText;
        this.billDateText = billDateText;
        this.qtySymbolText = qtySymbolText;
        this.billNoText = billNoText;
    }
}
