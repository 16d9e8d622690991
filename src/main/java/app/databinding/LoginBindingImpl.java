/*
 * Concrete binding for the login layout. A static table maps view IDs to array slots, mapBindings
 * collects the views into that array, and the private constructor casts each slot to the type the
 * base class expects. No variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class LoginBindingImpl extends LoginBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_progress, 1);
        sViewsWithIds.put(R.id.login_message, 2);
        sViewsWithIds.put(R.id.login_form, 3);
        sViewsWithIds.put(R.id.email_login_form, 4);
        sViewsWithIds.put(R.id.login_activity_logo, 5);
        sViewsWithIds.put(R.id.login_email_text_input_layout, 6);
        sViewsWithIds.put(R.id.login_email_edit_text, 7);
        sViewsWithIds.put(R.id.login_password_text_input_layout, 8);
        sViewsWithIds.put(R.id.login_password_edit_text, 9);
        sViewsWithIds.put(R.id.login_remember_me_check_box, 10);
        sViewsWithIds.put(R.id.login_button, 11);
        sViewsWithIds.put(R.id.forgot_password_textview, 12);
    }

    public long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 13 slots: slot 0 is the root and slots 1 to 12 follow sViewsWithIds. The
        // includes argument is null, so no included bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // R.id.login_button maps to 11, so bindings[11] becomes the AppCompatButton; a layout view
        // of another type there would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        );
        // loginScreen is slot 0, the root. Storing the binding under R.id.dataBinding lets
        // DataBindingUtil find it from the root view.
        this.loginScreen.setTag(null);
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
