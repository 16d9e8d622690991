/*
 * Retrofit callback for a news attachment download started by NewsAttachmentDownloadClickListener.
 * A successful response with a body is written into the news attachment folder under the holder's
 * file name, and the progress, download and pause controls are all hidden. Each failure path (null
 * body, write error, unsuccessful HTTP status or transport failure) shows a snackbar, hides
 * progress and pause, and restores the download button for a retry.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.koopsc.action.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import core.network.ApiClient;

public class NewsAttachmentDownloadCallback implements Callback<ResponseBody> {
    /**
     * Despite its name this holds the NewsAdapter; only its context2 is read, for the folder path
     * and strings.
     */
    public final NewsAdapter fragment;
    public final NewsAdapter.NewsViewHolder.AttachmentViewHolder holder;
    public final View anchorView;


    public NewsAttachmentDownloadCallback(NewsAdapter fragment, NewsAdapter.NewsViewHolder.AttachmentViewHolder holder, View anchorView) {
        this.fragment = fragment;
        this.holder = holder;
        this.anchorView = anchorView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                File directory = new File(ApiClient.getAppFolderPath(fragment.context2, "News Attachment"));
                // The containment check matches the message callback's: a name escaping the folder
                // throws into the catch below.
                File downloadedFile = resolveInside(directory, holder.fileName);
                // Opening the stream creates or truncates the file before the body is checked,
                // which is why the null-body branch deletes it.
                FileOutputStream out = new FileOutputStream(downloadedFile);
                if (response.body() != null) {
                    out.write(response.body().bytes());

                    Snackbar.make(anchorView, R.string.news_attachment_download_success, Snackbar.LENGTH_LONG).show();
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.pauseButton.setVisibility(View.GONE);
                    // The stream is closed only on this branch, after the views are updated.
                    out.close();
                } else {
                    // Removes the empty file just created, so the open listener cannot find a
                    // zero-byte attachment.
                    downloadedFile.delete();
                    Snackbar.make(anchorView, R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.pauseButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Snackbar.make(anchorView, R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
                Log.d(CursorRecyclerAdapter.TAG, "onResponse: " + e.getLocalizedMessage());
                holder.progressBar.setVisibility(View.GONE);
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.pauseButton.setVisibility(View.GONE);
            }
        } else {
            // A non-2xx status writes nothing and leaves any earlier file untouched.
            Snackbar.make(anchorView, R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
            holder.progressBar.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: folder "/n/att" with name "x.pdf" passes; "../x.pdf" resolves outside "/n/att/" and
     * throws.
     */
    private static File resolveInside(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String base = directory.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The transport failure resets the same three controls as the error paths in onResponse.
        holder.progressBar.setVisibility(View.GONE);
        holder.pauseButton.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        Snackbar.make(anchorView, fragment.context2.getString(R.string.error_something_problem), Snackbar.LENGTH_LONG).show();
    }

}
