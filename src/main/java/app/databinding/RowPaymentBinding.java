/*
 * Binds a payment row layout with no bound variables. The constructor maps eight slots and passes
 * all of them, the root included, to the superclass, so this class declares no view fields of its
 * own. A dirty flag guarded by the object lock is its only state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class RowPaymentBinding extends InfoRowBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 7: the name and status row is 1, with the number in 2 and the status
        // in 3. The date and amount row is 4, with the date in 5 and the amount in 6, and the
        // divider is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_name_status_layout, 1);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_no, 2);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_status, 3);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_date_amount_layout, 4);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_date, 5);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_amount, 6);
        sViewsWithIds.put(com.koopsc.action.R.id.row_payment_devider, 7);
    }

    public RowPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RowPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is inherited and must already be set by super(...), or setTag throws.
        this.rootLayout.setTag(null);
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
            // Dirty until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated because no variables are bound, so clearing the flag is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
