/*
 * Binds a chat message row that has a receiver side and a sender side, each with a profile image,
 * corner image, name, message, media frame, download image, progress bar and date. The public
 * constructor maps 25 views, with the root at index 0 and 24 id-tagged views from sViewsWithIds,
 * and uses no includes. The private constructor passes the views to MediaGridBinding, tags the
 * root view with this binding and calls invalidateAll. No variables are bound, so executeBindings
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ChatMessageBindingImpl extends MediaGridBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 12 are receiver-side views, and 13 to 24 mirror them on the sender side in
        // the same order, so each sender index is its receiver counterpart plus 12; for example,
        // receiver progress bar 11 pairs with sender progress bar 23.
        sViewsWithIds.put(R.id.row_message_receiver_message_layout, 1);
        sViewsWithIds.put(R.id.row_message_receiver_profile, 2);
        sViewsWithIds.put(R.id.left_corner_image, 3);
        sViewsWithIds.put(R.id.row_message_receiver_linear_layout, 4);
        sViewsWithIds.put(R.id.row_message_receiver_name, 5);
        sViewsWithIds.put(R.id.row_message_receiver_message, 6);
        sViewsWithIds.put(R.id.row_message_receiver_image_layout, 7);
        sViewsWithIds.put(R.id.row_message_receiver_image_view, 8);
        sViewsWithIds.put(R.id.media_receiver_background, 9);
        sViewsWithIds.put(R.id.row_message_receiver_download_image_view, 10);
        sViewsWithIds.put(R.id.row_message_receiver_progressbar, 11);
        sViewsWithIds.put(R.id.row_message_receiver_date, 12);
        sViewsWithIds.put(R.id.row_message_sender_message_layout, 13);
        sViewsWithIds.put(R.id.row_message_sender_profile, 14);
        sViewsWithIds.put(R.id.right_corner_image, 15);
        sViewsWithIds.put(R.id.row_message_sender_linear_layout, 16);
        sViewsWithIds.put(R.id.row_message_sender_name, 17);
        sViewsWithIds.put(R.id.row_message_sender_message, 18);
        sViewsWithIds.put(R.id.row_message_sender_image_layout, 19);
        sViewsWithIds.put(R.id.row_message_sender_image_view, 20);
        sViewsWithIds.put(R.id.media_sender_background, 21);
        sViewsWithIds.put(R.id.row_message_sender_download_image_view, 22);
        sViewsWithIds.put(R.id.row_message_sender_progressbar, 23);
        sViewsWithIds.put(R.id.row_message_sender_date, 24);
    }

    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 so every flag counts as set before the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ChatMessageBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ChatMessageBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments are not in index order. The first four are the corner and background images 3,
        // 9, 21 and 15. The receiver group then runs from date 12 to progress bar 11, and the
        // sender group repeats that pattern from 24 to 23. Each cast must match the type of the
        // view carrying that id, or the constructor throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[21], (ImageView) bindings[15],
                (TextView) bindings[12], (ImageView) bindings[10], (FrameLayout) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[4],
                (TextView) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[5], (ImageView) bindings[2], (ProgressBar) bindings[11],
                (TextView) bindings[24], (ImageView) bindings[22], (FrameLayout) bindings[19], (ImageView) bindings[20], (LinearLayout) bindings[16],
                (TextView) bindings[18], (RelativeLayout) bindings[13], (TextView) bindings[17], (ImageView) bindings[14], (ProgressBar) bindings[23]);
        // The root view is kept in this class rather than passed to the superclass.
        rootLayout = (RelativeLayout) bindings[0];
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the only flag this layout uses, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
