/*
 * Holds the sales return screen's views and three include bindings as public final fields, set
 * once from what its subclass maps. The constructor takes ten arguments in a fixed order and
 * passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SalesReturnBindingBase extends ViewDataBinding {

    // views
    public final EmptyViewBaseBinding emptyViewBinding;
    public final FloatingActionButton addButton;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout rootCoordinator;
    public final LinearLayout progressLayout;
    public final RecyclerView recyclerView;
    /**
     * Shares the type of the sync-now include, but the subclass fills it from the
     * something-went-wrong layout in slot 4.
     */
    public final SyncNowBinding wrongStateBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final AbstractSyncNowBinding syncNowBinding;

    /**
     * Arguments are positional; the subclass passes slot 2 first and slot 3 last, so reordering
     * here would require matching changes there.
     */
    public SalesReturnBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding emptyViewBinding
        , FloatingActionButton addButton
        , FrameLayout contentFrame
        , CoordinatorLayout rootCoordinator
        , ProgressBar progressBar
        , LinearLayout progressLayout
        , RecyclerView recyclerView
        , SyncNowBinding wrongStateBinding
        , SwipeRefreshLayout swipeRefresh
        , AbstractSyncNowBinding syncNowBinding
    ) {
        // Sets up base dirty tracking for the given number of local fields before the view fields
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewBinding = emptyViewBinding;
        this.addButton = addButton;
        this.contentFrame = contentFrame;
        this.rootCoordinator = rootCoordinator;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.wrongStateBinding = wrongStateBinding;
        this.swipeRefresh = swipeRefresh;
        this.syncNowBinding = syncNowBinding;
    }

}
