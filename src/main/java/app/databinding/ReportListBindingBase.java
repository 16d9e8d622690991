/*
 * Holds the views shared by report list screens: the empty, sync-now and something-went-wrong
 * include bindings, the toolbar binding, a progress bar and a recycler view. Subclasses map these
 * from their own layouts and pass them to the constructor by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a report list.
 */
public abstract class ReportListBindingBase extends ViewDataBinding {

    // views
    public final EmptyViewBaseBinding emptyViewBinding;
    public final AbstractSyncNowBinding syncNowBinding;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SyncNowBinding somethingWentWrongBinding;
    public final ToolbarBinding toolbarBinding;

    /**
     * Parameter order is positional. Callers must pass each include binding and view in exactly
     * this sequence, since several share a type.
     */
    public ReportListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding emptyViewBinding
        , AbstractSyncNowBinding syncNowBinding
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , SyncNowBinding somethingWentWrongBinding
        , ToolbarBinding toolbarBinding
    ) {
        // The local field count passed on tells the base how many dirty bits belong to observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewBinding = emptyViewBinding;
        this.syncNowBinding = syncNowBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.toolbarBinding = toolbarBinding;
    }

}
