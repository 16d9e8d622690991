/*
 * Receives the result of a message attachment download queued by
 * MessageViewHolder.downloadAttachment. On success it writes the body into the message attachment
 * folder under the attachment's server name. It then asks the adapter to rebind the stored
 * position and hides the progress, button and background of the half chosen by isAccountMessage.
 * An error response or a transport failure shows a snackbar and puts the download button back so
 * the user can retry.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.koopsc.action.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.net.ApiCallback;
import core.network.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MessageAttachmentDownloadCallback extends ApiCallback {
    public final View anchorView;
    public final boolean isAccountMessage;
    public final String fileName;
    public final MessageAdapter.MessageViewHolder holder;
    /**
     * This is the adapter index captured at bind time, not re-read when the response arrives.
     */
    public final int position;

    public MessageAttachmentDownloadCallback(MessageAdapter.MessageViewHolder holder, Context context, Call call, View anchorView, boolean isAccountMessage, String fileName, int position) {
        super(context, call);
        this.holder = holder;
        this.anchorView = anchorView;
        this.isAccountMessage = isAccountMessage;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void handleOtherError(Call call, Response response) {
        // On an error response the progress spinner goes and the button and background return,
        // leaving the row as it was before the tap.
        Snackbar.make(anchorView, R.string.string_message_attachment_download_failed, Snackbar.LENGTH_LONG).show();
        if (isAccountMessage) {
            holder.binding.accountDownloadProgress.setVisibility(View.GONE);
            holder.binding.accountDownloadButton.setVisibility(View.VISIBLE);
            holder.binding.receiverBackground.setVisibility(View.VISIBLE);
        } else {
            holder.binding.userDownloadProgress.setVisibility(View.GONE);
            holder.binding.senderBackground.setVisibility(View.VISIBLE);
            holder.binding.userDownloadButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuccess(Object response) {
        ResponseBody body = (ResponseBody) response;
        try {
            // This is the same folder name used in MessageAdapter's constructor, so the rebound
            // row finds the saved file with exists().
            File directory = new File(ApiClient.getAppFolderPath(holder.adapter().context, "Message Attachment"));
            // A name that would resolve outside the folder throws here and ends in the failure
            // snackbar below.
            File downloadedFile = resolveInside(directory, fileName);
            FileOutputStream out = new FileOutputStream(downloadedFile);
            // body.bytes() reads the whole response into memory before the single write.
            out.write(body.bytes());
            out.close();
            // The rebind makes onBindViewHolder take its on-disk branch for this position.
            holder.adapter().notifyItemChanged(position);

            Snackbar.make(anchorView, R.string.string_message_attachment_download_success, Snackbar.LENGTH_LONG).show();
            if (isAccountMessage) {
                holder.binding.accountDownloadProgress.setVisibility(View.GONE);
                holder.binding.accountDownloadButton.setVisibility(View.GONE);
                holder.binding.receiverBackground.setVisibility(View.GONE);
            } else {
                holder.binding.userDownloadProgress.setVisibility(View.GONE);
                holder.binding.userDownloadButton.setVisibility(View.GONE);
                holder.binding.senderBackground.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Snackbar.make(anchorView, R.string.string_message_attachment_download_failed, Snackbar.LENGTH_LONG).show();
            e.getLocalizedMessage();
        }
    }

    /**
     * Compares canonical paths. Example: folder "/d/att" with name "../x" resolves to "/d/x",
     * which does not start with "/d/att/", so it throws; "a.jpg" gives "/d/att/a.jpg" and passes.
     * The trailing separator stops a sibling such as "/d/att2/x" from matching.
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
    public void onFailure(Call call, Throwable t) {
        // A transport failure, with no HTTP response, uses the generic error text instead of the
        // download-failed one.
        Snackbar.make(anchorView, R.string.error_something_problem, Snackbar.LENGTH_LONG).show();

        if (isAccountMessage) {
            holder.binding.accountDownloadProgress.setVisibility(View.GONE);
            holder.binding.receiverBackground.setVisibility(View.VISIBLE);
            holder.binding.accountDownloadButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.userDownloadProgress.setVisibility(View.GONE);
            holder.binding.senderBackground.setVisibility(View.VISIBLE);
            holder.binding.userDownloadButton.setVisibility(View.VISIBLE);
        }
    }
}
