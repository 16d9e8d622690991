/*
 * Binds the sales return list screen. Its content FrameLayout (slot 1) holds three included
 * layouts (empty, sync-now and something-went-wrong), which mapBindings builds as child bindings
 * in slots 2 to 4. Five more views take slots 5 to 9. The constructor links each include as a
 * child and marks everything dirty. From then on, invalidate, pending check and execute each
 * handle this binding's flags first and then the three includes, always in the order empty,
 * sync-now, wrong-state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koopsc.action.R;

public class SalesReturnBinding extends SalesReturnBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all, and the includes here live inside slot 1, not the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three names, slots 2 to 4 and layout resources are matched by index: for example,
        // the second entry ties slot 3 to R.layout.layout_sync_now_view.
        sIncludes.setIncludes(1, new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_empty_view, R.layout.layout_sync_now_view,
                R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sales_return_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.sales_return_recycler_view, 6);
        sViewsWithIds.put(R.id.sales_return_progress_bar_layout, 7);
        sViewsWithIds.put(R.id.sales_return_progress_bar, 8);
        sViewsWithIds.put(R.id.sales_return_add_new_button, 9);
    }

    /**
     * All bits set, so the binding counts as changed until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public SalesReturnBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: root, content frame, three includes and five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private SalesReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve the lowest three dirty bits, so invalidateAll uses 0x8 (1
        // shifted left by 3).
        super(bindingComponent, root, 3, (EmptyViewBaseBinding) bindings[2]
            , (FloatingActionButton) bindings[9]
            , (FrameLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[8]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (SyncNowBinding) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (AbstractSyncNowBinding) bindings[3]
            );
        // Each include is null-checked and linked back to this binding.
        if (this.emptyViewBinding != null) {
            setContainedBinding(this.emptyViewBinding);
        }
        // Clears the tags of slots 1 and 0, which mapBindings read while locating them.
        this.contentFrame.setTag(null);
        this.rootCoordinator.setTag(null);
        if (this.wrongStateBinding != null) {
            setContainedBinding(this.wrongStateBinding);
        }
        if (this.syncNowBinding != null) {
            setContainedBinding(this.syncNowBinding);
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, then calls invalidateAll() on the empty, sync-now and
                // wrong-state includes before requestRebind().
                mDirtyFlags = 0x8L;
        }
        emptyViewBinding.invalidateAll();
        syncNowBinding.invalidateAll();
        wrongStateBinding.invalidateAll();
        // Schedules executePendingBindings after all three includes are marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first include with pending changes, checking empty, then sync-now,
        // then wrong-state.
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (wrongStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears its own flags, then runs each include's bindings in the same order as invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(wrongStateBinding);
    }
}
