/*
 * Builds the payment collection detail binding. The public constructor maps a CoordinatorLayout
 * root, a RelativeLayout holding two includes and four id-tagged views into an 8-slot array. The
 * private constructor casts them into the base fields and its own two layout fields. Each override
 * handles dirtyFlags, then the sync-now include, then the empty-view include, so both includes
 * follow this binding's invalidation and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.koopsc.action.R;

public class PaymentCollectionDetailBindingImpl extends PaymentCollectionDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The leading 1 nests both includes in slot 1, rootLayout, at slots 2 and 3 in name order.
        sIncludes.setIncludes(1, new String[] {"layout_sync_now_view", "layout_empty_view"}, new int[] {2, 3}, new int[] {R.layout.layout_sync_now_view, R.layout.layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_collection_detail_toolbar, 4);
        sViewsWithIds.put(R.id.payment_collection_detail_tab, 5);
        sViewsWithIds.put(R.id.payment_collection_detail_view_pager, 6);
        sViewsWithIds.put(R.id.payment_collection_detail_add_activity_fab, 7);
    }
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout coordinatorRoot;
    public final RelativeLayout rootLayout;

    public PaymentCollectionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private PaymentCollectionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the empty layout, goes to emptyViewBinding and slot 2, the sync-now layout, to
        // syncNowBinding.
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[7], (TabLayout) bindings[5], (Toolbar) bindings[4], (ViewPager) bindings[6], (EmptyViewBaseBinding) bindings[3], (AbstractSyncNowBinding) bindings[2]
        );
        // Registered right after super assigns the include fields and before invalidateAll, which
        // calls into them.
        setContainedBinding(this.emptyViewBinding);
        setContainedBinding(this.syncNowBinding);
        // Slots 0 and 1 have no id in sViewsWithIds, so mapBindings found them by tag; the tag is
        // reset once each is held in a field.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Two local fields, so the dirty bit is 1 << 2 = 0x4.
                dirtyFlags = 0x4L;
        }
        syncNowBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when own flags are zero; sync-now is asked before the empty view.
        if (syncNowBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(emptyViewBinding);
    }
}
