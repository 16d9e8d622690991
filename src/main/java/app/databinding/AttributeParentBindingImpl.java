/*
 * Wraps an inflated view tree whose root is a CoordinatorLayout and whose one id-tagged child,
 * attribute_parent_layout, is a LinearLayout passed up to RootLayoutBindingBase. The public
 * constructor maps the tree once, and the private one unpacks it. The three overrides share
 * dirtyFlags, which only moves between one set bit and zero because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class AttributeParentBindingImpl extends RootLayoutBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attribute_parent_layout, 1);
    }
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;

    public AttributeParentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots. Slot 0 is the root and slot 1 the LinearLayout placed by
        // sViewsWithIds; there are no includes, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private AttributeParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
