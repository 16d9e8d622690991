/*
 * Binds a pending-report screen made of a RelativeLayout root, a second RelativeLayout, a
 * RecyclerView, a ProgressBar and four included layouts: toolbar, sync-now, empty-state and error.
 * mapBindings creates the included bindings from the includes table, and they are passed up to
 * ProductListBinding2 along with the list and the progress bar. Each call on this binding is
 * carried to the four inner ones. invalidateAll dirties all of them, executeBindings clears this
 * mask and then runs each include in a fixed order, and hasPendingBindings checks this mask first
 * and then each include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class PendingReportBinding2 extends ProductListBinding2 {

    /**
     * Eight slots: 0 and 1 are the two RelativeLayouts, 2 to 5 are the include bindings, and 6 and
     * 7 are the list and the progress bar.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    static {
        // The root in slot 0 contains the toolbar include at slot 2. The view in slot 1 contains
        // the other three includes at slots 3, 4 and 5, each paired by position with its layout
        // resource.
        includes.setIncludes(0, new String[] { "toolbar" }, new int[] { 2 }, new int[] { R.layout.toolbar });
        includes.setIncludes(1, new String[] { "layout_sync_now_view", "layout_empty_view", "layout_somethign_went_wrong" }, new int[] { 3, 4, 5 }, new int[] { R.layout.layout_sync_now_view, R.layout.layout_empty_view, R.layout.layout_somethign_went_wrong });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pending_report_recycler_view, 6);
        viewIds.put(R.id.pending_report_progressbar, 7);
    }
    public final RelativeLayout rootLayout;
    public final RelativeLayout emptyLayout;
    public long dirtyFlags = -1L;
    public PendingReportBinding2(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 8, includes, viewIds));
    }
    private PendingReportBinding2(DataBindingComponent db, View view, Object[] bindings) {
        // The 4 passed up is the local field count; the included bindings are cast from slots 2 to
        // 5 in the order the base constructor expects.
        super(db, view, 4, (EmptyViewBaseBinding) bindings[4], (AbstractSyncNowBinding) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (SomethingWentWrongBinding) bindings[5], (ToolbarBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is kept as emptyLayout and has its tag cleared in the same way as the root.
        this.emptyLayout = (RelativeLayout) bindings[1];
        this.emptyLayout.setTag(null);
        if (this.emptyViewBinding != null) {
            // The four include bindings are each linked back to this binding; the null checks
            // cover includes that did not map.
            setContainedBinding(this.emptyViewBinding);
        }
        if (this.syncNowView != null) {
            setContainedBinding(this.syncNowView);
        }
        if (this.somethingWentWrongBinding != null) {
            setContainedBinding(this.somethingWentWrongBinding);
        }
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The includes run in the order toolbar, sync-now, empty-state, error, which is also the
        // order that hasPendingBindings and invalidateAll use.
        executeBindingsOn(toolbar);
        executeBindingsOn(syncNowView);
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first include that reports pending work.
        if(toolbar.hasPendingBindings()) {
            return true;
        }
        if(syncNowView.hasPendingBindings()) {
            return true;
        }
        if(emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if(somethingWentWrongBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is 1 shifted left by the local field count of 4, which leaves bits 0x1 through
            // 0x8 below it.
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        syncNowView.invalidateAll();
        emptyViewBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();
        requestRebind();
    }

}
