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
 * Holds a media grid cell with a normal layer and an overlay layer of views.
 */
public abstract class MediaGridBinding extends ViewDataBinding {
    public final ImageView accountDownloadIcon;
    public final ImageView userDownloadIcon;

    public final TextView folderNameView;

    public final ImageView accountDownloadButton;

    public final FrameLayout accountAttachmentLayout;

    public final ImageView accountAttachmentImage;

    public final TextView subtitleText;

    public final RelativeLayout accountMessageLayout;

    public final TextView sizeText;

    public final ImageView thumbnailView;

    public final ProgressBar accountDownloadProgress;

    public final TextView timeText;

    public final ImageView userDownloadButton;

    public final FrameLayout userAttachmentLayout;

    public final ImageView userAttachmentImage;

    public final TextView overlayTitleText;

    public final RelativeLayout userMessageLayout;

    public final TextView overlaySizeText;

    public final ImageView overlayThumbnailView;

    public final ProgressBar userDownloadProgress;

    /**
     * The back image, download image and both info layouts are taken but not stored.
     */
    public MediaGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImageView, ImageView imageView, ImageView playImageView, ImageView downloadImageView, TextView folderNameView, ImageView imageDownloadView, FrameLayout downloadContainer, ImageView imageShareView, LinearLayout infoLayout, TextView subtitleText, RelativeLayout itemLayout, TextView sizeText, ImageView thumbnailView, ProgressBar progressBar, TextView timeText, ImageView imageCheckView, FrameLayout overlayContainer, ImageView overlayImageView, LinearLayout overlayInfoLayout, TextView overlayTitleText, RelativeLayout overlayLayout, TextView overlaySizeText, ImageView overlayThumbnailView, ProgressBar overlayProgressBar) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter of the same name, so any caller must keep the long
        // positional order.
        this.accountDownloadIcon = imageView;
        this.userDownloadIcon = playImageView;
        this.folderNameView = folderNameView;
        this.accountDownloadButton = imageDownloadView;
        this.accountAttachmentLayout = downloadContainer;
        this.accountAttachmentImage = imageShareView;
        this.subtitleText = subtitleText;
        this.accountMessageLayout = itemLayout;
        this.sizeText = sizeText;
        this.thumbnailView = thumbnailView;
        this.accountDownloadProgress = progressBar;
        this.timeText = timeText;
        this.userDownloadButton = imageCheckView;
        this.userAttachmentLayout = overlayContainer;
        this.userAttachmentImage = overlayImageView;
        this.overlayTitleText = overlayTitleText;
        this.userMessageLayout = overlayLayout;
        this.overlaySizeText = overlaySizeText;
        this.overlayThumbnailView = overlayThumbnailView;
        this.userDownloadProgress = overlayProgressBar;
    }
}
