/*
 * Binds the payment collection layout. Static tables send the root to slot 0, the included
 * toolbar's binding to slot 1 and thirteen id'd views to slots 2 to 14 of the array that
 * mapBindings fills. The private constructor casts the slots in the parameter order of
 * PaymentCollectionBinding, registers the toolbar as a contained binding and schedules a first
 * rebind. The class has no variables, so each binding method only manages the dirty-flag word and
 * forwards to the toolbar, which it always touches after its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.koopsc.action.R;

public class PaymentCollectionBindingImpl extends PaymentCollectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has fifteen slots. The root in slot 0 includes the toolbar layout, and that
        // include's binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 14 follow layout order. The private constructor casts each slot by number, so
        // a change here needs the matching change there.
        sViewsWithIds.put(R.id.pc_scrollview, 2);
        sViewsWithIds.put(R.id.pc_container_layout, 3);
        sViewsWithIds.put(R.id.pc_til_date, 4);
        sViewsWithIds.put(R.id.pc_date_edit_text, 5);
        sViewsWithIds.put(R.id.pc_til_amount, 6);
        sViewsWithIds.put(R.id.pc_amount_edit_text, 7);
        sViewsWithIds.put(R.id.pc_spinner_hint_text_view, 8);
        sViewsWithIds.put(R.id.pc_payment_type_spinner, 9);
        sViewsWithIds.put(R.id.pc_payment_type_empty_text_view, 10);
        sViewsWithIds.put(R.id.pc_description, 11);
        sViewsWithIds.put(R.id.pc_description_edit_text, 12);
        sViewsWithIds.put(R.id.pc_attribute_view, 13);
        sViewsWithIds.put(R.id.pc_add_payment, 14);
    }

    public PaymentCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. Casts follow the parent's parameter order; for example, the
        // add payment button from slot 14 is passed third and the date input layout from slot 4 is
        // passed last.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            , (FloatingActionButton) bindings[14]
            , (TextInputEditText) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (TextView) bindings[10]
            , (Spinner) bindings[9]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        // this.root is the field set from slot 0. The unqualified root used below is the View
        // parameter, which mapBindings placed in that same slot.
        this.root.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Makes this binding the toolbar's container, so a rebind the toolbar requests goes
            // through this binding.
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local field count of 1, and it marks a full rebind
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so it also rebinds fully.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. A pending toolbar keeps the whole screen pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists of clearing the flags and running the
        // toolbar's bindings.
        executeBindingsOn(this.toolbarBinding);
    }
    /**
     * All bits are set until invalidateAll at the end of the constructor narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
}
