/*
 * Base binding for an order list screen, holding a swipe-to-refresh recycler list, a progress
 * layout, an add button inside a coordinator layout, and three included bindings for the empty,
 * sync-now and error states. Every field is final and set only in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractOrderListBinding extends ViewDataBinding {
    /**
     * Typed as SyncNowBinding, while syncNowLayout below is an AbstractSyncNowBinding; the two are
     * separate types.
     */
    public final SyncNowBinding somethingWentWrongLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton addNewButton;
    public final LinearLayout progressBarLayout;
    public final RecyclerView recyclerView;
    public final EmptyViewBaseBinding emptyViewLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AbstractSyncNowBinding syncNowLayout;
    /**
     * The parameters come in a different order from the fields; the two included state bindings
     * come last, with somethingWentWrongLayout before syncNowLayout.
     */
    public AbstractOrderListBinding(final Object bindingComponent, final View root, final int localFieldCount, final EmptyViewBaseBinding emptyViewLayout, final FloatingActionButton addNewButton, final LinearLayout progressBarLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout, final CoordinatorLayout coordinatorLayout, final SyncNowBinding somethingWentWrongLayout, final AbstractSyncNowBinding syncNowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyViewLayout = emptyViewLayout;
        this.addNewButton = addNewButton;
        this.progressBarLayout = progressBarLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.somethingWentWrongLayout = somethingWentWrongLayout;
        this.syncNowLayout = syncNowLayout;
    }
}
