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
    public final ImageView imageView;
    public final ImageView playImageView;

    public final TextView folderNameView;

    public final ImageView imageDownloadView;

    public final FrameLayout downloadContainer;

    public final ImageView imageShareView;

    public final TextView subtitleText;

    public final RelativeLayout itemLayout;

    public final TextView sizeText;

    public final ImageView thumbnailView;

    public final ProgressBar progressBar;

    public final TextView timeText;

    public final ImageView imageCheckView;

    public final FrameLayout overlayContainer;

    public final ImageView overlayImageView;

    public final TextView overlayTitleText;

    public final RelativeLayout overlayLayout;

    public final TextView overlaySizeText;

    public final ImageView overlayThumbnailView;

    public final ProgressBar overlayProgressBar;

    /**
     * The back image, download image and both info layouts are taken but not stored.
     */
    public MediaGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImageView, ImageView imageView, ImageView playImageView, ImageView downloadImageView, TextView folderNameView, ImageView imageDownloadView, FrameLayout downloadContainer, ImageView imageShareView, LinearLayout infoLayout, TextView subtitleText, RelativeLayout itemLayout, TextView sizeText, ImageView thumbnailView, ProgressBar progressBar, TextView timeText, ImageView imageCheckView, FrameLayout overlayContainer, ImageView overlayImageView, LinearLayout overlayInfoLayout, TextView overlayTitleText, RelativeLayout overlayLayout, TextView overlaySizeText, ImageView overlayThumbnailView, ProgressBar overlayProgressBar) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter of the same name, so any caller must keep the long
        // positional order.
        this.imageView = imageView;
        this.playImageView = playImageView;
        this.folderNameView = folderNameView;
        this.imageDownloadView = imageDownloadView;
        this.downloadContainer = downloadContainer;
        this.imageShareView = imageShareView;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.sizeText = sizeText;
        this.thumbnailView = thumbnailView;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.imageCheckView = imageCheckView;
        this.overlayContainer = overlayContainer;
        this.overlayImageView = overlayImageView;
        this.overlayTitleText = overlayTitleText;
        this.overlayLayout = overlayLayout;
        this.overlaySizeText = overlaySizeText;
        this.overlayThumbnailView = overlayThumbnailView;
        this.overlayProgressBar = overlayProgressBar;
    }
}
