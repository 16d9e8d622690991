/*
 * Binds an order detail screen: a coordinator layout with a toolbar, a tab strip, a view pager, an
 * included sync-now view and an included error view. The constructor maps six slots into
 * MainPagerBaseBinding, registers both included bindings as children and marks the whole tree
 * dirty. Each of invalidateAll(), hasPendingBindings() and executeBindings() handles this
 * binding's flags and then forwards to syncNowBinding and errorLayoutBinding, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.koopsc.action.R;

public class OrderDetailBinding extends MainPagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Includes hang off slot 0: layout_sync_now_view goes to slot 1 and
        // layout_somethign_went_wrong to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_sync_now_view", "layout_somethign_went_wrong"},
            new int[] { 1, 2 }, new int[] { R.layout.layout_sync_now_view,
            R.layout.layout_somethign_went_wrong });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_toolbar, 3);
        sViewsWithIds.put(R.id.order_tab, 4);
        sViewsWithIds.put(R.id.order_view_pager, 5);
    }
    /**
     * Stays fully dirty until the first invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: coordinator at 0, the two included bindings at 1 and 2, then toolbar, tab and
        // pager at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to SomethingWentWrongBinding and slot 1 to AbstractSyncNowBinding; the
        // count 2 gives ViewDataBinding two field-observer slots.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
                , (SomethingWentWrongBinding) bindings[2]
                , (AbstractSyncNowBinding) bindings[1]
                , (Toolbar) bindings[3]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
                );
        this.coordinatorLayout.setTag(null);

        // the included bindings get this one as their container
        if (errorLayoutBinding != null)
            setContainedBinding(errorLayoutBinding);

        if (syncNowBinding != null)
            setContainedBinding(syncNowBinding);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is non-zero, so this binding reports pending work until executeBindings()
                // writes 0.
                mDirtyFlags = 0x4L;
        }
        syncNowBinding.invalidateAll();
        errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; either child with pending work makes
        // the whole screen pending.
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children after resetting this binding's flags, so one pass here also flushes
        // both includes.
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(errorLayoutBinding);
    }

}
