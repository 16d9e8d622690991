/*
 * Holds typed references to the views of a bill detail row. The constructor takes seven views but
 * keeps only four as fields: the title layout and the three value texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BillDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout billTitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pbAmountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pbBillNoText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pbPendingAmountText;
    /**
     * The three title texts are accepted and then dropped. Arguments are matched only by position,
     * and six of them share the AppCompatTextView type, so a swapped pair still compiles and binds
     * the wrong view.
     */
    public BillDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout billTitleView
        , androidx.appcompat.widget.AppCompatTextView pbAmountText
        , androidx.appcompat.widget.AppCompatTextView pbAmountTitle
        , androidx.appcompat.widget.AppCompatTextView pbBillNoText
        , androidx.appcompat.widget.AppCompatTextView pbBillNoTitle
        , androidx.appcompat.widget.AppCompatTextView pbPendingAmountText
        , androidx.appcompat.widget.AppCompatTextView pbPendingAmountTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billTitleView = billTitleView;
        this.pbAmountText = pbAmountText;
        this.pbBillNoText = pbBillNoText;
        this.pbPendingAmountText = pbPendingAmountText;
    }
}
