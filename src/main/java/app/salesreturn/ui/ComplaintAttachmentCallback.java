/*
 * Finishes a complaint attachment download. It writes the body to the "Complaint Attachment" app
 * folder under the given file name, sets the row's pause, progress and download views, and shows a
 * snackbar anchored to the clicked view. On success the download button stays hidden because the
 * file is now local. Every other outcome shows it again so the user can retry. A file name that
 * resolves outside the folder is refused before anything is written.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.view.View;

import app.salesreturn.ui.ComplaintDetailFragment.ComplaintAttachmentAdapter;
import core.network.ApiClient;

import com.google.android.material.snackbar.Snackbar;
import com.koopsc.action.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.net.ApiCallback;

public class ComplaintAttachmentCallback extends ApiCallback {

    /**
     * context4 builds the folder path and the failure message. The holder kept is the last
     * constructor argument; the first holder argument is not stored.
     */
    public final Context context4;
    public final String fileName;
    public final View view;
    public final ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder;

    public ComplaintAttachmentCallback(ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder, Context context, Call call, Context context4, String fileName, View view, ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder2) {
        super(context, call);
        this.context4 = context4;
        this.fileName = fileName;
        this.view = view;
        this.holder = holder2;
    }

    @Override
    public void handleOtherError(Call call, Response response) {
        Snackbar.make(view, R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
        holder.binding.attachmentPause.setVisibility(View.GONE);
        holder.binding.attachmentProgress.setVisibility(View.GONE);
        holder.binding.attachmentDownload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object o) {
        ResponseBody body = (ResponseBody) o;
        String attachmentDirectory = ApiClient.getAppFolderPath(context4, "Complaint Attachment");
        File downloadAttachmentFile = new File(attachmentDirectory, fileName);
        // It starts false so the catch can tell whether the path was checked and found inside the
        // folder before it deletes anything.
        boolean insideDirectory = false;

        try {
            // Canonicalising can itself throw IOException, and insideDirectory then stays false.
            insideDirectory = isInsideDirectory(attachmentDirectory, downloadAttachmentFile);
            if (!insideDirectory) {
                throw new IOException("Invalid attachment file name");
            }
            FileOutputStream outputStream = new FileOutputStream(downloadAttachmentFile);
            outputStream.write(body.bytes());
            outputStream.close();

            Snackbar.make(view, R.string.news_attachment_download_success, Snackbar.LENGTH_LONG).show();

            holder.binding.attachmentPause.setVisibility(View.GONE);
            holder.binding.attachmentDownload.setVisibility(View.GONE);
            holder.binding.attachmentProgress.setVisibility(View.GONE);
        } catch (Exception exception) {
            // A partly written file is removed so that a later existence check does not find a
            // truncated attachment. The insideDirectory guard keeps the delete from touching a
            // path outside the folder.
            if (insideDirectory && downloadAttachmentFile.exists()) {
                downloadAttachmentFile.delete();
            }
            Snackbar.make(view, R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
            exception.getLocalizedMessage();

            holder.binding.attachmentPause.setVisibility(View.GONE);
            holder.binding.attachmentDownload.setVisibility(View.VISIBLE);
            holder.binding.attachmentProgress.setVisibility(View.GONE);
        }
    }

    private static boolean isInsideDirectory(String directory, File file) throws IOException {
        // The canonical form resolves "..": a name "../a.pdf" ends up in the folder's parent,
        // fails the prefix test, and nothing is written. The added separator keeps a sibling
        // folder such as "Complaint Attachment2" from matching.
        String base = new File(directory, ".").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        holder.binding.attachmentPause.setVisibility(View.GONE);
        holder.binding.attachmentProgress.setVisibility(View.GONE);
        holder.binding.attachmentDownload.setVisibility(View.VISIBLE);

        // Transport failures show a generic message rather than the download-fail string used for
        // error responses.
        Snackbar.make(view, context4.getString(R.string.error_something_went_wrong), Snackbar.LENGTH_LONG).show();
    }
}
