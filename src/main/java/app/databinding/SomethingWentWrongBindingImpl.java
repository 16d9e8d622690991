/*
 * Binds the something-went-wrong layout. mapBindings fills a four-slot array with the root
 * RelativeLayout in slot 0, a center view in slot 1, and the header and description texts in slots
 * 2 and 3. Those slots go to SomethingWentWrongBinding's constructor. There are no variables or
 * includes, so the binding methods only manage the dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SomethingWentWrongBindingImpl extends SomethingWentWrongBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow these ids. The private constructor casts by these numbers.
        sViewsWithIds.put(R.id.something_went_wrong_center_layout, 1);
        sViewsWithIds.put(R.id.something_went_wrong_message_header, 2);
        sViewsWithIds.put(R.id.something_went_wrong_message_description, 3);
    }

    public SomethingWentWrongBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SomethingWentWrongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Casts follow the parent's parameter order: the center view
        // from slot 1, the description from slot 3, the header from slot 2, then the root from
        // slot 0.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clears the mapping tag on errorLayout before the root view is tagged with this binding.
        this.errorLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 alone marks a full rebind as pending.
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
    public void executeBindings() {
        // Nothing is evaluated; the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This equals -1L, with all 64 bits set, until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
