/*
 * Checks the add-complaint form: saving a complaint with a document, its later upload with the
 * file and its activity log, the required type and message, and the shared limit of five photos
 * and documents. Each test starts from the form opened out of the complaint list; attachments are
 * chosen through the file picker, whose result is delivered by hand. A saved complaint is kept
 * locally without a server id until a sync sends it and brings back its id and serial number.
 */
package com.ixdato.calbebex.ui.complaint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.notify.filepicker.FilePickerConfig;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.ComplaintListFragment;
import app.salesreturn.ui.ComplaintListFragmentTest;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.utils.filepicker.FilePickerActivity;
import com.koopsc.action.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    /**
     * Set by openForm before each test; list stays open under the form so later steps can find the
     * synced complaint in it.
     */
    private NavigationActivity main;
    private ComplaintListFragment list;
    private AddComplaintActivity form;

    /** Logs in, opens the complaints and taps the add button. */
    @Before
    public void openForm() throws Exception {
        main = TestApp.loggedIn();
        // Read permission on external storage is granted before the form opens, so attachments
        // there can be used.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        list = ComplaintListFragmentTest.openComplaints(main);
        list.binding.addNewButton.performClick();
        form = TestApp.next(AddComplaintActivity.class);
    }

    /**
     * Writes a UTF-8 file in the external storage directory, where the picker's paths point.
     */
    private static File file(String name, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Taps "Attach file" and chooses photos or documents; the picker answers with the given files.
     */
    private void pick(boolean photos, File... files) {
        // The last adapter position is the "Attach file" row, so a holder bound there opens the
        // attachment dialog.
        AddComplaintActivity.AttachmentAdapter.AttachmentViewHolder row = form.attachmentAdapter.createViewHolder(form.binding.recyclerView, 0);
        form.attachmentAdapter.bindViewHolder(row, form.attachmentAdapter.getItemCount() - 1);
        row.layout.performClick();
        // The dialog offers images or files; the choice decides which request the picker is
        // started with.
        ShadowDialog.getLatestDialog().findViewById(photos ? R.id.image_attachment_layout : R.id.file_attachment_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Photos use request code 233 and documents 234.
        assertEquals(photos ? 233 : 234, picker.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        // The result carries the paths under SELECTED_PHOTOS or SELECTED_DOCS to match the
        // request.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(photos ? "SELECTED_PHOTOS" : "SELECTED_DOCS", paths));
    }

    /**
     * Returns a cursor on the local complaint with that message, already moved to its first row;
     * the caller must close it.
     */
    private static Cursor localComplaint(String message) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "complaint").build(), null, "message = ?", new String[]{message}, null);
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void aComplaintWithADocumentIsStoredUploadedListedAndLoggedAsDone() throws Exception {
        // Spinner position 1 is sent to the server as complaint_type_id 1.
        form.binding.spinner.setSelection(1);
        form.binding.messageEditText.setText("Seal broken on arrival");
        pick(false, file("seal.pdf", "%PDF seal photo report"));
        // One document plus the "Attach file" row gives two items.
        assertEquals(2, form.attachmentAdapter.getItemCount());
        form.findViewById(R.id.complaint_add_button).performClick();
        // Adding a valid complaint finishes the form.
        assertTrue(form.isFinishing());

        // Stored here without a server id, with its attachment copied under a new name.
        Cursor stored = localComplaint("Seal broken on arrival");
        assertTrue(stored.isNull(stored.getColumnIndex("id")));
        assertEquals("open", stored.getString(stored.getColumnIndex("complaint_status")));
        // The local _id links the complaint to its attachment rows.
        String localId = stored.getString(stored.getColumnIndex("_id"));
        stored.close();
        Cursor attachment = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, null, "_complaint_id = ?", new String[]{localId}, null);
        assertTrue(attachment.moveToFirst());
        // The stored name of the copy is what the upload uses on the server.
        String name = attachment.getString(attachment.getColumnIndex("name"));
        attachment.close();

        // The sync sends it with its file and brings back its id and number.
        TestApp.runRequestedSync();
        // The sync runs in the background; the wait re-queries until the local row has a server
        // id.
        TestApp.waitFor(() -> {
            Cursor synced = localComplaint("Seal broken on arrival");
            boolean hasId = !synced.isNull(synced.getColumnIndex("id"));
            synced.close();
            return hasId;
        });
        Cursor synced = localComplaint("Seal broken on arrival");
        int id = synced.getInt(synced.getColumnIndex("id"));
        String serialNo = synced.getString(synced.getColumnIndex("serial_no"));
        // The serial number is "CP-" followed by the server id, such as CP-7 for id 7.
        assertEquals("CP-" + id, serialNo);
        synced.close();
        JsonObject uploaded = TestApp.serverRow("complaint", "message", "Seal broken on arrival");
        assertEquals(1, uploaded.get("complaint_type_id").getAsInt());
        // The server holds the document's exact bytes under the copied name.
        assertArrayEquals("%PDF seal photo report".getBytes(StandardCharsets.UTF_8), TestApp.server().file("complaint", name));
        TestApp.waitFor(() -> ComplaintListFragmentTest.position(list, serialNo) >= 0);

        // Its creation is logged as done, sent with it, and shown on its activity tab.
        JsonObject logged = TestApp.serverRow("activity", "module", "complaint", "module_id", id, "activity", "Complaint :module_name generated.");
        assertEquals(1, logged.get("done_status").getAsInt());
        ComplaintListFragmentTest.row(list, serialNo).binding.rootLayout.performClick();
        ComplaintDetailActivity details = TestApp.next(ComplaintDetailActivity.class);
        TestApp.tab(details, details.binding.viewPager, ActivityLogFragment.class);
        // ActivityLogFragment's list, adapter and binding are static, so they are read from the
        // class after the tab is shown.
        TestApp.waitFor(() -> ActivityLogFragment.activities.size() == 1);
        RecyclerView.ViewHolder entry = ActivityLogFragment.adapter.createViewHolder(ActivityLogFragment.binding.recyclerView, 0);
        ActivityLogFragment.adapter.bindViewHolder(entry, 0);
        // The :module_name placeholder is shown as the complaint's serial number.
        assertEquals("Complaint " + serialNo + " generated.", ((ActivityLogFragment.ActivityAdapter.ActivityViewHolder) entry).binding.nameText.getText().toString());

        // Found on the server it has the server's own log of its creation too: both show when it
        // was made, in the device's time.
        ComplaintDetailActivity found = Robolectric.buildActivity(ComplaintDetailActivity.class,
                new Intent(TestApp.app(), ComplaintDetailActivity.class).putExtra("filter_status", true).putExtra("id", id)).setup().get();
        TestApp.tab(found, found.binding.viewPager, ActivityLogFragment.class);
        assertEquals(2, ActivityLogFragment.activities.size());
        for (int i = 0; i < 2; i++) {
            ActivityLogFragment.adapter.bindViewHolder(entry, i);
            String done = ((ActivityLogFragment.ActivityAdapter.ActivityViewHolder) entry).binding.dateText.getText().toString();
            // The date follows the last " on " and is parsed as, for example, "08 Dec, 2026 03:15
            // PM"; it must lie within 120000 ms, two minutes, of now in the device's time.
            long shown = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH).parse(done.substring(done.lastIndexOf(" on ") + 4)).getTime();
            assertTrue(done, Math.abs(System.currentTimeMillis() - shown) < 120000);
        }
    }

    @Test
    public void typeAndMessageAreRequired() {
        form.binding.messageEditText.setText("No type chosen");
        // Without a type, addComplaint returns false and only shows a toast.
        assertFalse(form.addComplaint());
        assertEquals("Select complaint type", ShadowToast.getTextOfLatestToast());

        form.binding.spinner.setSelection(2);
        // A message of spaces only counts as empty and sets an error on the message field.
        form.binding.messageEditText.setText("  ");
        assertFalse(form.addComplaint());
        assertEquals("Enter message", form.binding.messageLayout.getError().toString());

        assertFalse(form.isFinishing());
        // Neither attempt left a local complaint without a server id.
        Cursor stored = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "complaint").build(), null, "id IS NULL", null, null);
        assertEquals(0, stored.getCount());
        stored.close();
    }

    @Test
    public void photosAndDocumentsShareALimitOfFive() throws Exception {
        // Three documents first, so only two of the five slots are left for photos.
        pick(false, file("a.pdf", "a"), file("b.pdf", "b"), file("c.pdf", "c"));
        // With three documents attached, at most two photos can be picked.
        pick(true, file("d.jpg", "d"), file("e.jpg", "e"));
        // The picker was started allowing 2 selections, that is 5 minus the 3 documents attached.
        assertEquals(2, FilePickerConfig.getInstance().getMaxSelection());
        // Five attached: no "Attach file" row is left.
        assertEquals(5, form.attachmentAdapter.getItemCount());
        // With five attached, paths holds all of them, photos and documents together.
        assertEquals(5, form.attachmentAdapter.paths().size());

        AddComplaintActivity.AttachmentAdapter.AttachmentViewHolder row = form.attachmentAdapter.createViewHolder(form.binding.recyclerView, 0);
        form.attachmentAdapter.bindViewHolder(row, 0);
        // Position 0 holds the first photo, d.jpg, so removing it leaves e.jpg and the three
        // documents.
        row.removeView.performClick();
        assertEquals(Arrays.asList("e.jpg"), names(form.photoPaths));
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), names(form.docPaths));
        // Four attached: the "Attach file" row is back.
        assertEquals(5, form.attachmentAdapter.getItemCount());
    }

    /**
     * Keeps only the file names so the lists compare without the storage directory.
     */
    private static ArrayList<String> names(ArrayList<String> paths) {
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        return names;
    }
}
