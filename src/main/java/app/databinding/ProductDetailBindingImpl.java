/*
 * Binds a small two-text row by mapping three views: the root LinearLayout at 0 and the name and
 * value text views at 1 and 2 for SummaryTextBinding. It has no includes or bound variables, so
 * its three overrides only set, test and clear mDirtyFlags, and invalidateAll also requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ProductDetailBindingImpl extends SummaryTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sub_product_detail_desc_name, 1);
        sViewsWithIds.put(R.id.sub_product_detail_desc_value, 2);
    }

    public final LinearLayout rootLayout;
    /**
     * The field initializer sets -1, and invalidateAll in the constructor then replaces it with 1;
     * both are nonzero, so the binding counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ProductDetailBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ProductDetailBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // bindings[1] holds the description name view and bindings[2] the description value view,
        // passed in that order.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
