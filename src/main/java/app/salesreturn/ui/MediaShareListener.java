/*
 * Click handler for a media row's share view. If the device reports a network connection, it
 * builds an ACTION_SEND intent carrying the media name as text and the saved copy from the "Media
 * Attachment" folder as a content URI, then opens a chooser. Otherwise it shows the no-internet
 * Snackbar.
 */
package app.salesreturn.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.utils.AppUtils;

import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.utils.NetworkUtils;

import core.network.ApiClient;

import java.io.File;

public class MediaShareListener implements View.OnClickListener {
    public final MediaFragment.MediaAdapter.MediaViewHolder holder;
    public final Media media;

    public MediaShareListener(final MediaFragment.MediaAdapter.MediaViewHolder holder, final Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(final View v) {
        if (NetworkUtils.isNetworkAvailable(v.getContext())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("*/*");
            // The read grant lets the receiving app open the content URI without its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, media.getName());

            String destinationPath = ApiClient.getAppFolderPath(v.getContext(), "Media Attachment") + media.getName();
            // The authority is the package name plus ".fileprovider"; getUriForFile throws if the
            // path lies outside the provider's configured folders.
            Uri fileUri = FileProvider.getUriForFile(v.getContext(), v.getContext().getApplicationContext().getPackageName() + ".fileprovider", new File(destinationPath));
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            v.getContext().startActivity(Intent.createChooser(intent, "Share"));
        } else {
            AppUtils.showNoInternetSnackbar(v.getContext(), v);
        }
    }
}
