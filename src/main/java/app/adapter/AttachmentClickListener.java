/*
 * Starts a download of a tapped message's attachment when the network is available, and shows a
 * no-internet snackbar on the root view when it is not.
 */
package app.adapter;

import android.view.View;

import app.utils.AppUtils;

import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.utils.NetworkUtils;

public class AttachmentClickListener implements View.OnClickListener {

    public final MessageAdapter.MessageViewHolder holder;
    public final int position;

    public AttachmentClickListener(MessageAdapter.MessageViewHolder messageViewHolder, int pos) {
        holder = messageViewHolder;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry a Message as its tag; any other tag type throws
        // ClassCastException here.
        Message message = (Message) view.getTag();
        if (NetworkUtils.isNetworkAvailable(holder.adapter().context)) {
            MessageAdapter.MessageViewHolder.downloadAttachment(holder, view.getRootView(), message.getAttachmentUrl(), position, true);
        } else
            AppUtils.showNoInternetSnackbar(holder.adapter().context, view.getRootView());
    }
}
