/*
 * Holds typed references for a list screen: a frame, a nested empty-view binding, a progress bar
 * and a recycler view, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EmptyViewBaseBinding emptyViewBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored in parameter order. emptyViewBinding is a nested binding, so its views
   * are reached through it rather than through this class.
   */
  public ListWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, EmptyViewBaseBinding emptyViewBinding, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.emptyViewBinding = emptyViewBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
