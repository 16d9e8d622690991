/*
 * Data binding for a price filter layout with minimum and maximum price fields and a clear button.
 * It binds no variables, so its only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FilterPriceBindingImpl extends FilterOrderLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_minimum_price, 1);
        sViewsWithIds.put(R.id.filter_maximum_price, 2);
        sViewsWithIds.put(R.id.filter_clear_price_button, 3);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1. Any non-zero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public FilterPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots. Slot 0 is the layout root and slots 1 to 3 come
        // from sViewsWithIds; for example, filter_clear_price_button lands in slot 3 and is passed
        // as the AppCompatButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FilterPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
        );
        // priceFilterContainer is bindings[0], the layout root.
        this.priceFilterContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
