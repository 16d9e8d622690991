/*
 * Declares typed references for the order list screen, each assigned once in the constructor from
 * the views a concrete subclass passes in. Callers reach them as final fields instead of finding
 * views by id. The constructor passes the root and local field count to ViewDataBinding and stores
 * every other argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the order list screen, with included bindings for the empty, sync-now and error states.
 */
public abstract class OrderListBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a View; the views of the included layout are reached through
     * its own fields.
     */
    public final EmptyViewBaseBinding emptyViewBinding;

    public final FloatingActionButton addButton;

    /**
     * The outstanding amount text and its divider are separate fields, so either can be shown or
     * hidden without the other.
     */
    public final AppCompatTextView outstandingAmountView;

    public final View outstandingDivider;

    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout progressBarLayout;

    public final RecyclerView recyclerView;

    /**
     * This is a nested binding, like emptyViewBinding and syncNowBinding.
     */
    public final SomethingWentWrongBinding somethingWentWrongBinding;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as AbstractSyncNowBinding, so callers see only what that type exposes.
     */
    public final AbstractSyncNowBinding syncNowBinding;

    /**
     * Arguments are matched by position. Three are nested bindings and the rest are views, so a
     * subclass must keep this exact order.
     */
    public OrderListBinding(Object bindingComponent, View root, int localFieldCount, EmptyViewBaseBinding emptyViewBinding, FloatingActionButton addButton, AppCompatTextView outstandingAmountView, View outstandingDivider, CoordinatorLayout coordinatorLayout, LinearLayout progressBarLayout, RecyclerView recyclerView, SomethingWentWrongBinding somethingWentWrongBinding, SwipeRefreshLayout refreshLayout, AbstractSyncNowBinding syncNowBinding) {
        super(bindingComponent, root, localFieldCount);
        this.emptyViewBinding = emptyViewBinding;
        this.addButton = addButton;
        this.outstandingAmountView = outstandingAmountView;
        this.outstandingDivider = outstandingDivider;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBarLayout = progressBarLayout;
        this.recyclerView = recyclerView;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.refreshLayout = refreshLayout;
        this.syncNowBinding = syncNowBinding;
    }
}
