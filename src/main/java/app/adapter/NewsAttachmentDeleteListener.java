/*
 * Handles a delete tap on a news attachment. The tapped view's tag is the AttachmentViewHolder,
 * and its file name is looked up in the news attachment folder. An existing file is deleted only
 * when its canonical path lies inside that folder. Then the pause button is hidden and the
 * download button shown.
 */
package app.adapter;

import android.view.View;

import java.io.File;
import java.io.IOException;

import core.network.ApiClient;

public class NewsAttachmentDeleteListener implements View.OnClickListener {
    public final NewsAdapter.NewsViewHolder holder;

    public NewsAttachmentDeleteListener(NewsAdapter.NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the attachment to delete, and the buttons reset below belong to
        // that attachment.
        NewsAdapter.NewsViewHolder.AttachmentViewHolder item = (NewsAdapter.NewsViewHolder.AttachmentViewHolder) v.getTag();
        String directory = ApiClient.getAppFolderPath(holder.adapter().context2, "News Attachment");
        // The name is appended by concatenation, so the folder path must carry its own trailing
        // separator.
        File downloadedFile = new File(directory + item.fileName);
        if (downloadedFile.exists() && isInside(directory, downloadedFile)) {
            downloadedFile.delete();

        }
        // These resets run whether or not a file existed or was removed.
        item.pauseButton.setVisibility(View.GONE);
        item.downloadButton.setVisibility(View.VISIBLE);
    }

    /**
     * Any IOException while canonicalising counts as outside, so nothing is deleted.
     */
    private static boolean isInside(String directory, File file) {
        try {
            String base = new File(directory).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
