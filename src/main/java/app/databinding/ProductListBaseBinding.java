/*
 * Holds a product list screen's root coordinator layout, swipe refresh layout and recycler view,
 * plus two included bindings for the toolbar and the empty view. All five constructor arguments
 * are stored unchanged in final fields of the same names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductListBaseBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewBaseBinding listEmpty;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout productCoordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productListRecyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout productListSwipeRefreshLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Arguments arrive as empty view binding, coordinator, recycler view, swipe refresh layout,
     * then toolbar binding. Keeping the two bindings lets callers reach the included layouts' own
     * views.
     */
    public ProductListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding listEmpty
        , androidx.coordinatorlayout.widget.CoordinatorLayout productCoordinatorLayout
        , androidx.recyclerview.widget.RecyclerView productListRecyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout productListSwipeRefreshLayout
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        this.productCoordinatorLayout = productCoordinatorLayout;
        this.productListRecyclerView = productListRecyclerView;
        this.productListSwipeRefreshLayout = productListSwipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
