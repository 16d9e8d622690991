/*
 * Maps the six id'd views of the maintenance error layout into a seven-slot array with
 * mapBindings, with the root view in slot 0. Each slot is cast to the type the abstract parent
 * expects. The layout has no includes and no variables, so the binding methods do nothing beyond
 * tracking a dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class MaintenanceErrorBindingImpl extends MaintenanceErrorBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 6. Changing a number here means changing the matching cast in the
        // private constructor.
        sViewsWithIds.put(R.id.maintenance_error_image_view, 1);
        sViewsWithIds.put(R.id.maintenance_heading_text_view, 2);
        sViewsWithIds.put(R.id.maintenance_description_text_view, 3);
        sViewsWithIds.put(R.id.maintenance_action_container, 4);
        sViewsWithIds.put(R.id.maintenance_link_button, 5);
        sViewsWithIds.put(R.id.maintenance_retry_button, 6);
    }

    public MaintenanceErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MaintenanceErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Slot 4, the action container, is passed second, and slots 5
        // and 6 go to the link and retry buttons.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[6]
            );
        this.rootLayout.setTag(null);

        // Tags the root view with this binding so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 is the only flag, and it means a full rebind is
                // pending.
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
        // No views are updated; the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This equals -1L, with all 64 bits set, until invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
