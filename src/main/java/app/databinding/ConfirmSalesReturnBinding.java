/*
 * Binds the sales return confirmation screen, whose root LinearLayout holds an included toolbar.
 * The toolbar takes slot 1 of 15 as a ToolbarBinding, and 13 views take slots 2 to 14. The
 * constructor links the toolbar as a child, keeps the root in this class's own rootLayout field
 * and marks itself dirty. The invalidate, pending-check and execute methods each handle this
 * binding's flags and then the toolbar's, so a rebind of the screen always covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class ConfirmSalesReturnBinding extends ConfirmSalesReturnBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers 15 slots; the toolbar inside slot 0 lands in slot 1, built from
        // R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_sales_return_date_text_view, 2);
        sViewsWithIds.put(R.id.confirm_sales_return_customer_text_view, 3);
        sViewsWithIds.put(R.id.confirm_sales_return_brand_title, 4);
        sViewsWithIds.put(R.id.confirm_sales_return_brand_text_view, 5);
        sViewsWithIds.put(R.id.confirm_sales_return_owner_title, 6);
        sViewsWithIds.put(R.id.confirm_sales_return_owner_text_view, 7);
        sViewsWithIds.put(R.id.confirm_sales_return_attribute_view, 8);
        sViewsWithIds.put(R.id.confirm_sales_return_product_list_layout, 9);
        sViewsWithIds.put(R.id.confirm_sales_return_product_list, 10);
        sViewsWithIds.put(R.id.confirm_sales_return_product_tax_view, 11);
        sViewsWithIds.put(R.id.confirm_sales_return_final_amount_text_view, 12);
        sViewsWithIds.put(R.id.confirm_sales_return_product_empty_view, 13);
        sViewsWithIds.put(R.id.confirm_sales_return_continue_button, 14);
    }

    /**
     * All bits set, so the binding counts as changed until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ConfirmSalesReturnBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root, the toolbar include, and ids 2 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private ConfirmSalesReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With one local field, the lowest dirty bit is reserved, and invalidateAll uses 0x2.
        super(bindingComponent, root, 1, (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ToolbarBinding) bindings[1]
            );
        // Links the toolbar back to this binding only when the include yielded a binding.
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        // Slot 0 is the root view; it is stored here rather than handed to the base constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 equals 1 shifted left by the local field count of 1.
        synchronized(this) {
                // Replaces the flags with 0x2, then calls invalidateAll() on the toolbar before requestRebind().
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change makes the whole screen report pending even when its own flags
        // are zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears its own flags, then runs the toolbar's bindings outside the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
