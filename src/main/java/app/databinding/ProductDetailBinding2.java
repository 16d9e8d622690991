/*
 * Binds the product detail layout to MainBinding. One mapBindings pass finds the root coordinator
 * layout and five tagged views, including the app bar, view pager and toolbar, and hands them to
 * the base constructor. No variables are declared, so binding only sets the dirty flag on
 * construction and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class ProductDetailBinding2 extends MainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5; slot 0 is kept for the root coordinator layout.
        sViewsWithIds.put(R.id.product_detail_appbar_layout, 1);
        sViewsWithIds.put(R.id.product_detail_viewpager, 2);
        sViewsWithIds.put(R.id.pager_container, 3);
        sViewsWithIds.put(R.id.product_detail_toolbar, 4);
        sViewsWithIds.put(R.id.product_detail_description_layout, 5);
    }

    public ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes first, followed by the pager container, app bar, description layout,
        // toolbar and view pager, in the base's parameter order.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // coordinator is inherited from MainBinding, so it has been set by the base constructor
        // before its tag is cleared here.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
