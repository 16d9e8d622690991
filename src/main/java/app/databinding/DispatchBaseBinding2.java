/*
 * Gives the dispatch detail screen typed access to its views. Every argument after the first three
 * is a view passed in layout order and stored under a renamed field, with no view dropped.
 * ViewDataBinding keeps the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the dispatch detail screen (activity_dispatch_product_list); DispatchBinding passes
 * them in this order.
 */
public abstract class DispatchBaseBinding2 extends ViewDataBinding {
    public final LinearLayout attributeContainer;
    public final TextView lrNumberText;
    public final TextView dateText;
    public final TextView invoiceDateText;
    public final TextView invoiceNumberText;
    public final TextView serialNumberText;
    public final TextView termsText;
    public final LinearLayout termsLayout;
    public final RecyclerView productRecyclerView;
    public final TextView emptyView;
    public final LinearLayout taxContainer;
    public final LinearLayout contentLayout;
    /**
     * A plain Toolbar view with its title text view beside it, unlike the confirm screens, which
     * keep a nested ToolbarBinding.
     */
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView totalAmountText;
    public final TextView transportNameText;

    /**
     * Sixteen views follow the first three arguments; a caller that swaps two TextViews still
     * compiles but fills the wrong fields.
     */
    public DispatchBaseBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout dispatchAttributeLinearLayout, TextView dispatchCode, TextView dispatchDate, TextView dispatchDetailInvoiceDate, TextView dispatchDetailInvoiceNo, TextView dispatchDetailOrderNumber, TextView dispatchDetailTncTextview, LinearLayout dispatchDetailTncView, RecyclerView dispatchProductContainer, TextView dispatchProductNotAvailableTextview, LinearLayout dispatchProductTaxView, LinearLayout dispatchProductView, Toolbar dispatchToolbar, TextView dispatchToolbarTitleTextview, TextView dispatchTotal, TextView dispatchTransportName) {
        super(bindingComponent, root, localFieldCount);
        this.attributeContainer = dispatchAttributeLinearLayout;
        // The mapping renames freely: dispatchCode feeds lrNumberText and
        // dispatchDetailOrderNumber feeds serialNumberText, so go by the assignments, not the
        // names.
        this.lrNumberText = dispatchCode;
        this.dateText = dispatchDate;
        this.invoiceDateText = dispatchDetailInvoiceDate;
        this.invoiceNumberText = dispatchDetailInvoiceNo;
        this.serialNumberText = dispatchDetailOrderNumber;
        this.termsText = dispatchDetailTncTextview;
        this.termsLayout = dispatchDetailTncView;
        this.productRecyclerView = dispatchProductContainer;
        // The empty-state view is a single TextView here, not a layout.
        this.emptyView = dispatchProductNotAvailableTextview;
        this.taxContainer = dispatchProductTaxView;
        this.contentLayout = dispatchProductView;
        this.toolbar = dispatchToolbar;
        this.toolbarTitle = dispatchToolbarTitleTextview;
        this.totalAmountText = dispatchTotal;
        this.transportNameText = dispatchTransportName;
    }
}
