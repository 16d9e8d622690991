/*
 * Binds a device-storage error layout of four views: a LinearLayout root plus an image, a
 * description text and an exit button, which the constructor passes up to ButtonImageBinding. The
 * public constructor maps the view tree into a four-slot array using the ids in viewIds. The
 * private constructor casts those slots and registers this binding as the view's binding tag. The
 * binding has no bound variables, so its dirty mask only records whether a rebind is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class DeviceStorageErrorBinding extends ButtonImageBinding {

    /**
     * Maps each layout view id to its slot in the mapBindings array; slot 0 is not in this table
     * and is read as the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.device_storage_error_image_view, 1);
        viewIds.put(R.id.device_storage_error_description_text_view, 2);
        viewIds.put(R.id.device_storage_error_exit_btn, 3);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts dirty at -1; invalidateAll() then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public DeviceStorageErrorBinding(DataBindingComponent db, View view) {
        this(db, view, ViewDataBinding.mapBindings(db, view, 4, null, viewIds));
    }
    private DeviceStorageErrorBinding(DataBindingComponent db, View view, Object[] bindings) {
        // Slot order differs from parameter order here: slot 2 is the description text, slot 3 the
        // exit button and slot 1 the image.
        super(db, view, 0, (AppCompatTextView) bindings[2], (AppCompatButton) bindings[3], (AppCompatImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 rather than 0 keeps hasPendingBindings true until executeBindings clears
            // the mask.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
