package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.complaint.AddComplaintActivity;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivity;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivityTest;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ActivityLogFragmentTest {

    private static ActivityLogFragment activityTab(ComplaintDetailActivity details) {
        ComplaintDetailActivityTest.detail(details, details.binding.viewPager);
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityLogFragment) {
                return (ActivityLogFragment) fragment;
            }
        }
        throw new AssertionError("no activity tab");
    }

    @Test
    public void aNewComplaintIsLoggedAsDoneShownOnItsActivityTabAndSynced() throws Exception {
        ComplaintListFragment list = ComplaintListFragmentTest.openComplaints(TestApp.loggedIn());
        list.binding.addNewButton.performClick();
        AddComplaintActivity form = TestApp.next(AddComplaintActivity.class);
        form.binding.spinner.setSelection(2);
        form.binding.secondEditText.setText("Delivered two days late");
        assertTrue(form.addComplaint());

        TestApp.runRequestedSync();
        String[] serialNo = new String[1];
        TestApp.waitFor(() -> {
            Cursor synced = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                    .appendQueryParameter("tables", "complaint").build(), null, "message = ? AND id IS NOT NULL", new String[]{"Delivered two days late"}, null);
            serialNo[0] = synced.moveToFirst() ? synced.getString(synced.getColumnIndex("serial_no")) : null;
            synced.close();
            return serialNo[0] != null && ComplaintListFragmentTest.position(list, serialNo[0]) >= 0;
        });
        int id = Integer.parseInt(serialNo[0].substring(3));
        JsonObject uploaded = null;
        for (JsonElement row : TestApp.server().rows("activity")) {
            JsonObject activity = row.getAsJsonObject();
            if ("complaint".equals(activity.get("module").getAsString()) && activity.get("module_id").getAsInt() == id
                    && "Complaint :module_name generated.".equals(activity.get("activity").getAsString())) {
                uploaded = activity;
            }
        }
        assertEquals(1, uploaded.get("done_status").getAsInt());

        ComplaintListFragmentTest.row(list, serialNo[0]).binding.upperLayout.performClick();
        activityTab(TestApp.next(ComplaintDetailActivity.class));
        TestApp.waitFor(() -> ActivityLogFragment.activities.size() == 1);
        RecyclerView.ViewHolder entry = ActivityLogFragment.adapter.createViewHolder(ActivityLogFragment.binding.recyclerView, 0);
        ActivityLogFragment.adapter.bindViewHolder(entry, 0);
        assertEquals("Complaint " + serialNo[0] + " generated.", ((ActivityLogFragment.ActivityAdapter.ActivityViewHolder) entry).binding.dateText.getText().toString());
    }

    @Test
    public void aRecordWithNoDoneActivityShowsThatNoLogIsFound() throws Exception {
        TestApp.loggedIn();
        // The server's complaint 1 has one activity, still to be done.
        Intent filtered = new Intent(TestApp.app(), ComplaintDetailActivity.class).putExtra("filter_status", true).putExtra("id", 1);
        activityTab(Robolectric.buildActivity(ComplaintDetailActivity.class, filtered).setup().get());
        assertEquals(0, ActivityLogFragment.activities.size());
        assertEquals(View.VISIBLE, ActivityLogFragment.binding.titleText.getVisibility());
        assertEquals(TestApp.app().getString(R.string.string_activity_no_log_found), ActivityLogFragment.binding.titleText.getText().toString());
    }
}
