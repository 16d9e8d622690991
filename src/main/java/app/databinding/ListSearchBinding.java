/*
 * Holds the views of a message list screen for a concrete subclass. These are the message list,
 * the text input, the send and attachment buttons, the attachment panel and a progress layout,
 * plus two included bindings for the empty and error states. The constructor passes the binding
 * arguments to ViewDataBinding and stores the views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the message screen (fragment_message); includes the empty and error include bindings.
 */
public abstract class ListSearchBinding extends ViewDataBinding {

    public final ImageButton messageActivityAttachmentFile;
    public final ImageButton messageActivityAttachmentImage;
    public final LinearLayout messageActivityAttachmentLayout;
    /**
     * emptyView and networkErrorView hold included bindings rather than views, so the inner views
     * are reached through those bindings' own fields.
     */
    public final EmptyViewBaseBinding emptyView;
    /**
     * Written with the fully qualified name, but it is the same AppCompatImageButton type as
     * messageSendButton.
     */
    public final androidx.appcompat.widget.AppCompatImageButton messageAttachmentButton;
    public final AppCompatImageButton messageSendButton;
    public final RecyclerView messageRecyclerView;
    public final TextInputEditText messageEditText;
    public final LinearLayout messageProgressBarLayout;
    public final SomethingWentWrongBinding networkErrorView;
    /**
     * messageBottomLinearLayout is taken but not stored.
     */
    public ListSearchBinding(Object args, View root, int index, ImageButton messageActivityAttachmentFile, ImageButton messageActivityAttachmentImage, LinearLayout messageActivityAttachmentLayout, AppCompatImageButton messageAttachmentButton, LinearLayout messageBottomLinearLayout, EmptyViewBaseBinding emptyView, TextInputEditText messageEditText, LinearLayout messageProgressBarLayout, RecyclerView messageRecyclerView, AppCompatImageButton messageSendButton, SomethingWentWrongBinding networkErrorView) {
        // The assignment order differs from the parameter order, but each stored parameter lands
        // in the field with the same name.
        super(args, root, index);
        this.messageActivityAttachmentFile = messageActivityAttachmentFile;
        this.messageActivityAttachmentImage = messageActivityAttachmentImage;
        this.messageActivityAttachmentLayout = messageActivityAttachmentLayout;
        this.messageAttachmentButton = messageAttachmentButton;
        this.messageSendButton = messageSendButton;
        this.emptyView = emptyView;
        this.messageEditText = messageEditText;
        this.messageProgressBarLayout = messageProgressBarLayout;
        this.messageRecyclerView = messageRecyclerView;
        this.networkErrorView = networkErrorView;
    }

}
