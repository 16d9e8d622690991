/*
 * Dialog button handler that opens the system app-details screen for the activity's own package,
 * where the user can grant permissions by hand; the "package:" URI is built from the activity's
 * package name.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixdato.calbebex.permission.PermissionsActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public OpenSettingsListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // open the system settings page of this app
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

}
