/*
 * Abstract holder for an attachment item's four views: the image, the download and pause icons and
 * a progress bar, each stored from the constructor into a public final field.
 * ComplaintAttachmentBindingImpl looks the views up and passes them in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CustomImageView;

public abstract class ComplaintAttachmentBinding extends ViewDataBinding {
  public final AppCompatImageView attachmentDownload;

  public final CustomImageView attachmentImage;

  public final AppCompatImageView attachmentPause;

  public final ProgressBar attachmentProgress;

  public ComplaintAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView attachmentDownload, CustomImageView attachmentImage,
      AppCompatImageView attachmentPause, ProgressBar attachmentProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentDownload = attachmentDownload;
    this.attachmentImage = attachmentImage;
    this.attachmentPause = attachmentPause;
    this.attachmentProgress = attachmentProgress;
  }
}
