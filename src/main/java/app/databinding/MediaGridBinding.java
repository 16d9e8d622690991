/*
 * Gives typed, final access to every view of a message row, so callers never look views up by id.
 * The constructor passes the root and local field count to ViewDataBinding and copies each kept
 * argument into the field of the same name. Parameters for the views prefixed receiver and account
 * come before those prefixed sender and user. Two background images and two corner images sit near
 * the start of the list. A subclass must pass its views in exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a chat message row with a receiver half and a sender half of views.
 */
public abstract class MediaGridBinding extends ViewDataBinding {
    /**
     * The two background images are declared together, ahead of the per-side groups, and are set
     * from the second and third view arguments.
     */
    public final ImageView receiverBackground;
    public final ImageView senderBackground;

    public final TextView receiverDateText;

    /**
     * This button and accountDownloadProgress are separate fields for the same side, so callers
     * can show and hide each one on its own.
     */
    public final ImageView accountDownloadButton;

    public final FrameLayout accountAttachmentLayout;

    public final ImageView accountAttachmentImage;

    public final TextView receiverMessageText;

    public final RelativeLayout accountMessageLayout;

    public final TextView receiverNameText;

    public final ImageView receiverProfileImage;

    public final ProgressBar accountDownloadProgress;

    public final TextView senderDateText;

    /**
     * This is the sender-side counterpart of accountDownloadButton, and userDownloadProgress pairs
     * with it the same way.
     */
    public final ImageView userDownloadButton;

    public final FrameLayout userAttachmentLayout;

    public final ImageView userAttachmentImage;

    public final TextView senderMessageText;

    public final RelativeLayout userMessageLayout;

    public final TextView senderNameText;

    public final ImageView senderProfileImage;

    public final ProgressBar userDownloadProgress;

    /**
     * leftCornerImage, rightCornerImage, receiverLinearLayout and senderLinearLayout are taken but
     * not stored.
     */
    public MediaGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftCornerImage, ImageView receiverBackground, ImageView senderBackground, ImageView rightCornerImage, TextView receiverDateText, ImageView accountDownloadButton, FrameLayout accountAttachmentLayout, ImageView accountAttachmentImage, LinearLayout receiverLinearLayout, TextView receiverMessageText, RelativeLayout accountMessageLayout, TextView receiverNameText, ImageView receiverProfileImage, ProgressBar accountDownloadProgress, TextView senderDateText, ImageView userDownloadButton, FrameLayout userAttachmentLayout, ImageView userAttachmentImage, LinearLayout senderLinearLayout, TextView senderMessageText, RelativeLayout userMessageLayout, TextView senderNameText, ImageView senderProfileImage, ProgressBar userDownloadProgress) {
        // localFieldCount comes from the subclass and sizes observable-field tracking in
        // ViewDataBinding. The view arguments play no part in it.
        super(bindingComponent, root, localFieldCount);
        this.receiverBackground = receiverBackground;
        this.senderBackground = senderBackground;
        this.receiverDateText = receiverDateText;
        this.accountDownloadButton = accountDownloadButton;
        this.accountAttachmentLayout = accountAttachmentLayout;
        this.accountAttachmentImage = accountAttachmentImage;
        this.receiverMessageText = receiverMessageText;
        this.accountMessageLayout = accountMessageLayout;
        this.receiverNameText = receiverNameText;
        this.receiverProfileImage = receiverProfileImage;
        this.accountDownloadProgress = accountDownloadProgress;
        this.senderDateText = senderDateText;
        this.userDownloadButton = userDownloadButton;
        this.userAttachmentLayout = userAttachmentLayout;
        this.userAttachmentImage = userAttachmentImage;
        this.senderMessageText = senderMessageText;
        this.userMessageLayout = userMessageLayout;
        this.senderNameText = senderNameText;
        this.senderProfileImage = senderProfileImage;
        this.userDownloadProgress = userDownloadProgress;
    }
}
