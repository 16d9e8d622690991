/*
 * Binds the sales return detail layout. mapBindings fills a seven-slot array with the root in slot
 * 0, two included layouts' bindings in slots 1 and 2, and four id'd views in slots 3 to 6. The
 * constructor casts the slots into SalesReturnDetailBinding's parameters and registers both
 * includes as contained bindings. The binding methods forward invalidation, pending checks and
 * execution to the two includes, always sync-now first, then something-went-wrong.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.koopsc.action.R;

public class SalesReturnDetailBindingImpl extends SalesReturnDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout root;

    static {
        // The array has seven slots. The root in slot 0 includes the sync-now layout into slot 1
        // and the something-went-wrong layout into slot 2. Each of those slots holds the include's
        // binding, not a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_sync_now_view", "layout_something_went_wrong"}, new int[] {1, 2}, new int[] {R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold the toolbar, tabs, pager and fab. The private constructor casts them
        // by these numbers.
        sViewsWithIds.put(R.id.sales_return_detail_toolbar, 3);
        sViewsWithIds.put(R.id.sales_return_detail_tab, 4);
        sViewsWithIds.put(R.id.sales_return_detail_view_pager, 5);
        sViewsWithIds.put(R.id.sales_return_detail_add_activity_fab, 6);
    }

    public SalesReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SalesReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Slot 2's binding becomes somethingWentWrongBinding, cast to
        // SyncNowBinding, and slot 1's becomes syncNowBinding.
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[6]
            , (SyncNowBinding) bindings[2]
            , (AbstractSyncNowBinding) bindings[1]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[3]
            , (ViewPager) bindings[5]
            );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Each include is made a contained binding so that its rebind requests go through this
        // binding.
        ViewDataBinding somethingWentWrongBinding = this.somethingWentWrongBinding;
        if (somethingWentWrongBinding != null) {
            setContainedBinding(somethingWentWrongBinding);
        }
        ViewDataBinding syncNowBinding = this.syncNowBinding;
        if (syncNowBinding != null) {
            setContainedBinding(syncNowBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is 1 shifted left by the local field count of 2. It is the bit above both
                // field bits and marks a full rebind as pending.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well, so the whole screen rebinds.
        this.syncNowBinding.invalidateAll();
        this.somethingWentWrongBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, and either one with pending work keeps this
        // binding pending.
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (somethingWentWrongBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists of clearing the flags and running both
        // includes.
        executeBindingsOn(this.syncNowBinding);
        executeBindingsOn(this.somethingWentWrongBinding);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;
}
