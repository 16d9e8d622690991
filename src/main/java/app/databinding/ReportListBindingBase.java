package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a report list. Each field's declared type is the one it keeps, whatever its name
 * suggests.
 */
public abstract class ReportListBindingBase extends ViewDataBinding {

    // views
    public final EmptyViewBaseBinding toolbarBinding;
    public final AbstractSyncNowBinding syncNowBinding;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SyncNowBinding emptyViewBinding;
    public final ToolbarBinding somethingWentWrongBinding;

    /**
     * The subclass must supply the six views in exactly this positional order.
     */
    public ReportListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding toolbarBinding
        , AbstractSyncNowBinding syncNowBinding
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , SyncNowBinding emptyViewBinding
        , ToolbarBinding somethingWentWrongBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.syncNowBinding = syncNowBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyViewBinding = emptyViewBinding;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
    }

}
