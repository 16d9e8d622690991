/*
 * Closes the attachment dialog and opens FilePickerActivity in media mode. Before launching, it
 * clears the shared FilePickerConfig selections and sets a photo cap. The result returns to
 * AddComplaintActivity under request code 233, while the document picker uses 234.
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

public class PhotoPickClickListener implements View.OnClickListener {

    public final AddComplaintActivity complaintActivity;
    public final AlertDialog dialog;

    public PhotoPickClickListener(AddComplaintActivity complaintActivity, AlertDialog dialog) {
        this.complaintActivity = complaintActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Bundle bundle = new Bundle();

        // The cap is five minus the documents already attached: with 4 documents only 1 photo may
        // be picked, and with 5 the cap is 0.
        int max_photo = (5 - complaintActivity.docPaths.size());  // Photo
        // The config is a process-wide singleton also used by the document picker, so its
        // selections and count are cleared before every launch.
        FilePickerConfig.getInstance().getSelectedPhotos().clear();
        FilePickerConfig.getInstance().getSelectedDocs().clear();
        FilePickerConfig.getInstance().setSelectedCount(0);

        FilePickerConfig.getInstance().setMaxSelection(0);  // Photo

        FilePickerConfig.getInstance().setMaxSelection(max_photo);  // Photo
        FilePickerConfig.getInstance().setThemeRes(R.style.MessageAttachmentTheme);
        bundle.putStringArrayList("SELECTED_PHOTOS", complaintActivity.photoPaths);
        bundle.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.MEDIA_PICKER);
        Intent intent = new Intent(complaintActivity, FilePickerActivity.class);
        intent.putExtras(bundle);
        complaintActivity.startActivityForResult(intent, 233);
    }
}
