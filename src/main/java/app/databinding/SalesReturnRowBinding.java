/*
 * Binds one sales return list row. mapBindings fills seven slots, the root in slot 0 and six ids
 * in slots 1 to 6, and the private constructor passes them to SalesReturnRowBindingBase by
 * position. The row has no variables or includes, so its dirty flags only record whether an
 * invalidate is awaiting executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SalesReturnRowBinding extends SalesReturnRowBindingBase  {

    /**
     * Each id's value is the bindings[] index the constructor reads for that view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_sales_return_upper_layout, 1);
        sViewsWithIds.put(R.id.row_sales_return_no, 2);
        sViewsWithIds.put(R.id.row_sales_return_status, 3);
        sViewsWithIds.put(R.id.row_sales_return_lower_layout, 4);
        sViewsWithIds.put(R.id.row_sales_return_amount, 5);
        sViewsWithIds.put(R.id.row_sales_return_date, 6);
    }

    /**
     * All bits set, so the first hasPendingBindings() returns true.
     */
    public long mDirtyFlags = -1L;

    public SalesReturnRowBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids; null means no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private SalesReturnRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional for the base: amount (5), date (6), lower layout (4), number (2), root (0),
        // status (3), upper layout (1).
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // The parent stores the slot 0 root in rootLayout, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x1 before requestRebind().
                mDirtyFlags = 0x1L;
        }
        // Queues executePendingBindings rather than binding immediately.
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
        // Resetting the flags is the whole bind, since the row has no variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
