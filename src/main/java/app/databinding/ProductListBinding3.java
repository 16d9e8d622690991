/*
 * Binds the product list layout to ProductListBaseBinding and wires in two included layouts, the
 * toolbar and the empty view, as child bindings. One mapBindings pass fills five slots, and the
 * constructor then attaches the children and invalidates everything. The overrides pass
 * invalidation, pending checks and execution on to the toolbar first and the empty view second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ProductListBinding3 extends ProductListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes toolbar at slot 1 and layout_empty_view at slot 2. Slots 3
        // and 4 hold the swipe refresh layout and the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_list_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.product_list_recycler_view, 4);
    }

    public ProductListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 2. bindings[2] becomes listEmpty and bindings[1] becomes
        // toolbar, the reverse of slot order, because listEmpty is the base's first parameter.
        super(bindingComponent, root, 2
            , (app.databinding.EmptyViewBaseBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        // Each child is registered before invalidateAll, so its rebind requests are routed to this
        // binding.
        setContainedBinding(this.listEmpty);
        this.productCoordinatorLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        listEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked before the empty view, and the first child with work ends the
        // check.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (listEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(listEmpty);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
