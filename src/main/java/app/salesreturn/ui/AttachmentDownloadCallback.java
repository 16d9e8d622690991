/*
 * Handles the answer to an attribute attachment download. It writes the response body into the
 * app's "Attribute Attachment" folder, using the attribute value's value as the file name, and
 * then updates the attachment row's image, spinner and snackbar. The three overrides cover
 * success, other error responses and transport failure. Every path hides the progress spinner, and
 * only a completed write hides the attachment image and tags the view.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.view.View;

import core.network.ApiClient;
import app.databinding.SubAttributeBaseBinding;
import app.net.ApiCallback;

import com.google.android.material.snackbar.Snackbar;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.koopsc.action.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AttachmentDownloadCallback extends ApiCallback {

    /**
     * The value string of this attribute value becomes the file name on disk, and its object is
     * later set as the attachment view's tag.
     */
    public final AttributeValue attributeValue;
    public final SubAttributeBaseBinding binding;
    /**
     * context3 gives the app folder path and the failure message string; the context passed to
     * super goes only to the base class.
     */
    public final Context context3;

    public AttachmentDownloadCallback(Context context, Call call, Context context3, AttributeValue attributeValue, SubAttributeBaseBinding binding) {
        super(context, call);
        this.context3 = context3;
        this.attributeValue = attributeValue;
        this.binding = binding;
    }

    @Override
    public void handleOtherError(Call call, Response response) {
        response.errorBody().toString();
        binding.attachmentImage.setVisibility(View.VISIBLE);
        binding.attachmentProgress.setVisibility(View.GONE);
        Snackbar.make(binding.getRoot(), R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the call was made for a raw ResponseBody download.
        ResponseBody body = (ResponseBody) o;
        try {
            String attachmentDirectory = ApiClient.getAppFolderPath(context3, "Attribute Attachment");
            File downloadAttachmentFile = new File(new File(attachmentDirectory), attributeValue.getValue());
            // Names that resolve outside the folder, such as one starting with "../", are refused
            // here. The IOException lands in the catch below, so the user sees the fail snackbar
            // and no file is written.
            if (!isInsideDirectory(attachmentDirectory, downloadAttachmentFile)) {
                throw new IOException("Invalid attachment file name");
            }

            FileOutputStream outputStream = new FileOutputStream(downloadAttachmentFile);
            // body.bytes() reads the whole download into memory before writing it in one go.
            outputStream.write(body.bytes());
            outputStream.close();

            binding.attachmentImage.setVisibility(View.GONE);
            binding.attachmentProgress.setVisibility(View.GONE);
            // Only a completed write tags the view, so after a failed download attachmentView does
            // not carry this attribute value.
            binding.attachmentView.setTag(attributeValue);
            Snackbar.make(binding.getRoot(), R.string.news_attachment_download_success, Snackbar.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.getLocalizedMessage();
            binding.attachmentImage.setVisibility(View.VISIBLE);
            binding.attachmentProgress.setVisibility(View.GONE);
            Snackbar.make(binding.getRoot(), R.string.news_attachment_download_fail, Snackbar.LENGTH_LONG).show();
        }
    }

    private static boolean isInsideDirectory(String directory, File file) throws IOException {
        // Canonical paths resolve "." and "..". The trailing separator keeps a sibling folder
        // whose name only starts with the same text, such as "Attribute Attachment2", from passing
        // the prefix test.
        String base = new File(directory, ".").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.getLocalizedMessage();
        binding.attachmentImage.setVisibility(View.VISIBLE);
        binding.attachmentProgress.setVisibility(View.GONE);
        Snackbar.make(binding.getRoot(), context3.getString(R.string.error_something_problem), Snackbar.LENGTH_LONG).show();
    }
}
