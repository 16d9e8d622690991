/*
 * Abstract holder for the views of a sub-attribute row: a title label and divider, a display area
 * with name and value texts, and an attachment area with an image, text, progress bar, download
 * image and title text. A subclass passes all views once in the constructor's parameter order, and
 * they are kept in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SubAttributeBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatImageView attachmentDownloadImage;
    public final AppCompatImageView attachmentImage;
    public final ProgressBar attachmentProgress;
    public final TextView titleTextView;
    public final LinearLayout displayView;
    public final LinearLayout attachmentView;
    public final TextView attributeName;
    public final TextView attributeValue;
    /**
     * A plain View, so any view type can fill the divider slot.
     */
    public final View titleDivider;
    public final TextView titleLabel;
    public final TextView attachmentText;

    /**
     * Parameter order differs from field order; a subclass casting slots must follow this list,
     * not the field declarations.
     */
    public SubAttributeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout attachmentAction0
        , AppCompatImageView attachmentDownloadImage
        , AppCompatImageView attachmentImage
        , ProgressBar attachmentProgress
        , TextView attachmentText
        , LinearLayout attachmentView
        , LinearLayout displayView
        , TextView attributeName
        , TextView titleLabel
        , View titleDivider
        , TextView titleTextView
        , TextView attributeValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImage = attachmentImage;
        this.attachmentDownloadImage = attachmentDownloadImage;
        this.attachmentProgress = attachmentProgress;
        this.titleTextView = titleTextView;
        this.displayView = displayView;
        this.attachmentView = attachmentView;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.titleDivider = titleDivider;
        // The titleLabel parameter is the section title.
        this.titleLabel = titleLabel;
        this.attachmentText = attachmentText;
    }
}
