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
 * Holds the order list screen, with included bindings for the toolbar, error and empty states.
 */
public abstract class OrderListBinding extends ViewDataBinding {
    public final EmptyViewBaseBinding toolbarBinding;

    public final FloatingActionButton addButton;

    public final AppCompatTextView outstandingAmountView;

    public final View outstandingDivider;

    public final CoordinatorLayout contentLayout;

    public final LinearLayout progressBar;

    public final RecyclerView recyclerView;

    public final SomethingWentWrongBinding somethingWentWrongBinding;

    public final SwipeRefreshLayout refreshLayout;

    public final AbstractSyncNowBinding emptyBinding;

    /**
     * Every argument is stored, so the parameter order fixes which slot reaches each field.
     */
    public OrderListBinding(Object bindingComponent, View root, int localFieldCount, EmptyViewBaseBinding toolbarBinding, FloatingActionButton addButton, AppCompatTextView headerText, View divider, CoordinatorLayout coordinatorLayout, LinearLayout containerLayout, RecyclerView recyclerView, SomethingWentWrongBinding somethingWentWrongBinding, SwipeRefreshLayout refreshLayout, AbstractSyncNowBinding emptyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.addButton = addButton;
        this.outstandingAmountView = headerText;
        this.outstandingDivider = divider;
        this.contentLayout = coordinatorLayout;
        this.progressBar = containerLayout;
        this.recyclerView = recyclerView;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.refreshLayout = refreshLayout;
        this.emptyBinding = emptyBinding;
    }
}
