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

/**
 * Holds the complaint list views and three state bindings; the progress bar itself is not stored.
 */
public abstract class ComplaintListBinding extends ViewDataBinding {
  public final FloatingActionButton addNewButton;

  public final FrameLayout container;

  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayout progressBarLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three state bindings are typed differently from their names; subclasses must pass each
   * slot to the parameter with the matching type.
   */
  public final EmptyViewBaseBinding syncNowBinding;

  public final SyncNowBinding somethingWentWrongBinding;

  public final AbstractSyncNowBinding emptyBinding;

  /**
   * Positional order is relied on by subclasses; progressBar is accepted but dropped, and only its
   * wrapping layout is kept.
   */
  public ComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewButton, FrameLayout container,
      CoordinatorLayout coordinatorRoot, ProgressBar progressBar,
      LinearLayout progressBarLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, EmptyViewBaseBinding syncNowBinding,
      SyncNowBinding somethingWentWrongBinding, AbstractSyncNowBinding emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewButton = addNewButton;
    this.container = container;
    this.coordinatorRoot = coordinatorRoot;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncNowBinding = syncNowBinding;
    this.somethingWentWrongBinding = somethingWentWrongBinding;
    this.emptyBinding = emptyBinding;
  }
}
