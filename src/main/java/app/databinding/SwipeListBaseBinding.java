package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a swipe-refresh list with empty, error and sync-now included bindings.
 */
public abstract class SwipeListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ListEmptyBinding listEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final SomethingWentWrongBinding somethingWentWrong;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AbstractSyncNowBinding syncNow;
    /**
     * The progress layout is accepted here but not stored. Every other argument is kept in a field
     * of the same name.
     */
    public SwipeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListEmptyBinding listEmpty
        , android.widget.LinearLayout progressBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , SomethingWentWrongBinding somethingWentWrong
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , AbstractSyncNowBinding syncNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        this.recyclerView = recyclerView;
        this.somethingWentWrong = somethingWentWrong;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.syncNow = syncNow;
    }
}
