package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for news list views. Subclasses pass them in and cannot change them later.
 */
public abstract class NewsListLayoutBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final TextView detailText;
    public final LinearLayout emptyContainer;
    public final TextView emptyText;
    public final TextView errorText;
    public final LinearLayout footerContainer;
    public final TextView headerText;
    public final RecyclerView itemList;
    public final LinearLayout titleContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout actionContainer;
    public final TextView actionText;
    public final LinearLayout headerContainer;
    /**
     * The views come in the order of their ids and are stored under the names the order detail
     * screen reads them by.
     */
    public NewsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout orderAttributeLinearLayout, TextView orderDetailBrand, LinearLayout orderDetailBrandLayout,
        TextView orderDetailOrderDate, TextView orderDetailOrderNumber, LinearLayout orderDetailOwnerLayout,
        TextView orderDetailOwnerName, RecyclerView itemList, LinearLayout orderDetailProductTaxView,
        LinearLayout orderDetailProductView, TextView orderDetailTncTextview, LinearLayout orderDetailTncView,
        TextView orderDetailTotalAmount, TextView productNotAvailableTextview) {
        // The parent must be set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = orderDetailBrandLayout;
        this.detailText = orderDetailOrderNumber;
        this.emptyContainer = orderDetailTncView;
        this.emptyText = orderDetailTotalAmount;
        this.errorText = productNotAvailableTextview;
        this.footerContainer = orderDetailProductTaxView;
        this.headerText = orderDetailTncTextview;
        this.itemList = itemList;
        this.titleContainer = orderAttributeLinearLayout;
        this.titleText = orderDetailBrand;
        this.subtitleText = orderDetailOrderDate;
        this.actionContainer = orderDetailOwnerLayout;
        this.actionText = orderDetailOwnerName;
        this.headerContainer = orderDetailProductView;
    }
}
