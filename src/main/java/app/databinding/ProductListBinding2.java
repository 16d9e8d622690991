package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen binding built from included child bindings for the empty state, sync view, footer
 * and toolbar.
 */
public abstract class ProductListBinding2 extends ViewDataBinding {
  @NonNull
  public final EmptyViewBaseBinding listContent;

  @NonNull
  public final AbstractSyncNowBinding syncNowView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list footer child binding, typed SomethingWentWrongBinding.
   */
  @NonNull
  public final SomethingWentWrongBinding listFooter;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Child bindings and views are positional; the subclass must keep this order.
   */
  public ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBaseBinding listContent, AbstractSyncNowBinding syncNowView, ProgressBar progressBar,
      RecyclerView recyclerView, SomethingWentWrongBinding listFooter, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContent = listContent;
    this.syncNowView = syncNowView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.listFooter = listFooter;
    this.toolbar = toolbar;
  }
}
