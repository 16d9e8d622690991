/*
 * Robolectric tests for the complaint detail screen, which is reached in two ways: by tapping a
 * row in the complaint list, or by starting the activity directly with an id and the filter flag.
 * The first test follows one attachment through download, opening in a viewer and deletion. At
 * each step it checks the file on disk and the visibility of the download button. The second test
 * checks that the complaint is shown from the server's copy without being written to the local
 * content provider, and that its activity tab shows the no-log message. Both tests rely on TestApp
 * for login, the fake server and waiting on background work.
 */
package com.ixdato.calbebex.ui.complaint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.ComplaintDetailFragment;
import app.salesreturn.ui.ComplaintListFragment;
import app.salesreturn.ui.ComplaintListFragmentTest;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import core.network.ApiClient;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailActivityTest {

    /**
     * Counts the rows the content provider returns for one table, which is named through the
     * "tables" query parameter on the record URI. The cursor is closed before the count is
     * returned, so repeated calls leave no cursor open.
     */
    private static int localRows(String table) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", table).build(), null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void detailFromTheListDownloadsOpensAndDeletesTheAttachment() throws Exception {
        // Read access to storage is granted up front so the download and open steps are not
        // stopped by a permission request.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ComplaintListFragment list = ComplaintListFragmentTest.openComplaints(TestApp.loggedIn());
        // This click is what starts the detail activity that TestApp.next picks up below.
        ComplaintListFragmentTest.row(list, "CP-1").binding.rootLayout.performClick();

        ComplaintDetailActivity details = TestApp.next(ComplaintDetailActivity.class);
        // The detail fragment sits in a view pager tab, and TestApp.tab selects that tab so the
        // fragment's binding is filled before the asserts run.
        ComplaintDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, ComplaintDetailFragment.class);
        assertEquals("#CP-1", fragment.binding.serialNoView.getText().toString());
        assertEquals("Damaged goods", fragment.binding.typeView.getText().toString());
        assertEquals("Two packets arrived torn.", fragment.binding.messageView.getText().toString());
        assertEquals(1, fragment.attachments.size());

        // A view holder is created and bound by hand for position 0, which gives the test a bound
        // attachment row without waiting for the RecyclerView to lay itself out.
        ComplaintDetailFragment.ComplaintAttachmentAdapter attachments = (ComplaintDetailFragment.ComplaintAttachmentAdapter) fragment.binding.attachmentsList.getAdapter();
        ComplaintDetailFragment.ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder attachment = attachments.createViewHolder(fragment.binding.attachmentsList, 0);
        attachments.bindViewHolder(attachment, 0);
        assertEquals(View.VISIBLE, attachment.binding.attachmentDownload.getVisibility());

        // Downloaded from the server into the complaint attachment folder...
        attachment.binding.attachmentDownload.performClick();
        // The expected path is built with the same ApiClient folder call and the attachment's file
        // name, so the test checks the bytes landed where the screen looks for them.
        File file = new File(ApiClient.getAppFolderPath(TestApp.app(), "Complaint Attachment"), "damage.png");
        // The download completes asynchronously, so the test waits for both the file and the
        // hidden progress bar before reading it.
        TestApp.waitFor(() -> file.exists() && attachment.binding.attachmentProgress.getVisibility() == View.GONE);
        assertArrayEquals(TestApp.server().file("complaint", "damage.png"), Files.readAllBytes(file.toPath()));
        assertEquals(View.GONE, attachment.binding.attachmentDownload.getVisibility());

        // ...then opened in another app...
        attachment.binding.attachmentImage.performClick();
        Intent open = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());

        // ...and deleted again, which brings the download button back.
        attachment.binding.attachmentPause.performClick();
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, attachment.binding.attachmentDownload.getVisibility());
    }

    @Test
    public void aComplaintFoundOnTheServerIsFetchedByItsIdAndItsUndoneActivityIsNotLogged() throws Exception {
        TestApp.loggedIn();
        // The "filter_status" flag together with an id makes the activity load complaint 1 by its
        // id instead of from a list row.
        Intent filtered = new Intent(TestApp.app(), ComplaintDetailActivity.class).putExtra("filter_status", true).putExtra("id", 1);
        ComplaintDetailActivity details = Robolectric.buildActivity(ComplaintDetailActivity.class, filtered).setup().get();
        ComplaintDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, ComplaintDetailFragment.class);
        assertEquals("CP-1", fragment.binding.serialNoView.getText().toString());
        assertEquals("Meena Support", fragment.binding.ownerNameView.getText().toString());
        assertEquals(1, fragment.attachments.size());
        // Nothing is stored: the complaint is shown as the server sent it.
        assertEquals(0, localRows("complaint"));
        // The server's complaint 1 has one activity, still to be done: its activity tab finds no log.
        TestApp.tab(details, details.binding.viewPager, ActivityLogFragment.class);
        // Both activities and binding are read statically from ActivityLogFragment.
        assertEquals(0, ActivityLogFragment.activities.size());
        assertEquals(View.VISIBLE, ActivityLogFragment.binding.emptyText.getVisibility());
        assertEquals(TestApp.app().getString(R.string.string_activity_no_log_found), ActivityLogFragment.binding.emptyText.getText().toString());
    }
}
