/*
 * Handles a tap on the complaint screen's attachment control. It first checks both external
 * storage permissions for the running process, and if either is denied it hands off to
 * PermissionsActivity instead of showing anything. Once both are granted, it inflates a two-option
 * layout into a dialog. The image and file rows are wired to PhotoPickClickListener and
 * FilePickClickListener, and both receive the same dialog so they can dismiss it before opening
 * the picker.
 */
package app.attachment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ixdato.calbebex.permission.PermissionsActivity;
import com.ixdato.calbebex.ui.complaint.AddComplaintActivity;
import com.koopsc.action.R;

public class AttachmentClickListener implements View.OnClickListener {

    public final AddComplaintActivity.AttachmentAdapter attachmentHandler;

    public AttachmentClickListener(AddComplaintActivity.AttachmentAdapter attachmentHandler) {
        this.attachmentHandler = attachmentHandler;
    }

    @Override
    public void onClick(View view) {
        AddComplaintActivity addComplaintActivity = attachmentHandler.complaintActivity;
        Context context = addComplaintActivity.context;

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Set as soon as one permission is found denied. The loop stops there, so READ is checked
        // before WRITE and a single denial is enough.
        boolean permissionEacked = false;

        for (String permission : permissions) {
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                permissionEacked = true;
                break;
            }
        }

        if (permissionEacked) {
            // Request code 0 lets AddComplaintActivity recognise this permission result. The
            // picker dialog is not shown on this tap.
            PermissionsActivity.launchForResult(addComplaintActivity, 0, permissions);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(addComplaintActivity);
            LayoutInflater inflater = LayoutInflater.from(addComplaintActivity);
            View inflatedLayout = inflater.inflate(R.layout.row_attribute_image_view, null, false);

            LinearLayout imageLayout = inflatedLayout.findViewById(R.id.image_attachment_layout);
            LinearLayout fileLayout = inflatedLayout.findViewById(R.id.file_attachment_layout);

            alertDialogBuilder.setView(inflatedLayout);

            // The dialog is created before the row listeners are attached because each listener
            // keeps this instance and calls dismiss on it.
            AlertDialog imageDialog = alertDialogBuilder.create();

            imageLayout.setOnClickListener(new PhotoPickClickListener(addComplaintActivity, imageDialog));
            fileLayout.setOnClickListener(new FilePickClickListener(addComplaintActivity, imageDialog));

            imageDialog.show();
        }
    }
}
