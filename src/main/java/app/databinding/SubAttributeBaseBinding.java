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
    public final LinearLayout attributeValueLayout;
    public final LinearLayout attachmentContainer;
    public final TextView attributeName;
    public final TextView attributeValue;
    public final View titleDivider;
    public final TextView titleLabel;
    public final TextView removeView;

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
        // The attachment row shows the attribute name (titleName) and the file name (attachmentText).
        this.attachmentText = titleName;
        // attributeValueLayout is the name/value row, attachmentContainer the attachment row.
        this.attributeValueLayout = subAttachmentContainer;
        this.attachmentContainer = subAttachmentAction;
        this.attributeName = attributeName;
        this.attributeValue = titleValue;
        this.titleDivider = titleDivider;
        // The titleLabel parameter is the section title.
        this.titleLabel = titleLabel;
        this.removeView = attachmentText;
    }
}
