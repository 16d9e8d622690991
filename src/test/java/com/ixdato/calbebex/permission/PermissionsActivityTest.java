/*
 * Launches PermissionsActivity with the camera permission in its extra and checks both outcomes.
 * When the permission is already granted, the activity finishes at once with result code 0. When
 * it is denied, a dialog's positive button opens the app's details page in the settings, and the
 * permission is asked for again once the user returns. Robolectric's ShadowActivity keeps the last
 * permission request, so a different request object shows that a new request was made.
 */
package com.ixdato.calbebex.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    /**
     * The same array is passed in the extra and compared against the requests, so the activity
     * must ask for exactly what it was given.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private static ActivityController<PermissionsActivity> launch() {
        // The extra key must match the one the activity reads, or it would ask for nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class)
                .putExtra("com.ixdato.koopsv3.EXTRA_PERMISSIONS", CAMERA);
        // setup runs create, start and resume, so any first permission request has already been
        // made when this returns.
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
    }

    @Test
    public void grantedPermissionsLetTheCallerGoOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        PermissionsActivity activity = launch().get();

        assertTrue(activity.isFinishing());
        // An all-granted launch ends with result code 0, so a caller has to treat 0 as permission
        // to go on.
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void deniedPermissionsAreAskedForAgainAfterTheSettings() {
        ActivityController<PermissionsActivity> controller = launch();
        ShadowActivity.PermissionsRequest first = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(CAMERA, first.requestedPermissions);

        // The denial is fed straight into the callback with request code 0, standing in for the
        // system prompt's answer.
        controller.get().onRequestPermissionsResult(0, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's queued work run, so the settings intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // The permission prompt closes, then the user comes back from the settings.
        controller.pause().resume();
        // Only after this second pause and resume is a new request expected.
        controller.pause().resume();

        ShadowActivity.PermissionsRequest again = shadowOf(controller.get()).getLastRequestedPermission();
        // The shadow keeps the most recent request object, so a different instance proves the
        // activity asked again rather than the first request still being recorded.
        assertNotSame(first, again);
        assertArrayEquals(CAMERA, again.requestedPermissions);
    }
}
