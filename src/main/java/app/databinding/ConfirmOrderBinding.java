/*
 * Binds the order confirmation screen, whose root LinearLayout contains an included toolbar. The
 * include table gives the toolbar slot 1 of 19, and the id table gives the other 17 views slots 2
 * to 18. The constructor links the toolbar binding as a child. From then on invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flags first and then pass the
 * same call to the toolbar, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.koopsc.action.R;

public class ConfirmOrderBinding extends ConfirmOrderBindingBase  {

    /**
     * Describes included layouts per parent slot, so mapBindings can build a child binding instead
     * of storing a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar include sits inside slot 0 (the root) and is stored at slot 1 as a
        // ToolbarBinding inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_order_nested_scrollview, 2);
        sViewsWithIds.put(R.id.confirm_order_title, 3);
        sViewsWithIds.put(R.id.confirm_order_date_title, 4);
        sViewsWithIds.put(R.id.confirm_order_date_text_view, 5);
        sViewsWithIds.put(R.id.confirm_order_customer_name_title, 6);
        sViewsWithIds.put(R.id.confirm_order_customer_text_view, 7);
        sViewsWithIds.put(R.id.confirm_order_brand_title, 8);
        sViewsWithIds.put(R.id.confirm_order_brand_text_view, 9);
        sViewsWithIds.put(R.id.confirm_order_owner_title, 10);
        sViewsWithIds.put(R.id.confirm_order_owner_text_view, 11);
        sViewsWithIds.put(R.id.confirm_order_attribute_view, 12);
        sViewsWithIds.put(R.id.confirm_order_product_list_layout, 13);
        sViewsWithIds.put(R.id.confirm_order_product_list, 14);
        sViewsWithIds.put(R.id.confirm_order_product_tax_view, 15);
        sViewsWithIds.put(R.id.confirm_order_final_amount_text_view, 16);
        sViewsWithIds.put(R.id.confirm_order_product_empty_view, 17);
        sViewsWithIds.put(R.id.confirm_order_continue_button, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as having pending changes until executeBindings() clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public ConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root, the toolbar include, and ids 2 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private ConfirmOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the lowest dirty bit, so invalidateAll below uses
        // the next bit up.
        super(bindingComponent, root, 1, (LinearLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Button) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        // Clears the root's tag, which mapBindings read while locating it.
        this.rootLayout.setTag(null);
        if (this.toolbarBinding != null) {
            // Links the included toolbar back to this binding. This is skipped when the
            // include produced no binding.
            setContainedBinding(this.toolbarBinding);
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local field count of 1 given to super.
                mDirtyFlags = 0x2L;
        }
        // Resets the toolbar too, so it rebinds in the same pass as its parent.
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
        // Own flags are clear, but unbound toolbar changes still count as pending for the whole
        // screen.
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
        // Runs the toolbar's pending bindings after this binding's own flags are reset.
        executeBindingsOn(toolbarBinding);
    }
}
