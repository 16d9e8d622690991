/*
 * Binds a report generation form with two date fields, an error text, a generate button and an
 * included toolbar. The constructor maps eight slots, passes the views and the toolbar binding to
 * the superclass, and keeps the root LinearLayout itself. The dirty flag covers this binding only,
 * so invalidateAll, hasPendingBindings and executeBindings each also reach into the toolbar
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ReportGenerateBinding extends InputFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar included inside slot 0 takes slot 1, and the six ids below take slots 2 to
        // 7, which gives the 8 passed to IncludedLayouts and mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.koopsc.action.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_from_date_text_input_layout, 2);
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_from_date_edit_text, 3);
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_to_date_text_input_layout, 4);
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_to_date_edit_text, 5);
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_report_error_text_view, 6);
        sViewsWithIds.put(com.koopsc.action.R.id.report_generate_button, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ReportGenerateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReportGenerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments reach super out of slot order, starting with the button from slot 7. Each
        // cast fails if the matching layout view changes type.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // point the included toolbar binding back at this containing binding
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // Stores this binding on the root view under the dataBinding key, where it can later be
        // found from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just past the single local field. Any nonzero flag counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
