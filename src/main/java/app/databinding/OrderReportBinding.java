package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

/**
 * Binding for the order-report layout. It has 10 slots: slot 0 the outer RelativeLayout, slot 1
 * the status layout, slots 2 to 5 includes, and slots 6 to 9 views found by id.
 */
public class OrderReportBinding extends ProductListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three includes sit under slot 1 (slots 3 to 5) and the toolbar sits under slot 0 (slot
        // 2). Each name array, slot array and layout array must stay the same length and in the
        // same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_sync_now_view", "layout_empty_view", "layout_somethign_went_wrong"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_sync_now_view, R.layout.layout_empty_view,
                R.layout.layout_somethign_went_wrong});
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_report_recycler_view, 6);
        sViewsWithIds.put(R.id.order_report_progressbar, 7);
        sViewsWithIds.put(R.id.order_report_total_amount_view, 8);
        sViewsWithIds.put(R.id.order_report_total_amount_text_view, 9);
    }

    /**
     * All bits set, so the binding reads as changed until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout contentLayout2;
    public final RelativeLayout statusLayout;

    public OrderReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private OrderReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count. The argument order follows the parent constructor: slot
        // 4 first, then slot 3, 7, 6, 5, 2, 9 and 8.
        super(bindingComponent, root, 4, (EmptyViewBaseBinding) bindings[4]
            , (AbstractSyncNowBinding) bindings[3]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (SomethingWentWrongBinding) bindings[5]
            , (ToolbarBinding) bindings[2]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            );
        // Slots 0 and 1 are kept in this class's own fields, because the parent constructor takes
        // no parameter for them.
        this.contentLayout2 = (RelativeLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[1];
        this.statusLayout.setTag(null);
        // Each included binding is linked back to this binding, and each one is null-checked
        // on its own.
        if (this.emptyViewBinding != null) {
            setContainedBinding(this.emptyViewBinding);
        }
        if (this.syncNowBinding != null) {
            setContainedBinding(this.syncNowBinding);
        }
        if (this.somethingWentWrongBinding != null) {
            setContainedBinding(this.somethingWentWrongBinding);
        }
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, then calls invalidateAll() on all four includes in a fixed
                // order before requestRebind().
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        syncNowBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stops at the first source that reports true: own flags first, then toolbar, sync-now,
        // empty view and something-went-wrong.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (syncNowBinding.hasPendingBindings()) {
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

    @Override
    public void executeBindings() {
        // Clears its own flags, then runs each include's bindings in the same order invalidateAll() uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }
}
