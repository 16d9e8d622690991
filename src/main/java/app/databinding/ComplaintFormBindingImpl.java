/*
 * Binds the complaint form layout. The static tables tell ViewDataBinding.mapBindings which slot
 * of an 11-entry array each id'd view and the included toolbar layout fill. The private
 * constructor then casts those slots into the typed fields of ListBindingBase. The class has no
 * variables of its own, so its binding work is to keep a dirty-flag word and pass invalidation,
 * pending checks and execution on to the contained toolbar binding. The constructor ends with
 * invalidateAll so that the first rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.koopsc.action.R;

public class ComplaintFormBindingImpl extends ListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout root;

    static {
        // The array has eleven slots, which matches the count passed to mapBindings. The tagged
        // inner layout in slot 1 includes the toolbar layout, and that include's binding fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id goes to a fixed slot from 3 to 10. Slots 0 to 2 are the root, the tagged inner
        // layout and the toolbar include. The private constructor casts by these numbers, so a
        // change here needs the matching cast changed too.
        sViewsWithIds.put(R.id.complaint_date_til, 3);
        sViewsWithIds.put(R.id.complaint_date_et, 4);
        sViewsWithIds.put(R.id.complaint_type_spinner, 5);
        sViewsWithIds.put(R.id.complaint_message_til, 6);
        sViewsWithIds.put(R.id.complaint_message_et, 7);
        sViewsWithIds.put(R.id.complaint_attachment_recycler_view, 8);
        sViewsWithIds.put(R.id.complaint_attribute_view, 9);
        sViewsWithIds.put(R.id.complaint_add_button, 10);
    }

    public ComplaintFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComplaintFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Casts follow the parameter order of ListBindingBase, not
        // slot order; for example, the add button comes from slot 10 and is passed second.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (FloatingActionButton) bindings[10]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (ToolbarBinding) bindings[2]
            , (Spinner) bindings[5]
            );
        this.rootLayout.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Makes this binding the toolbar's container, so a rebind the toolbar requests goes
            // through this binding.
            setContainedBinding(toolbarBinding);
        }
        // The field root is the inner LinearLayout from slot 1. It is not the View parameter of
        // the same name, which is the view tagged below.
        this.root = (LinearLayout) bindings[1];
        this.root.setTag(null);
        // Tags the view passed in with this binding so the binding can be found from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local field count of 1. It is the bit above the
                // field bits and marks a full rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so it also rebinds fully.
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
        // This check runs outside the lock. A toolbar with pending work keeps this binding pending
        // even when its own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags and running the
            // toolbar's bindings is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * The field starts with all 64 bits set. Field initializers run after super returns, so the
     * invalidateAll call at the end of the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
}
