/*
 * Abstract binding base for a sales report screen. It stores the bindings of four included layouts
 * (toolbar, sync-now, empty and error views) next to the report list, the progress bar and the
 * total amount row, all passed in by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SalesReportBindingBase extends ViewDataBinding {

  /**
   * The four included bindings are child bindings, not views. The subclass links them with
   * setContainedBinding and forwards invalidation and execution to them.
   */
  public SalesReportBindingBase(Object bindingComponent, View root, int localFieldCount, EmptyViewBaseBinding emptyViewBinding, AbstractSyncNowBinding syncNowViewBinding, ProgressBar salesReportProgressbar, RecyclerView salesReportRecyclerView, SomethingWentWrongBinding somethingWentWrongBinding, ToolbarBinding toolbarBinding, TextView salesReportTotalAmountTextView, LinearLayout salesReportTotalAmountView) {
    super(bindingComponent, root, localFieldCount);
        this.emptyViewBinding = emptyViewBinding;
        this.syncNowViewBinding = syncNowViewBinding;
        this.salesReportProgressbar = salesReportProgressbar;
        this.salesReportRecyclerView = salesReportRecyclerView;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.toolbarBinding = toolbarBinding;
        this.salesReportTotalAmountTextView = salesReportTotalAmountTextView;
        this.salesReportTotalAmountView = salesReportTotalAmountView;
    }
  public final EmptyViewBaseBinding emptyViewBinding;
  public final AbstractSyncNowBinding syncNowViewBinding;
  public final ProgressBar salesReportProgressbar;
  public final RecyclerView salesReportRecyclerView;
  public final SomethingWentWrongBinding somethingWentWrongBinding;
  public final ToolbarBinding toolbarBinding;
  public final TextView salesReportTotalAmountTextView;
  public final LinearLayout salesReportTotalAmountView;
}
