/*
 * Opens a downloaded news attachment with AppUtils.openFile, using the attachment's stored type.
 * The file is looked up in the news attachment folder by name, and a tap does nothing when no such
 * file exists.
 */
package app.adapter;

import android.view.View;

import java.io.File;

import app.utils.AppUtils;
import core.network.ApiClient;

public class NewsAttachmentOpenListener implements View.OnClickListener {
    public final NewsAdapter.NewsViewHolder holder;

    public NewsAttachmentOpenListener(NewsAdapter.NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NewsAdapter.NewsViewHolder.AttachmentViewHolder item = (NewsAdapter.NewsViewHolder.AttachmentViewHolder) v.getTag();
        // The name is joined to the folder path by concatenation, as in the delete listener.
        File downloadedFile = new File(ApiClient.getAppFolderPath(holder.adapter().context2, "News Attachment") + item.fileName);
        if (downloadedFile.exists()) {
            AppUtils.openFile(holder.adapter().context2, downloadedFile, item.fileType);
        }
    }
}
