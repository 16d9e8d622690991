package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for sub-attribute rows with a title, name/value pair and an attachment area.
 */
public abstract class SubAttributeBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatImageView attachmentDownloadImage;
    public final AppCompatImageView attachmentImage;
    public final ProgressBar attachmentProgress;
    public final TextView attachmentText;
    public final LinearLayout attachmentAction;
    public final LinearLayout attachmentContainer;
    public final TextView attributeName;
    public final TextView attributeValue;
    public final View titleDivider;
    public final TextView titleLabel;
    public final TextView titleValue;

    /**
     * Parameter names differ from the fields they fill; the assignments below decide which view
     * goes where.
     */
    public SubAttributeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout attachmentAction0
        , AppCompatImageView attachmentDownloadImage
        , AppCompatImageView attachmentImage
        , ProgressBar attachmentProgress
        , TextView attachmentText
        , LinearLayout subAttachmentAction
        , LinearLayout subAttachmentContainer
        , TextView attributeName
        , TextView titleLabel
        , View titleDivider
        , TextView titleName
        , TextView titleValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImage = attachmentImage;
        this.attachmentDownloadImage = attachmentDownloadImage;
        this.attachmentProgress = attachmentProgress;
        this.attachmentText = attachmentText;
        // attachmentAction takes the LinearLayout parameter, not the FrameLayout one.
        this.attachmentAction = subAttachmentAction;
        this.attachmentContainer = subAttachmentContainer;
        this.attributeName = attributeName;
        // The titleLabel parameter is stored as attributeValue.
        this.attributeValue = titleLabel;
        this.titleDivider = titleDivider;
        // The titleName parameter is stored as titleLabel.
        this.titleLabel = titleName;
        this.titleValue = titleValue;
    }
}
