/*
 * Binds the dispatch detail screen by finding the root coordinator layout and sixteen tagged views
 * in one pass over the view tree and passing them to DispatchBaseBinding2. The layout has no
 * variables or observable fields, so binding work comes down to one dirty flag. The constructor
 * sets it through invalidateAll, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class DispatchBinding extends DispatchBaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array built by mapBindings. Slot 0 is reserved for the root, so
        // the sixteen ids run from 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dispatch_toolbar, 1);
        sViewsWithIds.put(R.id.dispatch_toolbar_title_textview, 2);
        sViewsWithIds.put(R.id.dispatch_detail_order_number, 3);
        sViewsWithIds.put(R.id.dispatch_code, 4);
        sViewsWithIds.put(R.id.dispatch_date, 5);
        sViewsWithIds.put(R.id.dispatch_detail_invoice_no, 6);
        sViewsWithIds.put(R.id.dispatch_detail_invoice_date, 7);
        sViewsWithIds.put(R.id.dispatch_transport_name, 8);
        sViewsWithIds.put(R.id.dispatch_attribute_linear_layout, 9);
        sViewsWithIds.put(R.id.dispatch_product_view, 10);
        sViewsWithIds.put(R.id.dispatch_product_container, 11);
        sViewsWithIds.put(R.id.dispatch_product_tax_view, 12);
        sViewsWithIds.put(R.id.dispatch_total, 13);
        sViewsWithIds.put(R.id.dispatch_product_not_available_textview, 14);
        sViewsWithIds.put(R.id.dispatch_detail_tnc_view, 15);
        sViewsWithIds.put(R.id.dispatch_detail_tnc_textview, 16);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public DispatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus sixteen ids. The null means the layout includes no other
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DispatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and several share the TextView or LinearLayout type, so the
        // slot order here must match the base constructor exactly. bindings[9], the attribute
        // layout, comes first, and bindings[1], the toolbar, comes near the end.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // The root sits in slot 0 and is kept by this class, not by the base.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings next runs.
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
