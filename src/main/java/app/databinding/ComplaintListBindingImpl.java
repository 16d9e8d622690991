/*
 * Builds the complaint list binding. The public constructor maps the root CoordinatorLayout, the
 * FrameLayout container, three includes nested in that container and five id-tagged views into a
 * 10-slot array, and the private constructor casts them into the base fields. Every override
 * handles dirtyFlags first and then each of the three includes in the same order: empty view,
 * sync-now, something-went-wrong. This way the whole screen invalidates, reports and executes as
 * one unit.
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

public class ComplaintListBindingImpl extends ComplaintListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The leading 1 puts the three includes inside slot 1, the container, at slots 2, 3 and 4
        // in the order of the names.
        sIncludes.setIncludes(1, new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complaint_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.complaint_recycler_view, 6);
        sViewsWithIds.put(R.id.complaint_progress_bar_layout, 7);
        sViewsWithIds.put(R.id.complaint_progress_bar, 8);
        sViewsWithIds.put(R.id.complaint_add_new_button, 9);
    }
    public long dirtyFlags = -1L;

    public ComplaintListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private ComplaintListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to emptyViewBinding and slot 3 to syncNowBinding; slot 8, the progress bar,
        // is dropped by the base.
        super(bindingComponent, root, 3
            , (FloatingActionButton) bindings[9], (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0], (ProgressBar) bindings[8], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (EmptyViewBaseBinding) bindings[2], (SyncNowBinding) bindings[4], (AbstractSyncNowBinding) bindings[3]
        );
        // Slots 0 and 1 have no id in sViewsWithIds, so mapBindings found them by tag; the tag is
        // reset to null once each is held in a field.
        this.container.setTag(null);
        this.coordinatorRoot.setTag(null);
        // Registered before invalidateAll, which dereferences all three includes.
        setContainedBinding(this.emptyViewBinding);
        setContainedBinding(this.somethingWentWrongBinding);
        setContainedBinding(this.syncNowBinding);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Three local fields go to super, so the dirty bit is 1 << 3 = 0x8.
                dirtyFlags = 0x8L;
        }
        emptyViewBinding.invalidateAll();
        syncNowBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when own flags are zero; the includes are asked one by one, and the first
        // with work ends the check.
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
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
            dirtyFlags = 0L;
        }
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }
}
