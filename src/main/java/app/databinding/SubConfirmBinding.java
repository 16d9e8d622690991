/*
 * Binds one product row. The public constructor maps the layout into 15 slots: the FrameLayout
 * root at 0 and the fourteen ids of viewIds at 1 to 14. The private constructor hands those
 * fourteen views to OrderDetailBinding2 in that class's parameter order. They are an image in its
 * layout, code and name text, quantity, unit and cross text inside a horizontal scroll view, rate,
 * discount, multi-unit, remark and amount text, and a delete button. There are no bound variables,
 * so the dirty mask only tracks whether executeBindings has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SubConfirmBinding extends OrderDetailBinding2 {

    /**
     * Fourteen ids plus the root at slot 0 give the slot count of 15 used by the public
     * constructor.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sub_confirm_image_view_layout, 1);
        viewIds.put(R.id.sub_confirm_image_view, 2);
        viewIds.put(R.id.sub_confirm_code_text_view, 3);
        viewIds.put(R.id.sub_confirm_name_text_view, 4);
        viewIds.put(R.id.sub_order_prod_qty, 5);
        viewIds.put(R.id.sub_confirm_product_qty_text_view, 6);
        viewIds.put(R.id.sub_confirm_product_unit_text_view, 7);
        viewIds.put(R.id.sub_confirm_product_cross_text_view, 8);
        viewIds.put(R.id.sub_confirm_rate_text_view, 9);
        viewIds.put(R.id.sub_confirm_discount_text_view, 10);
        viewIds.put(R.id.sub_confirm_delete_button, 11);
        viewIds.put(R.id.sub_confirm_multi_unit_text_view, 12);
        viewIds.put(R.id.sub_confirm_remark_text_view, 13);
        viewIds.put(R.id.sub_confirm_amount_text_view, 14);
    }
    public final FrameLayout rootLayout;
    /**
     * All-ones until invalidateAll() runs, so the binding reads as dirty from the start.
     */
    public long dirtyFlags = -1L;
    public SubConfirmBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 15, null, viewIds));
    }
    private SubConfirmBinding(DataBindingComponent db, View view, Object[] bindings) {
        // Argument order by slot: 14 amount, 3 code, 11 delete button, 10 discount, 2 image, 1
        // image layout, 12 multi-unit, 4 name, 8 cross, 6 quantity, 7 unit, 9 rate, 13 remark, 5
        // scroll view.
        super(db, view, 0, (TextView) bindings[14], (TextView) bindings[3], (ImageButton) bindings[11], (TextView) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[1], (AppCompatTextView) bindings[12], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[13], (HorizontalScrollView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after rootLayout is assigned, because invalidateAll() goes on to requestRebind().
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true, because the field initializer and the constructor's invalidateAll both
            // leave the mask nonzero.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
