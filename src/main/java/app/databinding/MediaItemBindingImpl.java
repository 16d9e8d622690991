/*
 * Maps the id'd views of the media item layout into an eight-slot array with mapBindings, with the
 * root frame in slot 0. Each slot is cast to the type that MediaItemBinding's constructor expects.
 * There are no variables or includes, so binding only means tracking a dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CustomImageView;
import com.koopsc.action.R;

public class MediaItemBindingImpl extends MediaItemBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of these ids. The image is slot 1, the play overlay slot 2
        // and the divider slot 7.
        sViewsWithIds.put(R.id.media_image, 1);
        sViewsWithIds.put(R.id.media_play_image, 2);
        sViewsWithIds.put(R.id.media_folder_name, 3);
        sViewsWithIds.put(R.id.media_image_download, 4);
        sViewsWithIds.put(R.id.media_download_progressbar, 5);
        sViewsWithIds.put(R.id.media_image_share, 6);
        sViewsWithIds.put(R.id.row_activity_horizontal_divider, 7);
    }

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. For example, the progress bar from slot 5
        // comes first and the container from slot 0 comes sixth.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (CustomImageView) bindings[1]
            , (CustomImageView) bindings[4]
            , (CustomImageView) bindings[6]
            , (FrameLayout) bindings[0]
            , (CustomImageView) bindings[2]
            , (View) bindings[7]
            );
        // container holds slot 0, which is the view passed in. Its mapping tag is cleared before
        // this binding tags the same view.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no local fields, so 0x1 alone marks a full rebind as pending.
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
        // The pass evaluates nothing and only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
}
