/*
 * Abstract holder for the complaint list screen. It holds a coordinator root, a FrameLayout
 * container, a swipe-to-refresh RecyclerView, a progress layout, an add button and three included
 * state layouts, each stored from the constructor into a public final field.
 * ComplaintListBindingImpl maps the views and passes them in this order, then registers and
 * refreshes the included bindings.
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

public abstract class ComplaintListBinding extends ViewDataBinding {
  public final FloatingActionButton addNewButton;

  public final FrameLayout container;

  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayout progressBarLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three state bindings: the empty view, something-went-wrong and sync-now includes.
   */
  public final EmptyViewBaseBinding emptyViewBinding;

  public final SyncNowBinding somethingWentWrongBinding;

  /**
   * The subclass fills this from the layout_sync_now_view include and somethingWentWrongBinding
   * from layout_something_went_wrong, each with its own type.
   */
  public final AbstractSyncNowBinding syncNowBinding;

  public ComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewButton, FrameLayout container,
      CoordinatorLayout coordinatorRoot, ProgressBar progressBar,
      LinearLayout progressBarLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, EmptyViewBaseBinding emptyViewBinding,
      SyncNowBinding somethingWentWrongBinding, AbstractSyncNowBinding syncNowBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewButton = addNewButton;
    this.container = container;
    this.coordinatorRoot = coordinatorRoot;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyViewBinding = emptyViewBinding;
    this.somethingWentWrongBinding = somethingWentWrongBinding;
    this.syncNowBinding = syncNowBinding;
  }
}
