/*
 * Binds the login layout, which maps two views: the root LinearLayout at index 0 and the logo
 * image at index 1. With no includes and no bound variables, the binding tracks a single dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class LoginBinding extends AbstractLoginBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_logo_image_view, 1);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LoginBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private LoginBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The logo image is handed to AbstractLoginBinding, which keeps no field for it, so
        // rootLayout is the only view this binding exposes.
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
