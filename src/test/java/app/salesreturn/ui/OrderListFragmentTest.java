/*
 * Robolectric tests of the order list in a logged-in NavigationActivity. find looks an order up by
 * serial number in the fragment's orders, and row creates and binds a holder for it straight
 * through the adapter. The tests cover row text and the outstanding balance, a serial-number
 * search, an amount filter run through FilterActivity and then cleared, the history flags saved
 * after a short server page, the offline retry view, and leaving the list mid-fetch.
 * FilterActivity is built by the test from the intent the list starts, and its result is handed
 * back through the activity shadow.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import app.adapter.OrderAdapter;

import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    private static OrderListFragment openOrders(NavigationActivity main) {
        return TestApp.open(main, R.id.nav_order);
    }

    /**
     * Returns the first order with that serial number, or null when the list has none.
     */
    private static Order find(OrderListFragment list, String serialNo) {
        for (Order order : list.orders) {
            if (serialNo.equals(order.getSerialNo())) {
                return order;
            }
        }
        return null;
    }

    /** The list row of an order, bound as the list binds it. */
    private static OrderAdapter.OrderViewHolder row(OrderListFragment list, String serialNo) {
        // The holder is created and bound directly, with view type 0, so no layout pass is needed
        // before reading its text.
        OrderAdapter.OrderViewHolder holder = (OrderAdapter.OrderViewHolder) list.orderAdapter.createViewHolder(list.binding.recyclerView, 0);
        list.orderAdapter.bindViewHolder(holder, list.orders.indexOf(find(list, serialNo)));
        return holder;
    }

    @Test
    public void listShowsTheCustomersOrdersAndSearchFindsOneBySerialNumber() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        OrderListFragment list = openOrders(main);
        TestApp.waitFor(() -> find(list, "SO-1") != null && find(list, "SO-2") != null);
        // SO-3 is another customer's order.
        assertNull(find(list, "SO-3"));
        OrderAdapter.OrderViewHolder row = row(list, "SO-2");
        assertEquals("#SO-2", row.binding.numberText.getText().toString());
        assertEquals("(OPEN)", row.binding.statusText.getText().toString());
        // Amounts are shown with a rupee sign and two decimals.
        assertEquals("₹ 3136.00", row.binding.amountText.getText().toString());
        assertEquals("1", row.binding.boxLayoutText.getText().toString());
        // The customer's outstanding balance heads the list.
        assertEquals("Outstanding: ₹ 18672.00", list.binding.outstandingAmountView.getText().toString());

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_all_order_search).getActionView();
        search.setQuery("SO-2", true);
        TestApp.waitFor(() -> list.orders.size() == 1 && find(list, "SO-2") != null);
        // Rows found on the server open their details from the server.
        assertTrue(list.orderAdapter.filterStatus);
    }

    @Test
    public void filterByAmountShowsTheServersMatchesAndClearingItReturnsToTheLocalList() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        OrderListFragment list = openOrders(main);
        TestApp.waitFor(() -> find(list, "SO-1") != null);

        // The filter menu item starts FilterActivity. Robolectric only records the intent, so the
        // test builds the activity from it.
        shadowOf(main).clickMenuItem(R.id.menu_all_order_filter);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), request.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        TestApp.settle();
        // SO-2 comes to 3136.00 with tax, SO-1 to more than 3500.
        filter.binding.priceFilterLayout.filterMinimumPrice.setText("3000");
        filter.binding.priceFilterLayout.filterMaximumPrice.setText("3500");
        filter.applyButton(null);
        // An empty result intent is handed back. The list then filters, with only SO-2 falling
        // between 3000 and 3500.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        TestApp.waitFor(() -> list.isFiltering && list.orders.size() == 1 && find(list, "SO-2") != null);

        shadowOf(main).clickMenuItem(R.id.menu_all_order_filter);
        request = shadowOf(main).getNextStartedActivity();
        filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        TestApp.settle();
        // Clearing the filter asks for confirmation in an AlertDialog. Its positive button
        // confirms, and applying the cleared filter brings back the local list with filterStatus
        // off.
        filter.clearFilter(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        filter.applyButton(null);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        TestApp.waitFor(() -> !list.isFiltering && find(list, "SO-1") != null && find(list, "SO-2") != null);
        assertFalse(list.orderAdapter.filterStatus);
    }

    @Test
    public void historyIsAskedForUntilTheServerSendsAShortPage() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        OrderListFragment list = openOrders(main);
        TestApp.waitFor(() -> find(list, "SO-1") != null);
        // The server had fewer orders than a page: later visits show the local orders only.
        assertFalse(list.useProgressDialog);
        assertFalse(main.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).getBoolean("has_server_order", true));
    }

    @Test
    public void offlineWithNothingStoredShowsTheRetryView() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no stored orders, the list stays empty and shows the sync
        // view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OrderListFragment list = openOrders(main);
        TestApp.settle();
        assertTrue(list.orders.isEmpty());
        assertEquals(View.VISIBLE, list.binding.syncNowBinding.container.getVisibility());
    }

    @Test
    public void leavingTheListWhileItsHistoryIsOnItsWayKeepsTheAppRunning() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // The order list's isFetching flag marks the fetch in flight. Afterwards the container
        // must hold the payment collection screen, the one navigated to.
        TestApp.leaveWhileFetching(main, R.id.nav_order, (OrderListFragment list) -> list.isFetching, R.id.nav_payment_collection);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentCollectionFragment);
    }
}
