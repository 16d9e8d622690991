/*
 * Binds a single checkable row layout with no bound variables. Its only state is a lock-guarded
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class FilterRightBinding extends CheckableRowBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id takes slot 1 and is cast to CheckBox in the constructor, so the
        // layout must declare a CheckBox there or the cast fails.
        sViewsWithIds.put(com.koopsc.action.R.id.filter_right_text_view, 1);
    }

    public FilterRightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FilterRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        // mboundView0 is inherited and must already be set by super(...), or setTag throws.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // True until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
