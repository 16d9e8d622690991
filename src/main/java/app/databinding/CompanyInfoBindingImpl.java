/*
 * Builds the company-info binding from an inflated view. The public constructor maps the tree into
 * a 12-slot array using sIncludes and sViewsWithIds, and the private one casts each slot into the
 * base fields. Besides its own dirtyFlags, every override also drives the included toolbar
 * binding, so invalidating, checking or executing this binding covers the toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class CompanyInfoBindingImpl extends CompanyInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the slot count given to mapBindings: slot 0 is the RelativeLayout root, slot
        // 1 the toolbar include placed inside it, and slots 2 to 11 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_logo, 2);
        sViewsWithIds.put(R.id.company_name, 3);
        sViewsWithIds.put(R.id.company_address, 4);
        sViewsWithIds.put(R.id.company_top_line_view, 5);
        sViewsWithIds.put(R.id.company_phone_linearLayout, 6);
        sViewsWithIds.put(R.id.company_phone, 7);
        sViewsWithIds.put(R.id.company_bottom_line_view, 8);
        sViewsWithIds.put(R.id.company_email, 9);
        sViewsWithIds.put(R.id.company_website, 10);
        sViewsWithIds.put(R.id.company_powered_by, 11);
    }
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor.
    private CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4], (View) bindings[8], (TextView) bindings[9], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[11], (View) bindings[5], (TextView) bindings[10], (ToolbarBinding) bindings[1]
        );
        // Must follow super, which assigns toolbarBinding, and precede invalidateAll, which calls
        // into it.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field passed to super, the single dirty bit is 1 << 1 = 0x2.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clean here, so pending work can only come from the toolbar include.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
    }
}
