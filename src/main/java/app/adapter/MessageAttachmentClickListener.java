/*
 * Handles a tap on the user-side download button: when the network is available it starts
 * MessageViewHolder.downloadAttachment for the tagged Message's server attachment name with
 * isAccountMessage false, otherwise it shows the no-internet snackbar.
 */
package app.adapter;

import android.view.View;

import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.utils.NetworkUtils;

import app.utils.AppUtils;

public class MessageAttachmentClickListener implements View.OnClickListener {
    public final MessageAdapter.MessageViewHolder holder;
    public final int position;

    public MessageAttachmentClickListener(MessageAdapter.MessageViewHolder messageViewHolder, int position) {
        this.holder = messageViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Message attached when the row was bound with no file on disk.
        Message item = (Message) v.getTag();
        if (NetworkUtils.isNetworkAvailable(holder.adapter().context)) {
            // The root view becomes the snackbar anchor for the download result.
            MessageAdapter.MessageViewHolder.downloadAttachment(holder, v.getRootView(), item.getAttachmentUrl(), position, false);
        } else
            AppUtils.showNoInternetSnackbar(holder.adapter().context, v.getRootView());

    }
}
