/*
 * Binds one order list row. mapBindings fills nine slots: the root RelativeLayout in slot 0 and
 * eight ids in slots 1 to 8. The private constructor passes them to OrderRowBindingBase by
 * position. With no variables or includes, the dirty flags only record an invalidate that
 * executeBindings has not yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class OrderRowBinding extends OrderRowBindingBase  {

    /**
     * Slot numbers here decide which bindings[] index each view reaches in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_row_box_container, 1);
        sViewsWithIds.put(R.id.order_row_box_layout, 2);
        sViewsWithIds.put(R.id.order_row_upper_layout, 3);
        sViewsWithIds.put(R.id.order_row_no, 4);
        sViewsWithIds.put(R.id.order_row_status, 5);
        sViewsWithIds.put(R.id.order_row_lower_layout, 6);
        sViewsWithIds.put(R.id.order_row_amount, 7);
        sViewsWithIds.put(R.id.order_row_date, 8);
    }

    /**
     * All bits set until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public OrderRowBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids above; null means no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private OrderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional for the base: amount (7), box container (1), box layout (2), date (8), lower
        // layout (6), number (4), root (0), status (5), upper layout (3).
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7]
            , (FrameLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        // Clears the root's tag, which mapBindings read while locating it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x1 before requestRebind().
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers binding to executePendingBindings, scheduled by the base class.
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
        // Nothing is bound here beyond resetting the flags, since the row has no variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
