/*
 * Binds the past-activity screen layout to its view fields. The static table gives four view ids
 * slots 1 to 4, and mapBindings fills a five-slot array with the root in slot 0. The private
 * constructor hands those views to CoordinatorListBinding by position, tags the root with itself
 * and marks itself dirty. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty-flag field under the object lock; with no variables or includes, executing only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class ActivityPastBinding extends CoordinatorListBinding  {

    /**
     * Keys are view ids and values are slots in the array mapBindings returns; slot 0 is left for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_past_layout, 1);
        sViewsWithIds.put(R.id.activity_past_recycler_view, 2);
        sViewsWithIds.put(R.id.activity_empty_past_text_view, 3);
        sViewsWithIds.put(R.id.activity_past_progressbar, 4);
    }

    /**
     * All bits set, so the first hasPendingBindings() returns true.
     */
    public long mDirtyFlags = -1L;

    public ActivityPastBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root plus the four ids above; null means the layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private ActivityPastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding for the inflated view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no includes, only the flag 0x1 is set before requestRebind().
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later rather than binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
