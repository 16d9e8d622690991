/*
 * Builds the outstanding report binding on top of ReportListBindingBase. The public constructor
 * maps an 8-slot array with a toolbar include in the root and three state includes in a
 * FrameLayout. The private constructor hands the includes, a RecyclerView and a ProgressBar to the
 * base. Every override works on dirtyFlags and then on each of the four includes in order: empty
 * view, sync-now, something-went-wrong and toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class OutstandingReportBindingImpl extends ReportListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits inside slot 0, the RelativeLayout root, at slot 2.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        // The state includes sit inside slot 1, emptyStateContainer, at slots 3, 4 and 5 in name
        // order: sync-now, empty view, something-went-wrong.
        sIncludes.setIncludes(1, new String[] {"layout_sync_now_view", "layout_empty_view", "layout_something_went_wrong"}, new int[] {3, 4, 5}, new int[] {R.layout.layout_sync_now_view, R.layout.layout_empty_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outstanding_report_recycler_view, 6);
        sViewsWithIds.put(R.id.outstanding_report_progressbar, 7);
    }
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final FrameLayout emptyStateContainer;

    public OutstandingReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private OutstandingReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 4 (empty view) comes before slot 3
        // (sync-now), and slot 5 (something-went-wrong) before slot 2 (toolbar).
        super(bindingComponent, root, 4
            , (EmptyViewBaseBinding) bindings[4], (AbstractSyncNowBinding) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (SyncNowBinding) bindings[5], (ToolbarBinding) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateContainer = (FrameLayout) bindings[1];
        this.emptyStateContainer.setTag(null);
        // All four includes, assigned by the base constructor, are registered before invalidateAll
        // calls into them.
        setContainedBinding(this.somethingWentWrongBinding);
        setContainedBinding(this.syncNowBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.emptyViewBinding);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Four local fields, so the dirty bit is 1 << 4 = 0x10.
                dirtyFlags = 0x10L;
        }
        emptyViewBinding.invalidateAll();
        syncNowBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (somethingWentWrongBinding.hasPendingBindings()) {
            return true;
        }
        // The toolbar is asked last; any earlier include with pending work returns first.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(somethingWentWrongBinding);
        executeBindingsOn(toolbarBinding);
    }
}
