/*
 * Concrete binding for a report list: a FrameLayout root and a RecyclerView. It maps two slots,
 * passes the list to RecyclerListBinding, keeps the root in mboundView0, tags the root with itself
 * and schedules a rebind. Nothing is bound, so executeBindings() only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class ReportListBinding extends RecyclerListBinding {

    /**
     * Only the recycler view is looked up by ID, at slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.report_list_recycler_view, 1);
    }
    /**
     * Non-zero means pending; -1 at creation, 0x1 after the constructor's invalidateAll().
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;

    public ReportListBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags against hasPendingBindings() and executeBindings().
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
