/*
 * Binds a target screen whose root LinearLayout contains two included layouts, sync-now and error,
 * alongside a type spinner, a time indicator, a nested scroll view and three container layouts.
 * mapBindings builds the include bindings in slots 1 and 2 from the includes table and the views
 * in slots 3 to 8 from viewIds, and all of them go to FormScrollBinding. Lifecycle calls fan out
 * to both includes: invalidateAll dirties them, executeBindings runs them after clearing this
 * mask, and hasPendingBindings checks this mask and then each include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class TargetBinding extends FormScrollBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewIds;
    static {
        // Root slot 0 contains both includes at slots 1 and 2, each matched by position with its
        // tag name and layout resource.
        includes.setIncludes(0, new String[] { "layout_sync_now_view", "layout_something_went_wrong" }, new int[] { 1, 2 }, new int[] { R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.target_target_type_spinner, 3);
        viewIds.put(R.id.target_time_indicator, 4);
        viewIds.put(R.id.target_main_container, 5);
        viewIds.put(R.id.target_nested_scroll_view, 6);
        viewIds.put(R.id.target_sub_container, 7);
        viewIds.put(R.id.target_empty_target_view, 8);
    }
    /**
     * Starts all-ones so that any bit tested counts as dirty until invalidateAll() sets the real initial mask.
     */
    public long dirtyFlags = -1L;
    public TargetBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 9, includes, viewIds));
    }
    private TargetBinding(DataBindingComponent db, View view, Object[] bindings) {
        // The local field count is 2. Slots are passed as root 0, empty view 8, main container 5,
        // scroll view 6, sync-now 1, error 2, sub container 7, spinner 3 and time indicator 4.
        super(db, view, 2, (LinearLayout) bindings[0], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (NestedScrollView) bindings[6], (AbstractSyncNowBinding) bindings[1], (SyncNowBinding) bindings[2], (LinearLayout) bindings[7], (AppCompatSpinner) bindings[3], (AppCompatTextView) bindings[4]);
        this.rootLayout.setTag(null);
        if (this.syncNowView != null) {
            // Each included binding is linked back to the
            // outer binding.
            setContainedBinding(this.syncNowView);
        }
        if (this.errorView != null) {
            setContainedBinding(this.errorView);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The mask is cleared under the lock before the includes run, so an invalidateAll that
        // arrives during their run leaves the mask set for the next pass.
        executeBindingsOn(syncNowView);
        executeBindingsOn(errorView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(syncNowView.hasPendingBindings()) {
            return true;
        }
        if(errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 shifted left by the local field count of 2, which leaves bits 0x1 and 0x2
            // below it.
            dirtyFlags = 0x4L;
        }
        syncNowView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

}
