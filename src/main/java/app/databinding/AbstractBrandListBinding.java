/*
 * Holds the views of a brand list screen that a concrete binding resolves: a text view, a recycler
 * view, and two included bindings for the toolbar and the empty state. Each is a final field set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractBrandListBinding extends ViewDataBinding {
    public final AppCompatTextView brandAllProductText;
    public final RecyclerView brandRecyclerView;
    public final ToolbarBinding toolbarLayout;
    public final EmptyViewBaseBinding emptyViewLayout;
    /**
     * Passes only the first three arguments to ViewDataBinding and stores the four views exactly
     * as given, with no null checks.
     */
    public AbstractBrandListBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView brandAllProductText, final RecyclerView brandRecyclerView, final ToolbarBinding toolbarLayout, final EmptyViewBaseBinding emptyViewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.brandAllProductText = brandAllProductText;
        this.brandRecyclerView = brandRecyclerView;
        this.toolbarLayout = toolbarLayout;
        this.emptyViewLayout = emptyViewLayout;
    }
}
