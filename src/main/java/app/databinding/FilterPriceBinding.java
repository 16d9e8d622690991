/*
 * Binds the price filter layout by finding its root and four tagged views in one pass and passing
 * them to FilterPriceBaseBinding, which keeps only the root container. There are no variables or
 * observed fields, so binding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FilterPriceBinding extends FilterPriceBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the layout ids, and slot 0 holds the root container.
        sViewsWithIds.put(R.id.filter_price_title, 1);
        sViewsWithIds.put(R.id.filter_minimum_price, 2);
        sViewsWithIds.put(R.id.filter_maximum_price, 3);
        sViewsWithIds.put(R.id.filter_clear_price_button, 4);
    }

    public FilterPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FilterPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read from the highest slot down: bindings[4], the clear button, comes first and
        // bindings[1], the title, comes last, matching the base parameter order. The two EditTexts
        // share a type, so bindings[3] as maximum and bindings[2] as minimum must not be swapped.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutContainer.setTag(null);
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
