/*
 * Binding for one outstanding-bill row: bill number, bill date and overdue days, bill and pending
 * amount blocks each with a title and text, and a quantity field with its symbol. mapBindings
 * gathers the views and the constructor casts them into the superclass's parameter order. The root
 * FrameLayout is kept here since no superclass parameter takes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class OutstandingRowBindingImpl extends RowPaymentLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.outstanding_row_detail_layout, 1);
        sViewsWithIds.put(R.id.pb_bill_no, 2);
        sViewsWithIds.put(R.id.pb_bill_date, 3);
        sViewsWithIds.put(R.id.pb_overdue_days, 4);
        sViewsWithIds.put(R.id.pb_bill_amount_view, 5);
        sViewsWithIds.put(R.id.pb_bill_amount_title, 6);
        sViewsWithIds.put(R.id.pb_bill_amount_text, 7);
        sViewsWithIds.put(R.id.pb_pending_amount_view, 8);
        sViewsWithIds.put(R.id.pb_pending_amount_title, 9);
        sViewsWithIds.put(R.id.pb_pending_amount_text, 10);
        sViewsWithIds.put(R.id.pb_qty_symbol, 11);
        sViewsWithIds.put(R.id.pb_qty_edit_text, 12);
    }

    public long mDirtyFlags = -1L;

    // views
    public final FrameLayout mboundView0;

    public OutstandingRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 is the FrameLayout root and slots 1 to 12 follow sViewsWithIds. For
        // example, pb_qty_edit_text maps to 12 and is the only slot cast to AppCompatEditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OutstandingRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the detail RelativeLayout from slot 1. The rest follow the
        // superclass order, such as the bill amount text at slot 7 before its title at slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets mDirtyFlags to 0x1 and requests a rebind. executeBindings then only clears the
        // flag, since nothing is bound.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
}
