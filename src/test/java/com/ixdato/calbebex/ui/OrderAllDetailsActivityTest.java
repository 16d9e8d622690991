/*
 * Tests order details opened from the order list. It covers the tab pager with products and
 * dispatches, the total under a decimal-comma locale, lines missing locally that are fetched
 * again, and editing a pending order through the product list and confirmation until the lines
 * reach the server. openOrders stores the list fragment in the field that openDetails and position
 * read, so every test calls it first. resetServer runs after each test, so an edit saved on the
 * server never reaches the next test.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchAdapter;
import app.adapter.OrderAdapter;
import app.adapter.ProductOrderAdapter;
import app.orderdetail.OrderDetailFragment;
import app.orderdetail.OrderDispatchFragment;
import app.salesreturn.ui.OrderListFragment;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class OrderAllDetailsActivityTest {

    @After
    public void resetServer() {
        // Orders changed on the server by a test are put back before the next one.
        TestApp.resetServer();
    }

    /**
     * Set by openOrders and read by the helpers below.
     */
    private OrderListFragment list;

    /** Logs in and shows the order list. */
    private void openOrders() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        list = TestApp.open(main, R.id.nav_order);
        // Waits until both seed orders are in the list's data before any row is looked up.
        TestApp.waitFor(() -> position(list, "SO-1") >= 0 && position(list, "SO-2") >= 0);
    }

    /** Taps the order's row in the list. */
    private OrderAllDetailsActivity openDetails(String serialNo) {
        // A view holder is created and bound by hand, so the row can be clicked without the
        // RecyclerView laying it out.
        OrderAdapter.OrderViewHolder row = (OrderAdapter.OrderViewHolder) list.orderAdapter.createViewHolder(list.binding.recyclerView, 0);
        list.orderAdapter.bindViewHolder(row, position(list, serialNo));
        row.binding.rootLayout.performClick();
        OrderAllDetailsActivity details = TestApp.next(OrderAllDetailsActivity.class);
        // The pager's adapter is set only after the order has loaded; layOut then creates the
        // views of the tab fragments.
        TestApp.waitFor(() -> details.binding.viewPager.getAdapter() != null);
        TestApp.layOut(details);
        return details;
    }

    /**
     * Linear search by serial number; returns -1 when no order matches.
     */
    private static int position(OrderListFragment list, String serialNo) {
        for (int i = 0; i < list.orders.size(); i++) {
            if (serialNo.equals(list.orders.get(i).getSerialNo())) {
                return i;
            }
        }
        return -1;
    }

    private static OrderAllDetailsActivity.OrderPagerAdapter tabs(OrderAllDetailsActivity details) {
        return (OrderAllDetailsActivity.OrderPagerAdapter) details.binding.viewPager.getAdapter();
    }

    /**
     * Counts the order's stored lines through the generic table-record URI, with the table named
     * in the "tables" query parameter.
     */
    private static int localLines(int orderId) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "order_product").build(), null, "order_id = ?", new String[]{String.valueOf(orderId)}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void detailsShowTheProductsTheDispatchesAndEachDispatchsProducts() throws Exception {
        openOrders();
        OrderAllDetailsActivity details = openDetails("SO-2");
        // Three tabs, the second titled "DISPATCH".
        assertEquals(3, tabs(details).getCount());
        assertEquals("DISPATCH", tabs(details).getPageTitle(1));
        OrderDetailFragment order = (OrderDetailFragment) tabs(details).fragments.get(0);
        assertEquals(2, order.products.size());
        assertEquals("Moonlight Cashews", order.products.get(0).getName());

        OrderDispatchFragment dispatches = (OrderDispatchFragment) tabs(details).fragments.get(1);
        assertEquals("DL-1", dispatches.deliveries.get(0).getSerialNo());
        RecyclerView deliveries = dispatches.getView().findViewById(R.id.order_dispatch_recyclerview);
        DispatchAdapter adapter = (DispatchAdapter) deliveries.getAdapter();
        DispatchAdapter.DeliveryViewHolder row = (DispatchAdapter.DeliveryViewHolder) adapter.createViewHolder(deliveries, 0);
        adapter.bindViewHolder(row, 0);
        // A dispatch row shows its serial number prefixed with "#".
        assertEquals("#DL-1", row.binding.dispatchDate.getText().toString());
        row.binding.rootLayout.performClick();

        DispatchProductListActivity dispatch = TestApp.next(DispatchProductListActivity.class);
        assertEquals(1, dispatch.deliveryProducts.size());
        // The single product of dispatch DL-1 shows a display quantity of 30.
        assertEquals(30.0, dispatch.deliveryProducts.get(0).getDisplayQuantity(), 0);
    }

    @Test
    public void detailsOpenUnderADecimalCommaLocaleWithTheirProductsAndTotal() throws Exception {
        openOrders();
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma. The default locale is process-wide, so
        // finally restores it.
        Locale.setDefault(Locale.GERMANY);
        try {
            OrderDetailFragment order = (OrderDetailFragment) tabs(openDetails("SO-2")).fragments.get(0);
            assertEquals(2, order.products.size());
            // 2 x 900 and 50 x 20, both with 12 % tax: 2016 + 1120.
            assertEquals("₹ 3136,00", order.binding.totalAmountText.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anOrderWhoseLinesAreMissingHereIsFetchedAgainByItsId() throws Exception {
        openOrders();
        // Removing the order's stored lines makes opening the details fetch them again by the
        // order's id, bringing back both lines.
        TestApp.app().getContentResolver().delete(CALBEBEXContentProvider.ORDER_PRODUCT_URI, "order_id = ?", new String[]{"2"});
        assertEquals(0, localLines(2));
        OrderAllDetailsActivity details = openDetails("SO-2");
        assertEquals(2, localLines(2));
        assertEquals(2, ((OrderDetailFragment) tabs(details).fragments.get(0)).products.size());
    }

    @Test
    public void editAPendingOrderSendsItsNewLinesToTheServer() throws Exception {
        openOrders();
        // SO-2 is open: only a pending order can be edited.
        OrderAllDetailsActivity open = openDetails("SO-2");
        // The edit item is hidden for an order that is not pending.
        assertFalse(open.binding.toolbar.getMenu().findItem(R.id.menu_order_detail_edit).isVisible());
        open.finish();
        OrderAllDetailsActivity details = openDetails("SO-1");
        assertTrue(details.binding.toolbar.getMenu().findItem(R.id.menu_order_detail_edit).isVisible());
        shadowOf(details).clickMenuItem(R.id.menu_order_detail_edit);

        // The order's lines are the cart: 2 boxes of 12 tea packs, 10 packs of green tea.
        ProductListActivity products = TestApp.next(ProductListActivity.class);
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);
        assertEquals(2, products.adapter.savedProducts.size());
        ProductOrderAdapter.ProductViewHolder tea = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        // Rows are found by product id, because the list's order is not fixed.
        products.adapter.bindViewHolder(tea, position(products, 1));
        assertEquals("2", tea.binding.quantityEditText.getText().toString());
        // Tea goes from 2 boxes to 3, and green tea stays at 10 packs.
        tea.binding.quantityEditText.setText("3");
        ProductOrderAdapter.ProductViewHolder greenTea = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        products.adapter.bindViewHolder(greenTea, position(products, 2));
        assertEquals("10", greenTea.binding.quantityEditText.getText().toString());
        shadowOf(products).clickMenuItem(R.id.menu_confirm_sales_return);

        ConfirmOrderActivity confirm = TestApp.next(ConfirmOrderActivity.class);
        // 3 boxes at 1440 and 10 packs at 150 less the green tea's current 5 % offer, with 5 % tax.
        assertEquals("₹ 6032.25", confirm.binding.textFinalAmount.getText().toString());
        shadowOf(confirm).clickMenuItem(R.id.menu_confirm_sales_return);
        // Confirming finishes both the confirmation and the product list screens.
        TestApp.waitFor(confirm::isFinishing);
        assertTrue(products.isFinishing());
        JsonObject teaLine = TestApp.serverRow("order_product", "order_id", 1, "status", 0, "product_id", 1);
        assertEquals(3.0, teaLine.get("display_quantity").getAsDouble(), 0);
        // The quantity is stored in packs: 3 boxes of 12 packs give 36.
        assertEquals(36.0, teaLine.get("quantity").getAsDouble(), 0);

        // Back on the details the order is fetched again, its old lines as removed: the details
        // and the list show the new lines and their total.
        details.onResume();
        TestApp.waitFor(() -> !details.progressDialog.isShowing());
        assertEquals(2, TestApp.tab(details, details.binding.viewPager, OrderDetailFragment.class).products.size());
        // The list's amount for the order updates to the new total once the refetch ends.
        TestApp.waitFor(() -> list.orders.get(position(list, "SO-1")).getAmount() == 6032.25);
    }

    /** The row of a product in the product list. */
    private static int position(ProductListActivity products, int productId) {
        for (int i = 0; i < products.adapter.getItemCount(); i++) {
            // Moves the adapter's cursor to each row and compares its "id" column; returns -1 when
            // no row has the product.
            if (products.adapter.cursor.moveToPosition(i) && products.adapter.cursor.getInt(products.adapter.cursor.getColumnIndex("id")) == productId) {
                return i;
            }
        }
        return -1;
    }
}
