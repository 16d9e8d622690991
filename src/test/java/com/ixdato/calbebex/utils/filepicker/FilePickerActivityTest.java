/*
 * Tests FilePickerActivity for documents (picker type 18) and photos (picker type 17), using files
 * written under Robolectric's external storage. Photos are listed through MediaIndex, registered
 * under the MediaStore authority, while documents are found on disk by their file type. The open
 * helper resets the shared FilePickerConfig and sets the selection limit, tap clicks the grid cell
 * for a file, and done presses the first menu item and reads the chosen paths from the result.
 * Each test checks that taps beyond the limit are ignored.
 */
package com.ixdato.calbebex.utils.filepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;

import app.notify.filepicker.FilePickerConfig;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    @Test
    public void documentsOnTheDeviceArePickedUpToTheMaximum() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        File report = write(new File(storage, "Download/report.pdf"));
        File sheet = write(new File(storage, "Documents/sheet.xlsx"));
        // The mp3 file is not a document type the picker lists, so only two items appear.
        write(new File(storage, "Music/song.mp3"));

        // As the complaint screen opens it: one document may still be attached.
        FilePickerActivity picker = open(18, 1, new ArrayList<String>());

        assertEquals(2, picker.recyclerView.getAdapter().getItemCount());
        tap(picker, report);
        tap(picker, sheet);

        assertEquals(Arrays.asList(report.getAbsolutePath()), done(picker, "SELECTED_DOCS"));
    }

    @Test
    public void photosOnTheDeviceArePickedBesideThoseAlreadyAttached() throws Exception {
        // As on a device, the public folders lie under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        TestApp.clearFileProviderRoots();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File first = write(new File(pictures, "first.jpg"));
        File second = write(new File(pictures, "second.jpg"));
        File third = write(new File(pictures, "third.jpg"));
        // The paths are set before the provider is registered, because its query reads them on
        // every call.
        MediaIndex.paths = Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath(), third.getAbsolutePath());
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        // Picasso's provider, as the manifest merged from its AAR starts it on a device.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.koopsc.action.com.squareup.picasso");

        // One photo is already attached and the limit is two, so only one more can be added.
        FilePickerActivity picker = open(17, 2, new ArrayList<>(Arrays.asList(first.getAbsolutePath())));

        // The camera cell comes first.
        assertEquals(4, picker.recyclerView.getAdapter().getItemCount());
        tap(picker, second);
        // The second photo fills the limit, so tapping the third photo leaves the result as the
        // first two.
        tap(picker, third);

        // The camera cell asks a camera app to write the photo into a file of the app's file provider.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // The shadow package manager is given an app that resolves the capture intent, so the
        // camera cell can start it.
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output URI points into the app's file provider, where the camera app writes the
        // photo.
        assertEquals("com.koopsc.action.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        assertEquals(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath()), done(picker, "SELECTED_PHOTOS"));
    }

    /**
     * Resets the singleton config so an earlier test's limit does not carry over, then idles the
     * main looper so posted loading work has finished before the caller inspects the grid.
     */
    private static FilePickerActivity open(int pickerType, int maxSelection, ArrayList<String> attached) {
        FilePickerConfig config = FilePickerConfig.getInstance();
        config.reset();
        config.setMaxSelection(maxSelection);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePickerActivity.class)
                .putExtra("EXTRA_PICKER_TYPE", pickerType)
                .putStringArrayListExtra("SELECTED_PHOTOS", attached);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void tap(FilePickerActivity picker, File file) {
        // Camera cells are the items that are not attachments: for photos 4 − 3 = 1, for documents
        // 2 − 2 = 0. The file's index in attachments is offset by that count.
        int cameraCells = picker.recyclerView.getAdapter().getItemCount() - picker.attachments.size();
        int index = 0;
        while (!picker.attachments.get(index).getPath().equals(file.getAbsolutePath())) {
            index++;
        }
        picker.recyclerView.findViewHolderForAdapterPosition(cameraCells + index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> done(FilePickerActivity picker, String key) {
        // Menu.FIRST is the done action, which sets RESULT_OK and puts the chosen paths under the
        // given key.
        shadowOf(picker).clickMenuItem(Menu.FIRST);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getStringArrayListExtra(key);
    }

    /**
     * Creates missing parent folders and writes one byte so the file exists and is not empty.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    /**
     * The device's media index, listing the test's photos as the media scanner would.
     */
    public static class MediaIndex extends ContentProvider {

        /**
         * Static so the test can set it before Robolectric constructs the provider.
         */
        static List<String> paths;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each row holds an id starting at 1, the path, "1" and "Pictures", in the order of
            // the requested projection; MatrixCursor requires that projection to have exactly four
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++) {
                cursor.addRow(new Object[]{i + 1, paths.get(i), "1", "Pictures"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to set up, and returning true lets the provider load.
            return true;
        }

        /**
         * Type lookups and writes are not supported: they return null or zero and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
