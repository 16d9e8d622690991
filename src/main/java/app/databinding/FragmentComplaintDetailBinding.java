/*
 * Exposes the complaint detail screen's views as fields for the code that fills them. The
 * constructor takes sixteen views in layout order after the three ViewDataBinding arguments. It
 * assigns each view to exactly one field, renaming most of them, so the field names do not repeat
 * the layout's names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the complaint detail screen (fragment_complaint_detail); ComplaintDetailBindingImpl
 * passes them in this order.
 */
public abstract class FragmentComplaintDetailBinding extends ViewDataBinding {
  public final LinearLayout attributesContainer;
  public final LinearLayout attachmentsSection;
  public final RecyclerView attachmentsList;
  public final TextView feedbackTypeView;
  public final TextView feedbackTypeLabel;
  public final TextView serialNoView;
  public final TextView typeView;
  public final TextView dateView;
  public final TextView feedbackView;
  /**
   * Only a plain View is known here; it is filled from complaintDetailFeedbackDivider, as
   * feedbackTypeRow is filled from the feedback-type divider.
   */
  public final View feedbackRow;
  public final TextView feedbackLabel;
  public final View feedbackTypeRow;
  public final TextView messageView;
  public final TextView ownerNameView;
  public final TextView ownerLabel;
  /**
   * Likewise a plain View, filled from complaintDetailOwnerView.
   */
  public final View ownerRow;

  /**
   * No argument is dropped, yet the order still matters: several TextViews are adjacent, and a
   * swap compiles unnoticed.
   */
  public FragmentComplaintDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout complaintAttributeLinearLayout, LinearLayout complaintDetailAttachmentLayout, RecyclerView complaintDetailAttachmentRecyclerView, TextView complaintDetailComplaintFeedbackType, TextView complaintDetailComplaintFeedbackTypeTitle, TextView complaintDetailComplaintNumber, TextView complaintDetailComplaintType, TextView complaintDetailDate, TextView complaintDetailFeedback, View complaintDetailFeedbackDivider, TextView complaintDetailFeedbackTitle, View complaintDetailFeedbackTypeDivider, TextView complaintDetailMessage, TextView complaintDetailOwnerText, TextView complaintDetailOwnerTitle, View complaintDetailOwnerView) {
    // The three leading arguments go to ViewDataBinding as they are.
    super(bindingComponent, root, localFieldCount);
    this.attributesContainer = complaintAttributeLinearLayout;
    this.attachmentsSection = complaintDetailAttachmentLayout;
    this.attachmentsList = complaintDetailAttachmentRecyclerView;
    this.feedbackTypeView = complaintDetailComplaintFeedbackType;
    this.feedbackTypeLabel = complaintDetailComplaintFeedbackTypeTitle;
    this.serialNoView = complaintDetailComplaintNumber;
    this.typeView = complaintDetailComplaintType;
    this.dateView = complaintDetailDate;
    this.feedbackView = complaintDetailFeedback;
    this.feedbackRow = complaintDetailFeedbackDivider;
    this.feedbackLabel = complaintDetailFeedbackTitle;
    this.feedbackTypeRow = complaintDetailFeedbackTypeDivider;
    this.messageView = complaintDetailMessage;
    this.ownerNameView = complaintDetailOwnerText;
    this.ownerLabel = complaintDetailOwnerTitle;
    this.ownerRow = complaintDetailOwnerView;
  }
}
