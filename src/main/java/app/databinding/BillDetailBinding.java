/*
 * Binds the bill detail layout by finding its views once and handing them to
 * BillDetailBaseBinding. The layout declares no variables, so the methods here only track a dirty
 * flag. Construction marks the binding invalid, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set. executeBindings writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class BillDetailBinding extends BillDetailBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_title_view, 1);
        sViewsWithIds.put(R.id.pb_bill_no_title, 2);
        sViewsWithIds.put(R.id.pb_pending_amount_title, 3);
        sViewsWithIds.put(R.id.pb_amount_title, 4);
        sViewsWithIds.put(R.id.pb_bill_no_text, 5);
        sViewsWithIds.put(R.id.pb_pending_amount_text, 6);
        sViewsWithIds.put(R.id.pb_amount_text, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BillDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above. The null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read out of slot order because the base constructor fixes the argument
        // order. For example, bindings[7], pb_amount_text, goes in as pbAmountText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
