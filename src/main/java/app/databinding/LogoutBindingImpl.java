/*
 * Binding for a logout confirmation layout with a message, a button row and yes and no buttons. It
 * binds no variables and only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class LogoutBindingImpl extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logout_message, 1);
        sViewsWithIds.put(R.id.logout_button_layout, 2);
        sViewsWithIds.put(R.id.logout_no, 3);
        sViewsWithIds.put(R.id.logout_yes, 4);
    }

    public long mDirtyFlags = -1L;

    public LogoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0, then logout_message in 1, logout_button_layout in 2,
        // logout_no in 3 and logout_yes in 4. The base constructor takes the button row first, so
        // bindings[2] leads the argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
        );
        // rootLayout comes from the superclass. The invalidateAll call at the end sets the dirty
        // flag and asks for a rebind.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
