/*
 * Concrete binding for a sub-attribute row: it maps twelve IDs plus the LinearLayout root into
 * thirteen slots, casts them into SubAttributeBaseBinding's parameter order, keeps the root in
 * mboundView0 and requests a rebind. It binds no variables, so its dirty flags only signal pending
 * work and executeBindings() just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class SubAttributeBinding extends SubAttributeBaseBinding  {

    /**
     * Slots 1 to 12 are title, divider, display view, name, value, attachment view, title text,
     * attachment image, attachment text, attachment action frame, progress bar and download image,
     * in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sub_attribute_title, 1);
        sViewsWithIds.put(R.id.sub_attribute_title_devider, 2);
        sViewsWithIds.put(R.id.sub_attribute_display_view, 3);
        sViewsWithIds.put(R.id.sub_attribute_name, 4);
        sViewsWithIds.put(R.id.sub_attribute_value, 5);
        sViewsWithIds.put(R.id.sub_attribute_attachment_view, 6);
        sViewsWithIds.put(R.id.sub_attribute_title_text_view, 7);
        sViewsWithIds.put(R.id.sub_attribute_attachment_image_view, 8);
        sViewsWithIds.put(R.id.sub_attribute_attachment_text_view, 9);
        sViewsWithIds.put(R.id.sub_attribute_attachment_action_view, 10);
        sViewsWithIds.put(R.id.sub_attribute_attachment_progressbar, 11);
        sViewsWithIds.put(R.id.sub_attribute_attachment_download_image_view, 12);
    }
    /**
     * Non-zero means pending; -1 until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public SubAttributeBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the twelve mapped IDs plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SubAttributeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order; the base stores slot 1, sub_attribute_title,
        // in titleLabel and slot 5, sub_attribute_value, in attributeValue.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[8]
                , (ProgressBar) bindings[11]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; the next line stores this binding under
        // R.id.dataBinding, where DataBindingUtil.getBinding() looks it up.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the flags against hasPendingBindings() and executeBindings().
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
