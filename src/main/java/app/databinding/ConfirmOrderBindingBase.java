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
 * this order. Only the root and the toolbar are kept.
 */
public abstract class ConfirmOrderBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    public ConfirmOrderBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout confirmOrderAttributeView, TextView confirmOrderBrandTextView, TextView confirmOrderBrandTitle, Button confirmOrderContinueButton, TextView confirmOrderCustomerNameTitle, TextView confirmOrderCustomerTextView, TextView confirmOrderDateTextView, TextView confirmOrderDateTitle, TextView confirmOrderFinalAmountTextView, NestedScrollView confirmOrderNestedScrollview, TextView confirmOrderOwnerTextView, TextView confirmOrderOwnerTitle, LinearLayout rootLayout, LinearLayout confirmOrderProductEmptyView, RecyclerView confirmOrderProductList, LinearLayout confirmOrderProductListLayout, LinearLayout confirmOrderProductTaxView, TextView confirmOrderTitle, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
