/*
 * Opens an attachment file for a message row, taking the file and type from the MessageViewHolder
 * stored as the clicked view's tag and only the context from the holder given at construction.
 */
package app.adapter;

import android.view.View;

import app.utils.AppUtils;

public class TagClickListener implements View.OnClickListener {

    public final MessageAdapter.MessageViewHolder holder;

    public TagClickListener(MessageAdapter.MessageViewHolder viewHolder) {
        holder = viewHolder;
    }


    @Override
    public void onClick(View view) {
        MessageAdapter.MessageViewHolder holders = (MessageAdapter.MessageViewHolder) view.getTag();
        AppUtils.openFile(holder.adapter().context, holders.attachmentFile, holders.attachmentType);
    }
}
