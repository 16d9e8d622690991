/*
 * Binds the sales return detail screen. The public constructor maps a CoordinatorLayout root and
 * fourteen id-tagged views into a 15-slot array, and the private constructor casts slots 1 to 14
 * into the base fields. The overrides only toggle a single bit in dirtyFlags, so a rebind clears
 * the flag without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class SalesReturnDetailBindingImpl2 extends SalesReturnDetailBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot; the values 1 to 14 must stay unique and below the array size
        // of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srd_sales_return_number, 1);
        sViewsWithIds.put(R.id.srd_sales_return_date, 2);
        sViewsWithIds.put(R.id.srd_brand_layout, 3);
        sViewsWithIds.put(R.id.srd_brand, 4);
        sViewsWithIds.put(R.id.srd_owner_layout, 5);
        sViewsWithIds.put(R.id.srd_owner_name, 6);
        sViewsWithIds.put(R.id.srd_attribute_linear_layout, 7);
        sViewsWithIds.put(R.id.srd_product_view, 8);
        sViewsWithIds.put(R.id.srd_product_container, 9);
        sViewsWithIds.put(R.id.srd_product_tax_view, 10);
        sViewsWithIds.put(R.id.srd_total_amount, 11);
        sViewsWithIds.put(R.id.product_not_available_textview, 12);
        sViewsWithIds.put(R.id.srd_tnc_view, 13);
        sViewsWithIds.put(R.id.srd_detail_tnc_textview, 14);
    }
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;

    public SalesReturnDetailBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private SalesReturnDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 12 first, then 7, 4, 3,
        // 14, 5, 6, 9, 10, 8, 2, 1, 13 and 11.
        super(bindingComponent, root, 0
            , (TextView) bindings[12], (LinearLayout) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[14], (LinearLayout) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[13], (TextView) bindings[11]
        );
        // The root has no id in sViewsWithIds; mapBindings placed it in slot 0, and its tag is
        // reset once it is held here.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        // Called last, after every field is set, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
