/*
 * Robolectric tests of the sales return list screen: each test logs in through TestApp, opens the
 * list from the drawer and waits until the server's rows have loaded into the fragment's
 * salesReturns. One test binds a row and reads its texts, one searches through the toolbar's
 * SearchView, and one leaves the screen while its fetch is still pending.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import app.adapter.SalesReturnAdapter;

import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SalesReturnFragmentTest {

    /**
     * Returns the index of the row with this serial number in the loaded list, or -1 while it has
     * not arrived, so waitFor can poll it while the list is still empty.
     */
    private static int position(SalesReturnFragment list, String serialNo) {
        for (int i = 0; i < list.salesReturns.size(); i++) {
            if (serialNo.equals(list.salesReturns.get(i).getSerialNo())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listShowsTheCustomersReturnsAndSearchFindsOneBySerialNumber() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        SalesReturnFragment list = TestApp.open(main, R.id.nav_sales_return);
        TestApp.waitFor(() -> position(list, "SR-1") >= 0);
        // Creates a row with view type 0 and binds it as the RecyclerView would, so the texts the
        // adapter sets can be read without laying out the list.
        SalesReturnAdapter.SalesReturnViewHolder row = (SalesReturnAdapter.SalesReturnViewHolder) list.adapter.createViewHolder(list.binding.recyclerView, 0);
        list.adapter.bindViewHolder(row, position(list, "SR-1"));
        // The number has a "#" prefix, the status sits in parentheses and the amount carries the
        // currency symbol with two decimals.
        assertEquals("#SR-1", row.binding.numberText.getText().toString());
        assertEquals("(PENDING)", row.binding.statusText.getText().toString());
        assertEquals("₹ 112.00", row.binding.amountText.getText().toString());

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_sales_return_search).getActionView();
        // Passing true submits the query, so the submit listener runs and not just the text
        // listener.
        search.setQuery("SR-1", true);
        // Requiring both isSearching and exactly one row shows that the search results replaced
        // the list, rather than the list merely still containing SR-1.
        TestApp.waitFor(() -> list.isSearching && list.salesReturns.size() == 1);
        SalesReturn found = list.salesReturns.get(0);
        assertEquals("SR-1", found.getSerialNo());
        // Rows found on the server open their details from the server.
        assertTrue(list.adapter.filterStatus);
    }

    @Test
    public void searchDropsTheCharactersItStripsBeforeAskingTheServer() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        SalesReturnFragment list = TestApp.open(main, R.id.nav_sales_return);
        TestApp.waitFor(() -> position(list, "SR-1") >= 0);
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_sales_return_search).getActionView();
        // The trailing double quote must not spoil the search: the test expects the same single
        // SR-1 hit as the plain query.
        search.setQuery("SR-1\"", true);
        TestApp.waitFor(() -> list.isSearching && list.salesReturns.size() == 1);
        assertEquals("SR-1", list.salesReturns.get(0).getSerialNo());
    }

    @Test
    public void leavingTheListWhileItsHistoryIsOnItsWayKeepsTheAppRunning() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // The server's lock is held while the list is opened and, once isLoading holds, the order
        // list replaces it; the answer is let through only after the list is detached.
        TestApp.leaveWhileFetching(main, R.id.nav_sales_return, (SalesReturnFragment list) -> list.isLoading, R.id.nav_order);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderListFragment);
    }
}
