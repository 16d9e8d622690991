/*
 * Binding for an order detail screen: order number and date, brand and owner rows, an attribute
 * area, a product list with tax and total rows, a not-available message and terms text.
 * mapBindings gathers the views and the constructor casts them into the superclass constructor's
 * order. The root CoordinatorLayout is kept here because no superclass parameter takes slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class OrderDetailBindingImpl extends NewsListLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_detail_order_number, 1);
        sViewsWithIds.put(R.id.order_detail_order_date, 2);
        sViewsWithIds.put(R.id.order_detail_brand_layout, 3);
        sViewsWithIds.put(R.id.order_detail_brand, 4);
        sViewsWithIds.put(R.id.order_detail_owner_layout, 5);
        sViewsWithIds.put(R.id.order_detail_owner_name, 6);
        sViewsWithIds.put(R.id.order_attribute_linear_layout, 7);
        sViewsWithIds.put(R.id.order_detail_product_view, 8);
        sViewsWithIds.put(R.id.order_detail_product_container, 9);
        sViewsWithIds.put(R.id.order_detail_product_tax_view, 10);
        sViewsWithIds.put(R.id.order_detail_total_amount, 11);
        sViewsWithIds.put(R.id.product_not_available_textview, 12);
        sViewsWithIds.put(R.id.order_detail_tnc_view, 13);
        sViewsWithIds.put(R.id.order_detail_tnc_textview, 14);
    }

    /**
     * Holds -1 until construction ends with invalidateAll, which sets it to 0x1. executeBindings
     * resets it to 0, and nothing else is bound.
     */
    public long mDirtyFlags = -1L;

    // views
    public final CoordinatorLayout mboundView0;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: slot 0 is the root and slots 1 to 14 come from sViewsWithIds. For example,
        // order_detail_total_amount maps to 11, so bindings[11] is passed as the thirteenth view
        // argument, a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // order_detail_product_container in slot 9 is the only RecyclerView. Any layout change
        // that alters a view's type must change its cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag and then tagging it with R.id.dataBinding lets
        // DataBindingUtil.getBinding return this object for the root.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
