/*
 * Binds an order-report row made of a RelativeLayout root in slot 0 and six views in slots 1 to 6.
 * These are an image and five text views for the product name, quantity title, quantity, unit and
 * rate, all passed up to StatusBinding. The constructor then tags the view with this binding and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. There are no
 * variables, so executeBindings only zeroes the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class RowOrderReportBinding extends StatusBinding {

    /**
     * Six ids plus the root at slot 0 make up the seven slots requested from mapBindings.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.row_order_report_image_view, 1);
        viewIds.put(R.id.row_order_report_product_name_text_view, 2);
        viewIds.put(R.id.row_order_report__prod_qty_title_text_view, 3);
        viewIds.put(R.id.row_order_report_prod_qty_text_view, 4);
        viewIds.put(R.id.row_order_report_unit_text_view, 5);
        viewIds.put(R.id.row_order_report_prod_rate_text_view, 6);
    }
    public final RelativeLayout rootLayout;
    /**
     * All-ones means dirty until invalidateAll() sets 0x1.
     */
    public long dirtyFlags = -1L;
    public RowOrderReportBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 7, null, viewIds));
    }
    private RowOrderReportBinding(DataBindingComponent db, View view, Object[] bindings) {
        // Slots are passed in base-constructor order: 1 image, 4 quantity, 3 quantity title, 6
        // rate, 2 product name, 5 unit.
        super(db, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Only this binding's own mask is checked, since it has no included layouts to ask.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves the mask nonzero, so the binding reads as pending until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
