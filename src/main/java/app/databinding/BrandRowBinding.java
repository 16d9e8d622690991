/*
 * Binds one brand list row. mapBindings fills five slots, the root in slot 0 and four ids in slots
 * 1 to 4, and the private constructor passes them to BrandRowBindingBase in its parameter order.
 * The row has no variables and no includes, so the dirty flags only record whether an invalidate
 * has happened since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class BrandRowBinding extends BrandRowBindingBase  {

    /**
     * Each id maps to the slot its view takes in the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_brand_profile_layout, 1);
        sViewsWithIds.put(R.id.row_brand_profile_letter_view, 2);
        sViewsWithIds.put(R.id.row_brand_name, 3);
        sViewsWithIds.put(R.id.row_brand_product_count, 4);
    }

    /**
     * All bits set, so the first hasPendingBindings() returns true.
     */
    public long mDirtyFlags = -1L;

    public BrandRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids above, with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private BrandRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional for the base: name (slot 3), root (0), count (4), profile layout (1), letter
        // view (2).
        super(bindingComponent, root, 0, (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The parent stores slot 0 in rootLayout, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no includes, so only 0x1 is set before requestRebind().
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind instead of running executeBindings at once.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
