/*
 * Abstract holder for the views of a list screen set in a coordinator layout: an empty-list text,
 * a progress bar and a list. A subclass maps and casts the views and passes them to the
 * constructor, which keeps them in final public fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list screens inside a coordinator, with an empty-list text, a progress bar and a list.
 */
public abstract class CoordinatorListBinding extends ViewDataBinding {
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    /**
     * Each field is set once here; subclasses must pass views in this parameter order, which
     * differs from the field order.
     */
    public CoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView emptyText
        , CoordinatorLayout coordinatorLayout0
        , RelativeLayout containerLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.coordinatorLayout = coordinatorLayout0;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
