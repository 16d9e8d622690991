/*
 * Hands a message's attachment file and type to AppUtils.openFile; these come from the
 * MessageViewHolder set as the clicked view's tag, while the context comes from the holder given
 * at construction.
 */
package app.adapter;

import android.view.View;

import app.utils.AppUtils;

public class ItemTagClickListener implements View.OnClickListener {

    public final MessageAdapter.MessageViewHolder holder;

    public ItemTagClickListener(MessageAdapter.MessageViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        MessageAdapter.MessageViewHolder holders = (MessageAdapter.MessageViewHolder) view.getTag();

        AppUtils.openFile(holder.adapter().context, holders.attachmentFile, holders.attachmentType);
    }

}
