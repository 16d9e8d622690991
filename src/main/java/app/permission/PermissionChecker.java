/*
 * Checks runtime permission status for the current process id and uid through the given context.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class PermissionChecker {

    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true as soon as any listed permission is denied, and false when all are granted or
     * none are passed. A null entry throws only if no earlier entry was already found denied.
     */
    public boolean hasDeniedPermission(String... permissions) {
        for (String permission : permissions) {
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED)
                return true;
        }
        return false;
    }

}
