/*
 * Binds the order list layout and its three included state layouts: empty view, sync-now and
 * something-went-wrong. The public constructor maps ten views: the coordinator root at 0, the
 * includes at 1 to 3 and six id-tagged views at 4 to 9. The private constructor then passes them
 * to OrderListBinding, links the includes and tags the root. invalidateAll, executeBindings and
 * hasPendingBindings handle this binding's flag first and then the three includes, in empty,
 * sync-now, something-went-wrong order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koopsc.action.R;

public class OrderListBindingImpl extends OrderListBinding {
    /**
     * Sized 10 to match the view count passed to mapBindings below; a smaller size would not fit the mapped
     * indexes.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        // All three includes sit directly under the root at index 0 and fill slots 1, 2 and 3,
        // which the private constructor casts to EmptyViewBaseBinding, AbstractSyncNowBinding and
        // SomethingWentWrongBinding.
        sIncludes.setIncludes(0, new String[]{"layout_empty_view", "layout_sync_now_view", "layout_somethign_went_wrong"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_somethign_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_list_swipe_refresh_layout, 4);
        // Index 6 is the outstanding amount divider, which the private constructor passes as a
        // plain View rather than a specific widget type.
        sViewsWithIds.put(R.id.order_list_outstanding_amount, 5);
        sViewsWithIds.put(R.id.order_list_outstanding_amount_divider, 6);
        sViewsWithIds.put(R.id.order_list_recycler_view, 7);
        sViewsWithIds.put(R.id.order_list_progress_bar_layout, 8);
        sViewsWithIds.put(R.id.order_list_add_new_button, 9);
    }

    /**
     * Starts with all bits set so the binding counts as dirty until its first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public OrderListBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private OrderListBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments reach OrderListBinding out of index order; for example, 9 (the add button)
        // comes second and 0 (the coordinator) comes fifth. Each cast must match the view at that
        // slot.
        super(bindingComponent, view, 3, (EmptyViewBaseBinding) bindings[1], (FloatingActionButton) bindings[9], (AppCompatTextView) bindings[5], (View) bindings[6], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[8], (RecyclerView) bindings[7], (SomethingWentWrongBinding) bindings[3], (SwipeRefreshLayout) bindings[4], (AbstractSyncNowBinding) bindings[2]);
        // Each included binding is linked back to this binding; the null checks cover includes
        // that were not inflated.
        if (emptyViewBinding != null) {
            setContainedBinding(emptyViewBinding);
        }
        // coordinatorLayout is the root mapped at index 0; this clears the tag that mapBindings
        // used to find it.
        coordinatorLayout.setTag(null);
        if (somethingWentWrongBinding != null) {
            setContainedBinding(somethingWentWrongBinding);
        }
        if (syncNowBinding != null) {
            setContainedBinding(syncNowBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(syncNowBinding);
        executeBindingsOn(somethingWentWrongBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first include with pending work, so later includes are not queried
        // once one reports true.
        if (emptyViewBinding.hasPendingBindings()) return true;
        if (syncNowBinding.hasPendingBindings()) return true;
        if (somethingWentWrongBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit 8 before the includes are invalidated and requestRebind() is called.
            mDirtyFlags = 8;
        }

        emptyViewBinding.invalidateAll();
        syncNowBinding.invalidateAll();
        somethingWentWrongBinding.invalidateAll();

        requestRebind();
    }

}
