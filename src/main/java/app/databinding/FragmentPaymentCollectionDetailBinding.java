/*
 * Provides the payment collection detail screen with typed view fields. The constructor receives
 * nineteen views in layout order after the three ViewDataBinding arguments and keeps fourteen. The
 * amount, date, mode and status titles and the nested scroll view are taken only to keep positions
 * aligned, while the description title is kept as descriptionLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the payment collection detail screen (fragment_payment_collection_detail);
 * PaymentDetailBinding passes them in this order. The titles and the scroll view are not kept.
 */
public abstract class FragmentPaymentCollectionDetailBinding extends ViewDataBinding {
    public final TextView amountText;
    public final LinearLayout attributesContainer;
    /**
     * billDetailContainer is filled from pcdBillDetailLayout and billDetailLayout from
     * pcdBillDetailView, so each field's name matches the other argument's name.
     */
    public final LinearLayout billDetailContainer;
    public final LinearLayout billDetailLayout;
    public final TextView dateText;
    public final LinearLayout ownerRow;
    public final TextView ownerNameText;
    public final TextView descriptionText;
    public final TextView descriptionLabel;
    /**
     * A plain View, filled from pcdPaymentDescriptionView.
     */
    public final View descriptionRow;
    public final TextView paymentTypeText;
    public final TextView statusText;
    public final TextView tncText;
    public final LinearLayout tncRow;

    /**
     * Titles and values alternate in the argument list, so a caller that shifts one argument by a
     * place fills a field with a title instead of its value.
     */
    public FragmentPaymentCollectionDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView pcdAmountText, TextView pcdAmountTitle, LinearLayout pcdAttributeLayout, LinearLayout pcdBillDetailLayout, LinearLayout pcdBillDetailView, TextView pcdDateText, TextView pcdDateTitle, NestedScrollView pcdNestedScrollView, LinearLayout pcdOwnerLayout, TextView pcdOwnerName, TextView pcdPaymentDescriptionText, TextView pcdPaymentDescriptionTitle, View pcdPaymentDescriptionView, TextView pcdPaymentModeText, TextView pcdPaymentModeTitle, TextView pcdPaymentStatusText, TextView pcdPaymentStatusTitle, TextView pcdTncTextview, LinearLayout pcdTncView) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = pcdAmountText;
        this.attributesContainer = pcdAttributeLayout;
        this.billDetailContainer = pcdBillDetailLayout;
        this.billDetailLayout = pcdBillDetailView;
        this.dateText = pcdDateText;
        this.ownerRow = pcdOwnerLayout;
        this.ownerNameText = pcdOwnerName;
        this.descriptionText = pcdPaymentDescriptionText;
        this.descriptionLabel = pcdPaymentDescriptionTitle;
        this.descriptionRow = pcdPaymentDescriptionView;
        this.paymentTypeText = pcdPaymentModeText;
        this.statusText = pcdPaymentStatusText;
        this.tncText = pcdTncTextview;
        this.tncRow = pcdTncView;
    }
}
