/*
 * Handles the result of a media file download started by MediaAdapter.downloadImage. On success,
 * it writes the response body into the "Media Attachment" folder under the media's name. It then
 * hides the progress and download views and shows the share view, matching what the adapter shows
 * for a saved file. Write errors, non-success responses and network failures all reset the row to
 * its downloadable state and report through a Snackbar.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.view.View;

import app.databinding.MediaItemBinding;
import app.net.ApiCallback;

import com.google.android.material.snackbar.Snackbar;
import com.ixdato.calbebex.model.Media;
import com.koopsc.action.R;

import core.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MediaDownloadCallback extends ApiCallback<ResponseBody> {
    /**
     * callerContext supplies the folder path and the error string; the separately passed context
     * goes to the ApiCallback base.
     */
    public final Context callerContext;
    public final Media media;
    public final View view;
    public final MediaItemBinding binding;

    public MediaDownloadCallback(final MediaFragment.MediaAdapter adapter,
                                 final Context context, final Call<ResponseBody> call,
                                 final Context callerContext, final Media media,
                                 final View view,
                                 final MediaItemBinding binding) {
        super(context, call);
        this.callerContext = callerContext;
        this.media = media;
        this.view = view;
        this.binding = binding;
    }

    @Override
    public void onSuccess(final ResponseBody response) {
        try {
            String destinationPath = ApiClient.getAppFolderPath(callerContext, "Media Attachment");
            File directory = new File(destinationPath);
            File file = new File(directory, media.getName());
            // A trailing separator is added so that a sibling folder sharing the prefix, e.g.
            // "Media Attachment2", cannot pass the startsWith check.
            String directoryPath = directory.getCanonicalPath();
            if (!directoryPath.endsWith(File.separator)) {
                directoryPath = directoryPath + File.separator;
            }
            // A name that resolves outside the folder, e.g. one containing "..", is refused; the
            // IOException lands in the catch below, which shows the failure state.
            if (!file.getCanonicalPath().startsWith(directoryPath)) {
                throw new IOException("Invalid media file name");
            }
            FileOutputStream output = new FileOutputStream(file);
            // response.bytes() reads the whole body into memory before a single write.
            output.write(response.bytes());
            output.close();

            Snackbar.make(view, R.string.string_media_download_success, Snackbar.LENGTH_LONG).show();
            binding.downloadProgress.setVisibility(View.GONE);
            binding.imageDownloadView.setVisibility(View.GONE);
            binding.imageShareView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any exception while saving resets the row: progress and share views hidden, download
            // view shown again.
            binding.downloadProgress.setVisibility(View.GONE);
            binding.imageShareView.setVisibility(View.GONE);
            binding.imageDownloadView.setVisibility(View.VISIBLE);
            Snackbar.make(view, R.string.string_media_download_fail, Snackbar.LENGTH_LONG).show();
            e.getLocalizedMessage();
        }
    }

    @Override
    public void handleOtherError(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        binding.downloadProgress.setVisibility(View.GONE);
        binding.imageShareView.setVisibility(View.GONE);
        binding.imageDownloadView.setVisibility(View.VISIBLE);
        Snackbar.make(view, R.string.string_media_download_fail, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        binding.downloadProgress.setVisibility(View.GONE);
        binding.imageShareView.setVisibility(View.GONE);
        binding.imageDownloadView.setVisibility(View.VISIBLE);
        // Network failures show the generic error text instead of the download-failed string.
        Snackbar.make(view, callerContext.getString(R.string.error_something_went_wrong), Snackbar.LENGTH_LONG).show();
    }
}
