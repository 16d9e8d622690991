/*
 * Holds the views of an outstanding-bill row for subclasses such as OutstandingRowBinding. These
 * cover the company name and total, the bill number, dates, due days and amounts, all under a
 * FrameLayout root. The constructor passes the binding arguments to ViewDataBinding and copies the
 * views into public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OutstandingRowBaseBinding extends ViewDataBinding {

    public final TextView amountText;
    public final TextView labelBillAmount;
    public final RelativeLayout layoutCompany;
    public final TextView companyName;
    public final TextView dateText;
    public final TextView labelBillDate;
    public final RelativeLayout layoutBill;
    /**
     * These four fields are AppCompatTextView while the other text fields are plain TextView, and
     * the subclass casts its slots to match.
     */
    public final androidx.appcompat.widget.AppCompatTextView dueDate;
    public final androidx.appcompat.widget.AppCompatTextView dueDays;
    public final androidx.appcompat.widget.AppCompatTextView noText;
    public final androidx.appcompat.widget.AppCompatTextView labelBillNo;
    public final FrameLayout rootLayout;
    public final TextView total;
    public final TextView totalAmt;
    /**
     * Seventeen views come in and fourteen are kept; dueDateLayout, noLayout and totalAmtTitle
     * have no field. Several views are stored under new names: amountTitle as labelBillAmount,
     * companyLayout as layoutCompany, dateTitle as labelBillDate, detailLayout as layoutBill and
     * noTitle as labelBillNo.
     */
    public OutstandingRowBaseBinding(Object args, View root, int index, TextView amountText, TextView amountTitle, RelativeLayout companyLayout, TextView companyName, TextView dateText, TextView dateTitle, RelativeLayout detailLayout, androidx.appcompat.widget.AppCompatTextView dueDate, LinearLayout dueDateLayout, androidx.appcompat.widget.AppCompatTextView dueDays, androidx.appcompat.widget.AppCompatTextView noText, LinearLayout noLayout, androidx.appcompat.widget.AppCompatTextView noTitle, FrameLayout rootLayout, TextView totalAmt, TextView totalAmtTitle, TextView total) {
        super(args, root, index);
        this.amountText = amountText;
        this.labelBillAmount = amountTitle;
        this.layoutCompany = companyLayout;
        this.companyName = companyName;
        this.dateText = dateText;
        this.labelBillDate = dateTitle;
        this.layoutBill = detailLayout;
        this.dueDate = dueDate;
        this.dueDays = dueDays;
        this.noText = noText;
        this.labelBillNo = noTitle;
        this.rootLayout = rootLayout;
        this.totalAmt = totalAmt;
        this.total = total;
    }

}
