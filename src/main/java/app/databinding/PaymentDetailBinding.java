/*
 * Binds a payment collection detail screen: a RelativeLayout root around a nested scroll view that
 * holds title and text pairs for date, amount, payment mode, payment status and description, an
 * owner section, and attribute, bill detail and terms sections. The constructor maps twenty slots,
 * casts nineteen of them into FragmentPaymentCollectionDetailBinding's parameter order, keeps the
 * root in mboundView0 and requests a rebind. No variables are bound, so executeBindings() only
 * resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class PaymentDetailBinding extends FragmentPaymentCollectionDetailBinding  {

    /**
     * Nineteen IDs map to slots 1 to 19 in layout order; slot 0, the root RelativeLayout, is not
     * in the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pcd_nested_scroll_view, 1);
        sViewsWithIds.put(R.id.pcd_date_title, 2);
        sViewsWithIds.put(R.id.pcd_date_text, 3);
        sViewsWithIds.put(R.id.pcd_amount_title, 4);
        sViewsWithIds.put(R.id.pcd_amount_text, 5);
        sViewsWithIds.put(R.id.pcd_payment_mode_title, 6);
        sViewsWithIds.put(R.id.pcd_payment_mode_text, 7);
        sViewsWithIds.put(R.id.pcd_payment_status_title, 8);
        sViewsWithIds.put(R.id.pcd_payment_status_text, 9);
        sViewsWithIds.put(R.id.pcd_owner_layout, 10);
        sViewsWithIds.put(R.id.pcd_owner_name, 11);
        sViewsWithIds.put(R.id.pcd_payment_description_title, 12);
        sViewsWithIds.put(R.id.pcd_payment_description_text, 13);
        sViewsWithIds.put(R.id.pcd_payment_description_view, 14);
        sViewsWithIds.put(R.id.pcd_attribute_layout, 15);
        sViewsWithIds.put(R.id.pcd_bill_detail_view, 16);
        sViewsWithIds.put(R.id.pcd_bill_detail_layout, 17);
        sViewsWithIds.put(R.id.pcd_tnc_view, 18);
        sViewsWithIds.put(R.id.pcd_tnc_textview, 19);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty before the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;

    public PaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 20 covers the root plus the nineteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private PaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views in its own order, starting with amount text (slot 5) and amount
        // title (slot 4); each index must match the ID map above, or the cast throws
        // ClassCastException or a view lands in the wrong field.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (NestedScrollView) bindings[1]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (View) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[18]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, before this binding is stored on the root
        // under R.id.dataBinding.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings() and executeBindings() also read and write.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
