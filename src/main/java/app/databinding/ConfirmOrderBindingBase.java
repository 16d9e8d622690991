/*
 * Holds typed references to the views of a data-binding layout, so screen code can reach them
 * without lookups. A subclass passes every view of the layout to the constructor, which keeps a
 * subset under shorter field names. The other views are accepted only so the argument list lines
 * up with the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the confirm-order screen (activity_confirm_order); ConfirmOrderBinding passes them in
 * this order. The attribute view, the scroll view and the titles other than the brand's and the
 * owner's are not kept.
 */
public abstract class ConfirmOrderBindingBase extends ViewDataBinding {
    public final TextView textBrand;
    public final TextView labelBrand;
    public final Button continueButton;
    public final TextView textUserName;
    public final TextView textDate;
    public final TextView textFinalAmount;
    public final TextView textOrderTo;
    public final TextView labelOrderTo;
    public final LinearLayout rootLayout;
    public final LinearLayout layoutEmptyCart;
    public final RecyclerView recyclerProducts;
    public final LinearLayout layoutCart;
    public final LinearLayout layoutSummary;
    /**
     * A nested binding for the included toolbar, not a view itself.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * All views arrive by position and many share the TextView type, so swapping two arguments
     * still compiles but binds the wrong views.
     */
    public ConfirmOrderBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout confirmOrderAttributeView, TextView confirmOrderBrandTextView, TextView confirmOrderBrandTitle, Button confirmOrderContinueButton, TextView confirmOrderCustomerNameTitle, TextView confirmOrderCustomerTextView, TextView confirmOrderDateTextView, TextView confirmOrderDateTitle, TextView confirmOrderFinalAmountTextView, NestedScrollView confirmOrderNestedScrollview, TextView confirmOrderOwnerTextView, TextView confirmOrderOwnerTitle, LinearLayout rootLayout, LinearLayout confirmOrderProductEmptyView, RecyclerView confirmOrderProductList, LinearLayout confirmOrderProductListLayout, LinearLayout confirmOrderProductTaxView, TextView confirmOrderTitle, ToolbarBinding toolbarBinding) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.textBrand = confirmOrderBrandTextView;
        this.labelBrand = confirmOrderBrandTitle;
        this.continueButton = confirmOrderContinueButton;
        // Field and parameter names differ: the customer's text view becomes textUserName and the
        // owner's becomes textOrderTo.
        this.textUserName = confirmOrderCustomerTextView;
        this.textDate = confirmOrderDateTextView;
        this.textFinalAmount = confirmOrderFinalAmountTextView;
        this.textOrderTo = confirmOrderOwnerTextView;
        this.labelOrderTo = confirmOrderOwnerTitle;
        this.rootLayout = rootLayout;
        // Three product views are kept apart: the empty view, the list and the layout around the
        // list.
        this.layoutEmptyCart = confirmOrderProductEmptyView;
        this.recyclerProducts = confirmOrderProductList;
        this.layoutCart = confirmOrderProductListLayout;
        this.layoutSummary = confirmOrderProductTaxView;
        this.toolbarBinding = toolbarBinding;
    }
}
