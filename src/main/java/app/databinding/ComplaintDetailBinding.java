/*
 * Binds a complaint detail screen: a coordinator layout holding a toolbar, a tab strip, a view
 * pager and two included layouts, a sync-now view and a something-went-wrong view. The constructor
 * maps all six slots, passes them to MainBaseBinding, adopts the included bindings as children and
 * marks everything dirty. invalidateAll(), hasPendingBindings() and executeBindings() each handle
 * this binding's own flags first and then forward to both children, so one rebind pass covers the
 * whole screen.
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

public class ComplaintDetailBinding extends MainBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the coordinator, carries two includes: layout_sync_now_view fills slot 1 and
        // layout_something_went_wrong fills slot 2, each with its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_sync_now_view", "layout_something_went_wrong"},
            new int[] { 1, 2 }, new int[] { R.layout.layout_sync_now_view,
            R.layout.layout_something_went_wrong });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complaint_detail_toolbar, 3);
        sViewsWithIds.put(R.id.complaint_tab, 4);
        sViewsWithIds.put(R.id.complaint_view_pager, 5);
    }
    /**
     * Starts fully dirty until invalidateAll() sets just its own bit.
     */
    public long mDirtyFlags = -1L;

    public ComplaintDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the coordinator, 1 and 2 the included bindings, 3 the toolbar, 4 the tab
        // strip, 5 the view pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ComplaintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, so ViewDataBinding keeps two field-observer slots for
        // this binding.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
                , (SyncNowBinding) bindings[2]
                , (AbstractSyncNowBinding) bindings[1]
                , (Toolbar) bindings[3]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
                );
        this.coordinatorLayout.setTag(null);

        // the included bindings get this one as their container
        if (somethingWentWrongBinding != null)
            setContainedBinding(somethingWentWrongBinding);

        if (syncNowBinding != null)
            setContainedBinding(syncNowBinding);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings() report true; here the flags become
                // 0x4, binary 100.
                mDirtyFlags = 0x4L;
        }
        syncNowBinding.invalidateAll();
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
        // Own flags are clear at this point, so the answer depends on whether either included
        // binding still has work.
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
        // executeBindingsOn() makes each included binding run its own pending work, after this
        // binding's flags are reset.
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }

}
