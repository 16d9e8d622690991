/*
 * Binds an outstanding-bill row. The public constructor maps the view tree into 17 slots: slot 0
 * is the FrameLayout root and slots 1 to 16 are the ids in viewIds. The private constructor casts
 * each slot to the type the base constructor expects. After tagging the view with this binding it
 * calls invalidateAll, which marks the binding dirty and requests a rebind. There are no bound
 * variables, so executeBindings only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class OutstandingRowBinding extends OutstandingRowBaseBinding {

    /**
     * Each id gets its own slot from 1 to 16, and with the root at slot 0 that makes the slot
     * count of 17 passed to mapBindings below.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.outstanding_row_company_layout, 1);
        viewIds.put(R.id.outstanding_row_company_name, 2);
        viewIds.put(R.id.outstanding_row_total, 3);
        viewIds.put(R.id.outstanding_row_detail_layout, 4);
        viewIds.put(R.id.outstanding_row_no_layout, 5);
        viewIds.put(R.id.outstanding_row_no_title, 6);
        viewIds.put(R.id.outstanding_row_no, 7);
        viewIds.put(R.id.outstanding_row_due_date_layout, 8);
        viewIds.put(R.id.outstanding_row_due_days, 9);
        viewIds.put(R.id.outstanding_row_due_date, 10);
        viewIds.put(R.id.outstanding_row_date_title, 11);
        viewIds.put(R.id.outstanding_row_date_text, 12);
        viewIds.put(R.id.outstanding_row_amount_title, 13);
        viewIds.put(R.id.outstanding_row_amount_text, 14);
        viewIds.put(R.id.outstanding_row_pending_amount_title, 15);
        viewIds.put(R.id.outstanding_row_pending_amount_text, 16);
    }
    /**
     * All-ones until invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public OutstandingRowBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 17, null, viewIds));
    }
    private OutstandingRowBinding(DataBindingComponent db, View view, Object[] bindings) {
        // Arguments are picked out of order to match the base signature. For example, slot 14 (the
        // amount text) comes first and slot 3 (the total) comes last, while slot 16 becomes
        // totalAmt and slot 15 its title.
        super(db, view, 0, (TextView) bindings[14], (TextView) bindings[13], (RelativeLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[11], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[10], (LinearLayout) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (LinearLayout) bindings[5], (AppCompatTextView) bindings[6], (FrameLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[3]);
        // The root's plain tag is cleared, and the keyed R.id.dataBinding tag set next lets this
        // binding be found from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last so that requestRebind() sees every field assigned.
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
            // True from construction until executeBindings has run at least once after the latest
            // invalidateAll.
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
