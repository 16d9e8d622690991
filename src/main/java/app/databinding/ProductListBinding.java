package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for product list screens with header, error, empty and toolbar parts, a list and a progress
 * bar.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    // views
    public final EmptyViewBaseBinding headerLayout;
    public final AbstractSyncNowBinding errorLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SomethingWentWrongBinding emptyLayout;
    public final ToolbarBinding toolbarLayout;
    public final TextView emptyText;
    public final LinearLayout contentLayout;

    /**
     * Several parameter names differ from the fields they fill; the assignments below are the real
     * mapping.
     */
    public ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding headerLayout
        , AbstractSyncNowBinding errorLayout0
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , SomethingWentWrongBinding somethingWentWrongLayout
        , ToolbarBinding toolbarLayout0
        , TextView somethingWentWrongText
        , LinearLayout contentLayout0
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.errorLayout = errorLayout0;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // The parameter named as the something-went-wrong layout becomes emptyLayout.
        this.emptyLayout = somethingWentWrongLayout;
        this.toolbarLayout = toolbarLayout0;
        // Likewise its text is stored as emptyText.
        this.emptyText = somethingWentWrongText;
        this.contentLayout = contentLayout0;
    }
}
