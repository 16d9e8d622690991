/*
 * Base binding for a filter screen that stores eleven of the views and included bindings a
 * subclass maps from its layout: two recycler views, a search view, containers, a message text and
 * four included bindings for the toolbar, empty state, date range and price. The constructor is
 * the only writer of these final fields. The apply and clear buttons, the bottom button layout and
 * the filter linear layout are accepted as arguments but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFilterBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView emptyMessageText;
    public final EmptyViewBaseBinding emptyViewLayout;
    public final RecyclerView leftRecyclerView;
    public final PriceRangeBaseBinding fromToDateLayout;
    public final FilterOrderLayoutBinding priceFilterLayout;
    public final RecyclerView rightRecyclerView;
    public final RelativeLayout rightContainer;
    public final SearchView searchView;
    public final RelativeLayout rootLayout;
    public final ToolbarBinding toolbarLayout;
    /**
     * Parameter order differs from field order, and several neighbouring parameters share a type,
     * such as the two RecyclerViews and the LinearLayouts, so a swapped argument compiles without
     * error and lands in the wrong field.
     */
    public AbstractFilterBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout rootLayout, final Button applyButton, final LinearLayout bottomButtonLayout, final Button clearAllButton, final LinearLayout contentLayout, final TextView emptyMessageText, final EmptyViewBaseBinding emptyViewLayout, final RecyclerView leftRecyclerView, final LinearLayout filterLinearLayout, final PriceRangeBaseBinding fromToDateLayout, final FilterOrderLayoutBinding priceFilterLayout, final RecyclerView rightRecyclerView, final RelativeLayout rightRecyclerViewContainer, final SearchView searchView, final ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.emptyMessageText = emptyMessageText;
        this.emptyViewLayout = emptyViewLayout;
        this.leftRecyclerView = leftRecyclerView;
        this.fromToDateLayout = fromToDateLayout;
        this.priceFilterLayout = priceFilterLayout;
        this.rightRecyclerView = rightRecyclerView;
        // The rightRecyclerViewContainer argument is stored under the shorter name rightContainer.
        this.rightContainer = rightRecyclerViewContainer;
        this.searchView = searchView;
        this.toolbarLayout = toolbarLayout;
    }
}
