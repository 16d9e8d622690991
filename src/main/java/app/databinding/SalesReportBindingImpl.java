/*
 * Concrete sales report binding that nests four included layout bindings under its own. The static
 * tables say where each include and each view lands in the array that mapBindings fills. The
 * constructor casts the slots, registers the includes as contained bindings and then invalidates
 * everything. executeBindings, invalidateAll and hasPendingBindings each act on this binding
 * first, then on the toolbar, sync-now, empty-view and error bindings in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SalesReportBindingImpl extends SalesReportBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 is the root, whose include, the toolbar layout, is bound into slot 2. Index 1 is
        // the inner RelativeLayout, whose three includes fill slots 3, 4 and 5 in the listed
        // order.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {com.koopsc.action.R.layout.toolbar});
        sIncludes.setIncludes(1, new String[] {"layout_sync_now_view", "layout_empty_view", "layout_somethign_went_wrong"}, new int[] {3, 4, 5}, new int[] {com.koopsc.action.R.layout.layout_sync_now_view, com.koopsc.action.R.layout.layout_empty_view, com.koopsc.action.R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.sales_report_recycler_view, 6);
        sViewsWithIds.put(com.koopsc.action.R.id.sales_report_progressbar, 7);
        sViewsWithIds.put(com.koopsc.action.R.id.sales_report_total_amount_view, 8);
        sViewsWithIds.put(com.koopsc.action.R.id.sales_report_total_amount_text_view, 9);
    }

    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout mboundView0;
    public final RelativeLayout mboundView1;

    public SalesReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: 0 and 1 hold the two RelativeLayouts, 2 to 5 the included bindings, and 6 to 9
        // the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SalesReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (EmptyViewBaseBinding) bindings[4]
            , (AbstractSyncNowBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (SomethingWentWrongBinding) bindings[5]
            , (ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding makes each child send its rebind requests through this binding, so a
        // change in any include schedules this binding's executeBindings.
        setContainedBinding(this.emptyViewBinding);
        setContainedBinding(this.syncNowViewBinding);
        setContainedBinding(this.somethingWentWrongBinding);
        setContainedBinding(this.toolbarBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The children run after this binding clears its own flag; executeBindingsOn executes a
        // child's pending bindings.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(syncNowViewBinding);
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here makes hasPendingBindings return true before the children
                // are checked.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        syncNowViewBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flag is zero, and the first pending
        // child ends the check.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (syncNowViewBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (somethingWentWrongBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
