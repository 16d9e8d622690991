/*
 * Concrete binding for a sub-product entry form: an image area with new and offer markers, a name,
 * a price block with discounted, original and discount rates, stock, a quantity field with unit
 * text and unit spinner, amount, tax, base-quantity rate and a remark field. It maps nineteen IDs
 * plus the root into twenty slots, casts them into FormBaseBinding's parameter order, keeps the
 * LinearLayout root in mboundView0 and schedules a rebind. With no bound variables,
 * executeBindings() only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SubProductBinding extends FormBaseBinding  {

    /**
     * Slots 1 to 19 follow the layout's ID order; the root is slot 0, outside the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sub_product_image_view_layout, 1);
        sViewsWithIds.put(R.id.sub_product_image_view, 2);
        sViewsWithIds.put(R.id.sub_product_is_new_image_view, 3);
        sViewsWithIds.put(R.id.offer_text_frame_layout, 4);
        sViewsWithIds.put(R.id.sub_product_offer_discount_text_view, 5);
        sViewsWithIds.put(R.id.sub_product_name_text_view, 6);
        sViewsWithIds.put(R.id.sub_product_price_calculation_view, 7);
        sViewsWithIds.put(R.id.sub_product_discounted_rate_text_view, 8);
        sViewsWithIds.put(R.id.sub_product_original_rate_text_view, 9);
        sViewsWithIds.put(R.id.sub_product_discount_text_view, 10);
        sViewsWithIds.put(R.id.sub_product_stock_text_view, 11);
        sViewsWithIds.put(R.id.sub_product_quantity_layout, 12);
        sViewsWithIds.put(R.id.sub_product_quantity_edit_text, 13);
        sViewsWithIds.put(R.id.sub_product_unit_text_view, 14);
        sViewsWithIds.put(R.id.sub_product_unit_spinner, 15);
        sViewsWithIds.put(R.id.sub_product_amount_text_view, 16);
        sViewsWithIds.put(R.id.sub_product_tax_text_view, 17);
        sViewsWithIds.put(R.id.sub_product_base_qty_rate_text_view, 18);
        sViewsWithIds.put(R.id.sub_product_remark_edit_text, 19);
    }
    /**
     * -1 at creation; the constructor's invalidateAll() narrows it to 0x1, and executeBindings()
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public SubProductBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 20 covers the root plus the nineteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SubProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows FormBaseBinding's parameters, starting with the offer frame (slot 4),
        // amount (16) and base-quantity rate (18); slots 13 and 19 are EditTexts and 15 the
        // spinner, so a changed view type in the layout makes these casts throw ClassCastException
        // at runtime.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[7]
                , (EditText) bindings[13]
                , (LinearLayout) bindings[12]
                , (EditText) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (AppCompatSpinner) bindings[15]
                , (TextView) bindings[14]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, before this binding is stored on the root.
        this.mboundView0.setTag(null);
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
            // No expressions to apply, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }

}
