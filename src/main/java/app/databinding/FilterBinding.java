/*
 * Binds the filter layout, mapping 15 views in one pass: the root and content layouts, four
 * includes registered in sIncludes, and nine id-tagged views. The private constructor relies on
 * AbstractFilterBinding to store most views, then clears tags, links the four included bindings as
 * children and registers itself on the root view. invalidateAll, hasPendingBindings and
 * executeBindings treat this binding and its four includes as one unit, handling this binding's
 * flags before the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class FilterBinding extends AbstractFilterBinding {
    /**
     * Sized 15 to match the view count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Includes under view 0 fill slots 2 and 5 (toolbar and empty view), and includes under
        // view 1 fill slots 3 and 4 (date range and price), matching the casts to ToolbarBinding,
        // EmptyViewBaseBinding, PriceRangeBaseBinding and FilterOrderLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar", "layout_empty_view"}, new int[]{2, 5}, new int[]{R.layout.toolbar, R.layout.layout_empty_view});
        sIncludes.setIncludes(1, new String[]{"layout_filter_from_to_date_view", "layout_filter_price_view"}, new int[]{3, 4}, new int[]{R.layout.layout_filter_from_to_date_view, R.layout.layout_filter_price_view});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 6 to 14; with the root at 0, the content layout at 1 and the includes at
        // 2 to 5, this fills all 15 slots.
        sViewsWithIds.put(R.id.filter_linear_layout, 6);
        sViewsWithIds.put(R.id.filter_left_recycler_view, 7);
        sViewsWithIds.put(R.id.filter_right_recycler_view_container, 8);
        sViewsWithIds.put(R.id.filter_search_view, 9);
        sViewsWithIds.put(R.id.filter_right_recycler_view, 10);
        sViewsWithIds.put(R.id.filter_empty_message_text_view, 11);
        sViewsWithIds.put(R.id.filter_bottom_sticky_button_layout, 12);
        sViewsWithIds.put(R.id.filter_clear_all_button, 13);
        sViewsWithIds.put(R.id.filter_apply_button, 14);
    }

    public long mDirtyFlags = -1L;

    public FilterBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FilterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // bindings[0] and bindings[1] become rootLayout and contentLayout inside the superclass,
        // so the setTag calls below act on fields the superclass has already assigned. The buttons
        // at 12, 13 and 14 and the layout at 6 are passed but not kept.
        super(bindingComponent, view, 4, (RelativeLayout) bindings[0], (Button) bindings[14], (LinearLayout) bindings[12], (Button) bindings[13], (LinearLayout) bindings[1], (TextView) bindings[11], (EmptyViewBaseBinding) bindings[5], (RecyclerView) bindings[7], (LinearLayout) bindings[6], (PriceRangeBaseBinding) bindings[3], (FilterOrderLayoutBinding) bindings[4], (RecyclerView) bindings[10], (RelativeLayout) bindings[8], (SearchView) bindings[9], (ToolbarBinding) bindings[2]);
        rootLayout.setTag(null);
        contentLayout.setTag(null);
        if (emptyViewLayout != null) {
            setContainedBinding(emptyViewLayout);
        }
        if (fromToDateLayout != null) {
            setContainedBinding(fromToDateLayout);
        }
        if (priceFilterLayout != null) {
            setContainedBinding(priceFilterLayout);
        }
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Includes run in toolbar, date, price, empty-view order, which differs from the order in
        // which the constructor linked them.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(fromToDateLayout);
        executeBindingsOn(priceFilterLayout);
        executeBindingsOn(emptyViewLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) return true;
        if (fromToDateLayout.hasPendingBindings()) return true;
        if (priceFilterLayout.hasPendingBindings()) return true;
        if (emptyViewLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is this binding's flag, set before the includes and requestRebind().
            mDirtyFlags = 16;
        }

        toolbarLayout.invalidateAll();
        fromToDateLayout.invalidateAll();
        priceFilterLayout.invalidateAll();
        emptyViewLayout.invalidateAll();

        requestRebind();
    }

}
