/*
 * Dialog button handler that finishes the permissions activity with result code 1, so the caller
 * that started it for a result receives that code.
 */
package app.permission;

import android.content.DialogInterface;

import com.ixdato.calbebex.permission.PermissionsActivity;

public class PermissionCancelListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(1);
        activity.finish();
    }

}
