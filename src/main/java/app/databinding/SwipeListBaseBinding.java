/*
 * Holds a list layout's recycler view and swipe refresh layout along with the bindings of three
 * included layouts: the empty view, the something-went-wrong view and the sync-now view. All are
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBaseBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewBaseBinding emptyViewBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final SomethingWentWrongBinding errorViewBinding;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AbstractSyncNowBinding syncNowBinding;
    /**
     * The progress layout is accepted here but not stored. Every other argument is kept in a field;
     * the three includes as emptyViewBinding, errorViewBinding and syncNowBinding.
     */
    public SwipeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding listEmpty
        , android.widget.LinearLayout progressBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , SomethingWentWrongBinding somethingWentWrong
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , AbstractSyncNowBinding syncNowBinding
    ) {
        // The super call runs first, so ViewDataBinding already holds the root and the binding
        // component before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewBinding = listEmpty;
        this.recyclerView = recyclerView;
        this.errorViewBinding = somethingWentWrong;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.syncNowBinding = syncNowBinding;
    }
}
