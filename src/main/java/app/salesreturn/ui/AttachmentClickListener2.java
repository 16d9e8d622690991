/*
 * Handles a tap on one row of the media list. A flagged item opens a folder by its id. If the item
 * also has a URL, a web URL is opened in an external viewer when online. Otherwise the file is
 * looked up in the "Media Attachment" folder and opened by its extension, or downloaded through
 * the adapter with the row switched to show progress. When the network check fails, a no-internet
 * snackbar is shown.
 */
package app.salesreturn.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.utils.AppUtils;

import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.utils.NetworkUtils;

import core.network.ApiClient;

import java.io.File;

public class AttachmentClickListener2 implements View.OnClickListener {

    public final MediaFragment.MediaAdapter.MediaViewHolder holder;
    public final Media media;

    public AttachmentClickListener2(MediaFragment.MediaAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        // There is no return here, so a flagged item with a non-empty URL also goes on to the URL
        // handling below.
        if (media.isFlag()) {
            holder.adapter.fragment.openFolder(media.getId());
        }
        if (!TextUtils.isEmpty(media.getUrl())) {
            if (media.getUrl().startsWith("http://") || media.getUrl().startsWith("https://")) {
                if (NetworkUtils.isNetworkAvailable(holder.adapter.fragment.context)) {
                    holder.adapter.fragment.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(media.getUrl())));
                    return;
                }
            } else {
                // The name is appended straight onto the folder path string, with no separator
                // added here.
                File file = new File(ApiClient.getAppFolderPath(v.getContext(), "Media Attachment") + media.getName());
                if (file.exists()) {
                    // Takes the text after the last dot, so "report.pdf" gives "pdf". A name with
                    // no dot gives the whole name, because lastIndexOf returns -1 and the
                    // substring starts at 0.
                    String fileExtension = media.getName().substring(media.getName().lastIndexOf(".") + 1);
                    AppUtils.openFile(v.getContext(), file, fileExtension);
                    return;
                } else if (NetworkUtils.isNetworkAvailable(holder.adapter.fragment.context)) {
                    MediaFragment.MediaAdapter.MediaViewHolder viewHolder = holder;
                    viewHolder.adapter.downloadImage(viewHolder.adapter.fragment.context, media, v, viewHolder.binding);
                    // Swaps the download icon for the progress indicator while downloadImage runs.
                    holder.binding.imageDownloadView.setVisibility(View.GONE);
                    holder.binding.downloadProgress.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached only when a network check failed, because each branch that opens or
            // downloads returns first.
            AppUtils.showNoInternetSnackbar(holder.adapter.fragment.context, v);
        }

    }
}
