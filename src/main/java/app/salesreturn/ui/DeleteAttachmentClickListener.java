/*
 * Handles a click that removes a downloaded complaint attachment from the "Complaint Attachment"
 * app folder. It then puts the row back into its not-downloaded state, with the download button
 * shown and the spinner hidden.
 */
package app.salesreturn.ui;

import android.view.View;

import app.salesreturn.ui.ComplaintDetailFragment.ComplaintAttachmentAdapter;
import core.network.ApiClient;

import java.io.File;
import java.io.IOException;

public class DeleteAttachmentClickListener implements View.OnClickListener {

    public final ComplaintAttachmentAdapter outer;

    public final String fileName;
    public final ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder;

    public DeleteAttachmentClickListener(ComplaintAttachmentAdapter outer, String fileName, ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder holder) {
        this.outer = outer;
        this.fileName = fileName;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String attachmentDirectory = ApiClient.getAppFolderPath(outer.fragment.context, "Complaint Attachment");
        File attachmentFile = new File(attachmentDirectory, fileName);
        // Only a file that exists and whose canonical path is inside the folder is deleted. The
        // row is reset below whether or not anything was deleted.
        if (isInsideDirectory(attachmentDirectory, attachmentFile) && attachmentFile.exists()) {
            attachmentFile.delete();
        }

        holder.binding.attachmentDownload.setVisibility(View.VISIBLE);
        holder.binding.attachmentProgress.setVisibility(View.GONE);
    }

    /**
     * Unlike the callbacks' copies, this version catches IOException and answers false, so a path
     * that cannot be resolved is never deleted.
     */
    private static boolean isInsideDirectory(String directory, File file) {
        try {
            String base = new File(directory, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
