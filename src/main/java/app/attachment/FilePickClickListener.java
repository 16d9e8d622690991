/*
 * Closes the attachment dialog and opens FilePickerActivity in document mode. Before launching, it
 * resets the shared FilePickerConfig singleton so no photo or document choice from an earlier pick
 * carries over. The result returns to AddComplaintActivity under request code 234, which sets it
 * apart from the photo picker's 233.
 */
package app.attachment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.notify.filepicker.FilePickerConfig;
import com.ixdato.calbebex.ui.complaint.AddComplaintActivity;
import com.ixdato.calbebex.utils.filepicker.FilePickerActivity;
import com.koopsc.action.R;

public class FilePickClickListener implements View.OnClickListener {

    public final AddComplaintActivity complaintActivity;
    public final AlertDialog dialog;

    public FilePickClickListener(AddComplaintActivity complaintActivity, AlertDialog dialog) {
        this.complaintActivity = complaintActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Bundle bundle = new Bundle();

        // Photos and documents share one limit of five, so the document cap is whatever the
        // attached photos leave free: with 2 photos attached, up to 3 documents can be chosen.
        int max_doc = (5 - complaintActivity.photoPaths.size());   // DOC
        FilePickerConfig.getInstance().getSelectedPhotos().clear();
        FilePickerConfig.getInstance().getSelectedDocs().clear();
        FilePickerConfig.getInstance().setSelectedCount(0);

        FilePickerConfig.getInstance().setMaxSelection(0);  // DOC

        FilePickerConfig.getInstance().setMaxSelection(max_doc);  // DOC
        FilePickerConfig.getInstance().setThemeRes(R.style.MessageAttachmentTheme);
        // The existing document paths go in under the SELECTED_PHOTOS key, the same key the photo
        // picker uses for its own list.
        bundle.putStringArrayList("SELECTED_PHOTOS", complaintActivity.docPaths);
        bundle.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.DOC_PICKER);
        Intent intent = new Intent(complaintActivity, FilePickerActivity.class);
        intent.putExtras(bundle);
        complaintActivity.startActivityForResult(intent, 234);
    }
}
