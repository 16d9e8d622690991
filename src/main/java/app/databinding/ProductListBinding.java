/*
 * Abstract holder for a product list screen's views and included bindings. A subclass supplies
 * them already mapped and cast, and the constructor stores each in a final public field, so
 * callers reach included parts such as toolbarLayout through their own binding objects rather than
 * as raw views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for product list screens with empty-view, sync-now, something-went-wrong and toolbar parts,
 * a list, a progress bar and a total amount.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    // views
    public final EmptyViewBaseBinding emptyViewBinding;
    public final AbstractSyncNowBinding syncNowBinding;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SomethingWentWrongBinding somethingWentWrongBinding;
    public final ToolbarBinding toolbarLayout;
    public final TextView totalAmountText;
    public final LinearLayout totalAmountLayout;

    /**
     * Parameters arrive in the same order as the fields are assigned; the four binding-typed ones
     * take included bindings, not their root views.
     */
    public ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBaseBinding emptyViewBinding
        , AbstractSyncNowBinding syncNowBinding
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , SomethingWentWrongBinding somethingWentWrongBinding
        , ToolbarBinding toolbarLayout0
        , TextView totalAmountText
        , LinearLayout totalAmountLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewBinding = emptyViewBinding;
        this.syncNowBinding = syncNowBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.toolbarLayout = toolbarLayout0;
        this.totalAmountText = totalAmountText;
        this.totalAmountLayout = totalAmountLayout;
    }
}
