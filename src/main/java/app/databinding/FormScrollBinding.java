/*
 * Holds typed references to a scrolling form's layouts, spinner and time text, plus two nested
 * bindings for sync and error views. Every reference is assigned once from positional constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FormScrollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout emptyTargetLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a view, so the sync view's own widgets are reached through its
   * fields.
   */
  @NonNull
  public final AbstractSyncNowBinding syncNowView;

  @NonNull
  public final SyncNowBinding errorView;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView timeIndicatorText;

  /**
   * All nine arguments are stored in parameter order, so a subclass must pass the views and nested
   * bindings in exactly this sequence. The two nested bindings arrive already constructed and are
   * stored as given.
   */
  public FormScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout emptyTargetLayout, LinearLayout mainContainer,
      NestedScrollView scrollView, AbstractSyncNowBinding syncNowView, SyncNowBinding errorView,
      LinearLayout subContainer, AppCompatSpinner spinner, AppCompatTextView timeIndicatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyTargetLayout = emptyTargetLayout;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
    this.syncNowView = syncNowView;
    this.errorView = errorView;
    this.subContainer = subContainer;
    this.spinner = spinner;
    this.timeIndicatorText = timeIndicatorText;
  }
}
