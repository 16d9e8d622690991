/*
 * Binds a date filter layout that has no bound variables, so its only state is a dirty flag
 * guarded by the object lock. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FilterOrderBinding extends PriceRangeBaseBinding  {

    /**
     * Gives the slots in the array that mapBindings fills: from-date field 1, to-date field 2,
     * clear button 3. The container LinearLayout fills slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.filter_order_from_date, 1);
        sViewsWithIds.put(com.koopsc.action.R.id.filter_order_to_date, 2);
        sViewsWithIds.put(com.koopsc.action.R.id.filter_clear_date_button, 3);
    }

    public FilterOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FilterOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            );
        this.dateFilterContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already set every bit by this point. This call replaces that
        // value with 0x1 and requests the first rebind.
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
            // Dirty until executeBindings() has run.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
