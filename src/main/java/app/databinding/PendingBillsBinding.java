/*
 * Holds typed references for a pending bills screen. These are payment and unbilled amount texts,
 * an add button, a progress bar, two layouts, and three nested bindings for a sync view, an error
 * view and a toolbar. Every field is final and assigned once by the constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PendingBillsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView paymentAmountText;

  @NonNull
  public final AppCompatTextView unbilledAmountText;

  @NonNull
  public final AppCompatTextView unbilledAmountSymbolText;

  @NonNull
  public final FloatingActionButton addBillsButton;

  /**
   * A nested binding that PendingBillsBindingImpl invalidates, checks and executes together with
   * its own dirty flag.
   */
  @NonNull
  public final AbstractSyncNowBinding syncNowView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass fills this from the slot of the layout_something_went_wrong include, cast to
   * SyncNowBinding.
   */
  @NonNull
  public final SyncNowBinding somethingWentWrongView;

  @NonNull
  public final LinearLayout unbilledInfoLayout;

  /**
   * Filled from the toolbar include at the root. Its widgets, such as the title text, are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  /**
   * unbilledNameText is taken but not stored, so the name view is reachable only by id.
   */
  public PendingBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView paymentAmountText, AppCompatTextView unbilledAmountText,
      AppCompatTextView unbilledNameText, AppCompatTextView unbilledAmountSymbolText,
      FloatingActionButton addBillsButton, AbstractSyncNowBinding syncNowView,
      LinearLayout parentLayout, ProgressBar progressBar, SyncNowBinding somethingWentWrongView,
      LinearLayout unbilledInfoLayout, ToolbarBinding toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentAmountText = paymentAmountText;
    this.unbilledAmountText = unbilledAmountText;
    this.unbilledAmountSymbolText = unbilledAmountSymbolText;
    this.addBillsButton = addBillsButton;
    this.syncNowView = syncNowView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.somethingWentWrongView = somethingWentWrongView;
    this.unbilledInfoLayout = unbilledInfoLayout;
    this.toolbarView = toolbarView;
  }
}
