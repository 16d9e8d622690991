/*
 * Robolectric tests of the payment collection list in a logged-in NavigationActivity. openPayments
 * opens it and waits for PC-1, and position finds a payment's index by serial number. Rows are
 * bound straight through the adapter to check their text. filterByAmount runs FilterActivity from
 * the list's menu and passes its own result back. A test uploads a payment to the fake server, so
 * the server is reset after each test.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.adapter.PaymentCollectionAdapter;

import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.payment.AddPaymentCollectionActivity;
import com.koopsc.action.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PaymentCollectionFragmentTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    public static PaymentCollectionFragment openPayments(NavigationActivity main) {
        PaymentCollectionFragment list = TestApp.open(main, R.id.nav_payment_collection);
        // Payments load asynchronously, so the list is returned only once PC-1 is in it.
        TestApp.waitFor(() -> position(list, "PC-1") >= 0);
        return list;
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no payment has that serial
     * number.
     */
    public static int position(PaymentCollectionFragment list, String serialNo) {
        for (int i = 0; i < list.paymentCollections.size(); i++) {
            if (serialNo.equals(list.paymentCollections.get(i).getSerialNo())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void listShowsTheCustomersPaymentsAndSearchFindsOneOnTheServer() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        PaymentCollectionFragment list = openPayments(main);
        // The holder is created with view type 0 and bound to PC-1's position, without laying out
        // the list.
        PaymentCollectionAdapter.PaymentCollectionViewHolder row = list.adapter.createViewHolder(list.binding.recyclerView, 0);
        list.adapter.bindViewHolder(row, position(list, "PC-1"));
        assertEquals("#PC-1", row.binding.numberText.getText().toString());
        assertEquals("₹ 5000.00", row.binding.amountText.getText().toString());
        assertEquals("Pending", row.binding.statusText.getText().toString());

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_all_payment_search).getActionView();
        search.setQuery("PC-1", true);
        // The query goes to the server, so the test waits for the search flag, the hidden progress
        // and one result.
        TestApp.waitFor(() -> list.searchActive && !list.progressShown && list.paymentCollections.size() == 1);
        assertEquals("PC-1", list.paymentCollections.get(0).getSerialNo());
        // Rows found on the server open their details from the server.
        assertTrue(list.adapter.isOffline);
    }

    /** Opens the filter from the list's menu, applies the amounts and hands the result back. */
    private static void filterByAmount(NavigationActivity main, String minimum, String maximum) {
        shadowOf(main).clickMenuItem(R.id.menu_payment_filter);
        // The fragment starts the filter for a result; handing back the filter's own result intent
        // delivers the amounts it recorded.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        TestApp.settle();
        filter.binding.priceFilterLayout.filterMinimumPrice.setText(minimum);
        filter.binding.priceFilterLayout.filterMaximumPrice.setText(maximum);
        filter.applyButton(null);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void anAmountFilterShowsThePaymentsInRangeOrThatNoneMatch() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        PaymentCollectionFragment list = openPayments(main);
        // A payment made here and uploaded is found too.
        list.binding.addNewButton.performClick();
        AddPaymentCollectionActivity form = TestApp.next(AddPaymentCollectionActivity.class);
        form.binding.amountEditText.setText("4500");
        form.binding.paymentTypeSpinner.setSelection(1);
        assertTrue(form.addPayment());
        TestApp.runRequestedSync();
        filterByAmount(main, "4000", "6000");
        TestApp.waitFor(() -> list.filterApplied && !list.progressShown && list.paymentCollections.size() == 2);
        PaymentCollectionAdapter.PaymentCollectionViewHolder row = list.adapter.createViewHolder(list.binding.recyclerView, 0);
        // The same holder is rebound for each result; every amount must lie within the range and
        // every status must be Pending.
        for (int i = 0; i < list.paymentCollections.size(); i++) {
            list.adapter.bindViewHolder(row, i);
            assertEquals("Pending", row.binding.statusText.getText().toString());
            double amount = list.paymentCollections.get(i).getAmount();
            assertTrue(amount >= 4000 && amount <= 6000);
        }

        // A 900000 minimum with no maximum matches nothing, so the empty view shows the filter's
        // no-data message.
        filterByAmount(main, "900000", "");
        TestApp.waitFor(() -> !list.progressShown && list.paymentCollections.isEmpty());
        assertEquals(View.VISIBLE, list.binding.emptyViewLayout.container.getVisibility());
        assertEquals(main.getString(R.string.string_expense_filter_no_data_found), list.binding.emptyViewLayout.emptyText.getText().toString());
    }

    @Test
    public void leavingTheListWhileItsHistoryIsOnItsWayKeepsTheAppRunning() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // The payment list's isLoading flag marks the fetch in flight. Afterwards the container
        // must hold the order list, the screen navigated to.
        TestApp.leaveWhileFetching(main, R.id.nav_payment_collection, (PaymentCollectionFragment list) -> list.isLoading, R.id.nav_order);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderListFragment);
    }
}
