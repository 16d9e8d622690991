/*
 * Concrete binding for the empty-state view, an image and a text inside a LinearLayout root. It
 * maps the three views into slots, hands them to ItemBaseBinding, tags the root with itself and
 * requests a first rebind; with no bound variables, executeBindings() only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class EmptyViewBinding extends ItemBaseBinding  {

    /**
     * Slots 1 and 2 hold the image and text; the root stays at slot 0, outside the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_imageview, 1);
        sViewsWithIds.put(R.id.empty_textview, 2);
    }
    /**
     * Non-zero means a rebind is pending; starts at -1 and becomes 0x1 in the constructor's
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write in step with hasPendingBindings() and executeBindings().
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
