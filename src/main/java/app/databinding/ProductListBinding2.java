/*
 * Holds typed references for a list screen with a progress bar and a recycler view, each assigned
 * once from positional constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen binding built from included child bindings for the empty state, sync view,
 * something-went-wrong view and toolbar.
 */
public abstract class ProductListBinding2 extends ViewDataBinding {
  @NonNull
  public final EmptyViewBaseBinding emptyViewBinding;

  @NonNull
  public final AbstractSyncNowBinding syncNowView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SomethingWentWrongBinding somethingWentWrongBinding;

  /**
   * Named toolbar but holds the nested ToolbarBinding. The Toolbar widget itself is that binding's
   * toolbar field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * All six arguments are stored in parameter order. Four of them are nested bindings whose own
   * views are reached through them.
   */
  public ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBaseBinding emptyViewBinding, AbstractSyncNowBinding syncNowView, ProgressBar progressBar,
      RecyclerView recyclerView, SomethingWentWrongBinding somethingWentWrongBinding, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewBinding = emptyViewBinding;
    this.syncNowView = syncNowView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.somethingWentWrongBinding = somethingWentWrongBinding;
    this.toolbar = toolbar;
  }
}
