/*
 * Declares the typed views of a media item row: an image with a play overlay, download and share
 * images, a download progress bar, a folder name and the frame that holds them. The constructor
 * stores each view argument in its field. Parameter order differs from field order, so a subclass
 * must pass views by parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CustomImageView;

public abstract class MediaItemBinding extends ViewDataBinding {
    
    public final ProgressBar downloadProgress;

    public final AppCompatTextView folderNameView;

    public final CustomImageView imageDownloadView;

    public final CustomImageView imageShareView;

    public final CustomImageView imageView;
    
    public final FrameLayout container;

    public final CustomImageView playImageView;

    /**
     * Four of the seven fields are CustomImageView, so swapping two of those arguments compiles
     * but binds the wrong image. The trailing divider argument has no field.
     */
    public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar downloadProgress, AppCompatTextView folderNameView, CustomImageView imageView, CustomImageView imageDownloadView, CustomImageView imageShareView, FrameLayout container, CustomImageView playImageView, View rowActivityHorizontalDivider) {
        super(bindingComponent, root, localFieldCount);
        this.downloadProgress = downloadProgress;
        this.folderNameView = folderNameView;
        this.imageView = imageView;
        this.imageDownloadView = imageDownloadView;
        this.imageShareView = imageShareView;
        this.container = container;
        this.playImageView = playImageView;
    }
}
