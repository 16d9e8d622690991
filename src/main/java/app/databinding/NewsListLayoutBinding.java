/*
 * Holds fourteen views of one inflated layout as public final fields set once by the constructor:
 * six LinearLayouts, seven TextViews and one RecyclerView. Subclasses pass the views in parameter
 * order, and nothing is checked or bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsListLayoutBinding extends ViewDataBinding {
    public final LinearLayout brandLayout;
    public final TextView orderNumberText;
    public final LinearLayout tncLayout;
    public final TextView totalAmountText;
    public final TextView productNotAvailableText;
    public final LinearLayout productTaxLayout;
    public final TextView tncText;
    public final RecyclerView productContainer;
    public final LinearLayout attributeLayout;
    public final TextView brandText;
    public final TextView orderDateText;
    public final LinearLayout ownerLayout;
    public final TextView ownerNameText;
    public final LinearLayout productLayout;
    /**
     * The views come in the order of their ids, and each is stored in the field named after its
     * id.
     */
    public NewsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout orderAttributeLinearLayout, TextView orderDetailBrand, LinearLayout orderDetailBrandLayout,
        TextView orderDetailOrderDate, TextView orderDetailOrderNumber, LinearLayout orderDetailOwnerLayout,
        TextView orderDetailOwnerName, RecyclerView productContainer, LinearLayout orderDetailProductTaxView,
        LinearLayout orderDetailProductView, TextView orderDetailTncTextview, LinearLayout orderDetailTncView,
        TextView orderDetailTotalAmount, TextView productNotAvailableTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names drop the parameters' prefixes and suffixes: orderDetailTncTextview goes to
        // tncText, orderDetailTncView to tncLayout and orderAttributeLinearLayout to
        // attributeLayout, while productContainer keeps its name. The assignments run in a
        // different order from the parameters, which does no harm because each one writes a single
        // final field. The seven TextView parameters share a type, as do the six LinearLayout
        // parameters, so arguments swapped at a call site still compile but land in the wrong
        // field.
        this.brandLayout = orderDetailBrandLayout;
        this.orderNumberText = orderDetailOrderNumber;
        this.tncLayout = orderDetailTncView;
        this.totalAmountText = orderDetailTotalAmount;
        this.productNotAvailableText = productNotAvailableTextview;
        this.productTaxLayout = orderDetailProductTaxView;
        this.tncText = orderDetailTncTextview;
        this.productContainer = productContainer;
        this.attributeLayout = orderAttributeLinearLayout;
        this.brandText = orderDetailBrand;
        this.orderDateText = orderDetailOrderDate;
        this.ownerLayout = orderDetailOwnerLayout;
        this.ownerNameText = orderDetailOwnerName;
        this.productLayout = orderDetailProductView;
    }
}
