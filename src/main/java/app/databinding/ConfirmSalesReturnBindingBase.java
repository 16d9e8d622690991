/*
 * Keeps typed references to the sales-return confirmation views, using the confirm-order binding's
 * field names for the same roles. The constructor receives every view by position and stores all
 * but the two skipped ones, while ViewDataBinding gets the first three arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the confirm-sales-return screen (activity_confirm_sales_return);
 * ConfirmSalesReturnBinding passes them in this order. The attribute view and the continue button
 * are not kept.
 */
public abstract class ConfirmSalesReturnBindingBase extends ViewDataBinding {
    public final TextView textBrand;
    public final TextView labelBrand;
    public final TextView textUserName;
    public final TextView textDate;
    public final TextView textFinalAmount;
    public final TextView textOrderTo;
    public final TextView labelOrderTo;
    public final LinearLayout layoutEmptyCart;
    public final RecyclerView recyclerProducts;
    public final LinearLayout layoutCart;
    public final LinearLayout layoutSummary;
    /**
     * Named toolbarLayout here but holding a ToolbarBinding, as the order binding's toolbarBinding
     * does.
     */
    public final ToolbarBinding toolbarLayout;

    /**
     * Several TextView arguments sit side by side, so the caller's argument order alone decides
     * which view lands in which field.
     */
    public ConfirmSalesReturnBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout attributeView, TextView brandTextView, TextView brandTitle, Button continueButton, TextView customerTextView, TextView dateTextView, TextView finalAmountTextView, TextView ownerTextView, TextView ownerTitle, LinearLayout productEmptyView, RecyclerView productList, LinearLayout productListLayout, LinearLayout productTaxView, ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.textBrand = brandTextView;
        this.labelBrand = brandTitle;
        this.textUserName = customerTextView;
        this.textDate = dateTextView;
        this.textFinalAmount = finalAmountTextView;
        // The owner text and its title become the order-to pair, matching the order screen's
        // textOrderTo and labelOrderTo.
        this.textOrderTo = ownerTextView;
        this.labelOrderTo = ownerTitle;
        this.layoutEmptyCart = productEmptyView;
        this.recyclerProducts = productList;
        this.layoutCart = productListLayout;
        this.layoutSummary = productTaxView;
        this.toolbarLayout = toolbarLayout;
    }
}
