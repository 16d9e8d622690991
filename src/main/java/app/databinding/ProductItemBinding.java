/*
 * Concrete binding for a product list item: a product image, a new-product marker image and an
 * offer frame holding an offer view, inside a RelativeLayout root. It maps five slots, passes them
 * to ListItemBaseBinding, tags the root with itself and schedules a rebind. The flags only mark
 * pending work, since executeBindings() has nothing to set and just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ProductItemBinding extends ListItemBaseBinding  {

    /**
     * Slots 1 to 4: product image, offer frame, offer view, new-product image; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_detail_image_view, 1);
        sViewsWithIds.put(R.id.offer_text_frame_layout, 2);
        sViewsWithIds.put(R.id.offer_product_image_view, 3);
        sViewsWithIds.put(R.id.new_product_image_view, 4);
    }
    /**
     * Starts at -1; the constructor's invalidateAll() sets it to 0x1, and executeBindings() sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ListItemBaseBinding's parameter order: new-product image (slot 4),
        // offer view (3), offer frame (2), root (0), product image (1).
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                );
        this.containerLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding() can return it for a
        // recycled item view.
        root.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
