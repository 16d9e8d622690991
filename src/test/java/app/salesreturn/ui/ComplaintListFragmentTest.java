/*
 * Robolectric tests drive the complaint list through a logged-in NavigationActivity.
 * openComplaints opens the screen and hands back the fragment only once the complaint CP-1 has
 * loaded. position finds a complaint's index in the fragment's complaints list, and row lays the
 * activity out before asking the RecyclerView for the holder at that index. The tests check a
 * row's text, a server search (also with a character the search strips), paging of the search
 * results, and leaving the screen while its history is still being fetched.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.widget.SearchView;

import app.adapter.ComplaintListAdapter;

import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ComplaintListFragmentTest {

    /**
     * Complaints arrive asynchronously, so the wait on CP-1 keeps callers from reading an empty
     * list.
     */
    public static ComplaintListFragment openComplaints(NavigationActivity main) {
        ComplaintListFragment list = TestApp.open(main, R.id.nav_complaint);
        TestApp.waitFor(() -> position(list, "CP-1") >= 0);
        return list;
    }

    /**
     * Linear scan by serial number that returns the first matching index, or -1 when no complaint
     * matches.
     */
    public static int position(ComplaintListFragment list, String serialNo) {
        for (int i = 0; i < list.complaints.size(); i++) {
            if (serialNo.equals(list.complaints.get(i).getSerialNo())) {
                return i;
            }
        }
        return -1;
    }

    /** The row of a complaint as the list shows it (laid out, so a tap finds its position). */
    public static ComplaintListAdapter.ComplaintViewHolder row(ComplaintListFragment list, String serialNo) {
        // Without a layout pass the RecyclerView has bound no holders, so the lookup below would
        // find nothing.
        TestApp.layOut(list.getActivity());
        return (ComplaintListAdapter.ComplaintViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position(list, serialNo));
    }

    @Test
    public void listShowsTheCustomersComplaintsAndSearchFindsOneOnTheServer() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        ComplaintListFragment list = openComplaints(main);
        ComplaintListAdapter.ComplaintViewHolder row = row(list, "CP-1");
        assertEquals("#CP-1", row.binding.numberText.getText().toString());
        assertEquals("(OPEN)", row.binding.statusText.getText().toString());

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_complaint_search).getActionView();
        search.setQuery("CP-1", true);
        // The query is submitted, so the list waits for the search flag, the hidden progress and
        // exactly one result before it is read.
        TestApp.waitFor(() -> list.searching && !list.progressShowing && list.complaints.size() == 1);
        assertEquals("CP-1", list.complaints.get(0).getSerialNo());
        // Rows found on the server open their details from the server.
        assertTrue(list.adapter.isOffline);

        // Scrolling to the end of the search results asks the server for the next page.
        list.scrollListener.onLoadMore(1, 1, list.binding.recyclerView);
        // The load-more call moves offset to pageSize and shows progress. Once the answer arrives,
        // the list still holds one complaint, so the next page added nothing.
        assertEquals(list.pageSize, list.offset);
        assertTrue(list.progressShowing);
        TestApp.waitFor(() -> !list.progressShowing);
        assertEquals(1, list.complaints.size());
    }

    @Test
    public void searchDropsTheCharactersItStripsBeforeAskingTheServer() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        ComplaintListFragment list = openComplaints(main);
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_complaint_search).getActionView();
        // The trailing semicolon is stripped before the request, so the server still gets CP-1 and
        // returns that one complaint.
        search.setQuery("CP-1;", true);
        TestApp.waitFor(() -> list.searching && !list.progressShowing && list.complaints.size() == 1);
        assertEquals("CP-1", list.complaints.get(0).getSerialNo());
    }

    @Test
    public void leavingTheListWhileItsHistoryIsOnItsWayKeepsTheAppRunning() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // The lambda gives the helper the complaint list's loading flag. Afterwards the container
        // must hold the order list, the screen that was navigated to.
        TestApp.leaveWhileFetching(main, R.id.nav_complaint, (ComplaintListFragment list) -> list.loading, R.id.nav_order);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderListFragment);
    }
}
