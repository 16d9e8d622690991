/*
 * Requests a set of runtime permissions in a separate activity and finishes once none is reported
 * denied. The caller passes the permission names through launchForResult. onResume checks and
 * requests them, and onRequestPermissionsResult either finishes or shows a help dialog.
 * requireCheck links the two so the resume right after the system prompt does not request again at
 * once.
 */
package com.ixdato.calbebex.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.permission.OpenSettingsListener;
import app.permission.PermissionCancelListener;
import app.permission.PermissionChecker;

import com.koopsc.action.R;

public class PermissionsActivity extends AppCompatActivity {

    /**
     * Request code for the system prompt. A result with any other code skips the grant check and
     * goes straight to the help dialog.
     */
    public static final int REQUEST_CODE = 0;

    public PermissionChecker permissionChecker;

    // When false, the next onResume skips the permission check once
    public boolean requireCheck;

    /**
     * Stores the permissions under the extra key that onCreate and onResume read back. Launching
     * without that extra makes onCreate throw.
     */
    public static void launchForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("com.ixdato.koopsv3.EXTRA_PERMISSIONS", permissions);
        activity.startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            boolean allGranted;
            // Scans for an entry of -1 (PackageManager.PERMISSION_DENIED). An empty grantResults
            // array leaves allGranted true, so the activity finishes.
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                } else if (grantResults[index] == -1) {
                    allGranted = false;
                    break;
                } else {
                    index++;
                }
            }
            if (allGranted) {
                this.requireCheck = true;
                setResult(0);
                finish();
                return;
            }
        }
        // Cleared so the onResume that follows the system prompt does not request again while the
        // help dialog is up. A later resume, e.g. back from settings, checks again.
        this.requireCheck = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.string_help);
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.string_quit, new PermissionCancelListener(this));
        builder.setPositiveButton(R.string.string_settings, new OpenSettingsListener(this));
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.requireCheck) {
            String[] stringArrayExtra = getIntent().getStringArrayExtra("com.ixdato.koopsv3.EXTRA_PERMISSIONS");
            // Only permissions the checker reports denied cause a request. If none is, the
            // activity returns result 0 and ends without prompting.
            if (this.permissionChecker.hasDeniedPermission(stringArrayExtra)) {
                ActivityCompat.requestPermissions(this, stringArrayExtra, REQUEST_CODE);
                return;
            }
            setResult(0);
            finish();
            return;
        }
        // Re-arms the check, so each clearing skips exactly one resume.
        this.requireCheck = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() == null || !getIntent().hasExtra("com.ixdato.koopsv3.EXTRA_PERMISSIONS")) {
            throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
        }
        this.permissionChecker = new PermissionChecker(this);
        this.requireCheck = true;
    }
}
