/*
 * Covers the order confirmation screen and the way into and out of it. The tests place an order
 * through the order list, brand picker and product list and follow it through the sync to the
 * server. They check the totals the screen computes from a cart stored with ApiClient, with
 * discounts off the rate, tax added, tax grouped per rate and quantities rounded to the unit's
 * decimals. They also check formatting under a decimal-comma locale, the attribute form after
 * recreation, emptying the cart and an edit the server refuses. Tests that build the cart directly
 * skip the login, so they must register Picasso's provider themselves. List rows are read by
 * creating and binding view holders by hand.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BrandListAdapter;
import app.adapter.ConfirmProductAdapter;
import app.adapter.ProductOrderAdapter;
import app.salesreturn.ui.AttributeFragment;
import app.salesreturn.ui.OrderListFragment;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.model.order.Order;
import com.koopsc.action.R;
import com.squareup.picasso.PicassoProvider;

import core.network.ApiClient;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * Every child must be a TextView or the cast throws. A Set is used so the order of tax lines
     * doesn't matter, and identical lines would collapse into one.
     */
    static Set<String> texts(ViewGroup group) {
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * The order is found by its date because that is the only value known before the sync writes
     * its server id. The result stays null until the id arrives, and the query expects the row to
     * exist already.
     */
    private static Integer localOrderId(String date) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "ordertab").build(), null, "date = ?", new String[]{date}, null);
        cursor.moveToFirst();
        Integer id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getInt(cursor.getColumnIndex("id"));
        cursor.close();
        return id;
    }

    @Test
    public void placeAnOrderFromTheOrderList() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        OrderListFragment list = TestApp.open(main, R.id.nav_order);
        list.binding.addButton.performClick();

        // The seed company sells several brands: the customer picks one first.
        BrandListActivity brands = TestApp.next(BrandListActivity.class);
        // The seed data has two brands; binding position 1 below tests the second one.
        assertEquals(2, brands.adapter.getItemCount());
        BrandListAdapter.BrandViewHolder brand = brands.adapter.createViewHolder(brands.binding.brandRecyclerView, 0);
        brands.adapter.bindViewHolder(brand, 1);
        assertEquals("Sunrise", brand.binding.brandName.getText().toString());
        assertEquals("2 products", brand.binding.productCount.getText().toString());
        brand.binding.rootLayout.performClick();

        ProductListActivity products = TestApp.next(ProductListActivity.class);
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);
        ProductOrderAdapter.ProductViewHolder tea = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        products.adapter.bindViewHolder(tea, 0);
        assertEquals("Sunrise Tea 250g", tea.productName);
        // A quantity of 2 is typed into the first product before the confirm menu item is pressed.
        tea.binding.quantityEditText.setText("2");
        shadowOf(products).clickMenuItem(R.id.menu_confirm_sales_return);

        ConfirmOrderActivity confirm = TestApp.next(ConfirmOrderActivity.class);
        // 2 x 120 with 5 % tax; within the company's state the tax is half SGST, half CGST.
        assertEquals("₹ 252.00", confirm.binding.textFinalAmount.getText().toString());
        // 2 x 120 = 240 and 5 % of that is 12.00, split as 6.00 at 2.50 % for each of the two
        // taxes, which gives 252.00.
        assertEquals(Set.of("SGST 2.50%: ₹ 6.00\nCGST 2.50%: ₹ 6.00"), texts(confirm.binding.layoutSummary));
        assertEquals("Ravi Sales", confirm.binding.textOrderTo.getText().toString());
        shadowOf(confirm).clickMenuItem(R.id.menu_confirm_sales_return);
        // Confirming closes the confirm, product and brand screens together, back to the order
        // list.
        assertTrue(confirm.isFinishing());
        assertTrue(products.isFinishing());
        assertTrue(brands.isFinishing());

        // Stored here without a server id, then sent by the sync, which brings its id and number.
        Cursor unsent = main.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ORDER_URI, null, null, null, null);
        assertEquals(1, unsent.getCount());
        unsent.moveToFirst();
        String date = unsent.getString(unsent.getColumnIndex("date"));
        assertEquals(1, unsent.getInt(unsent.getColumnIndex("brand_id")));
        assertEquals(5, unsent.getInt(unsent.getColumnIndex("owner")));
        unsent.close();
        // Runs the sync that saving the order asked for; the server id is written back to the
        // local row afterwards, hence the wait.
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> localOrderId(date) != null);
        int id = localOrderId(date);
        // The server's line for this order must match what the screen showed: product 1, quantity
        // 2 and 252.00 with tax.
        JsonObject line = TestApp.serverRow("order_product", "order_id", id);
        assertEquals(1, line.get("product_id").getAsInt());
        assertEquals(2.0, line.get("display_quantity").getAsDouble(), 0);
        assertEquals(252.0, line.get("amount_with_tax").getAsDouble(), 0);
        // The list refreshes on its own, and it counts once it holds the serial the server gave,
        // "SO-" followed by the id.
        TestApp.waitFor(() -> {
            for (Order order : list.orders) {
                if (("SO-" + id).equals(order.getSerialNo())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The display rate and quantity equal the base ones, so unit conversion leaves the amounts
     * unchanged; decimals is the number of decimal places the unit's quantity is rounded to.
     */
    private static SaveProduct product(int id, double rate, double discount, double offer, double tax, double quantity, int decimals) {
        SaveProduct product = new SaveProduct();
        product.setId(id);
        product.setName("Product " + id);
        product.setRate(rate);
        product.setDisplayRate(rate);
        product.setDiscount(discount);
        product.setOfferDiscount(offer);
        product.setTax(tax);
        product.setQuantity(quantity);
        product.setDisplayQuantity(quantity);
        product.setUnitDecimalPoint(decimals);
        return product;
    }

    @Test
    public void totalsTakeBothDiscountsOffTheRateAddTaxAndGroupTaxByRate() {
        // The system makes Picasso's provider as the process starts (TestApp.launch() does so when logging in).
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = TestApp.app();
        LongSparseArray<SaveProduct> cart = new LongSparseArray<>();
        // (190 + 22.80) x 2 = 425.60
        cart.put(1, product(1, 200, 5, 0, 12, 2, 0));
        // (90 + 10.80) x 1.5 = 151.20
        cart.put(2, product(2, 100, 5, 5, 12, 1.5, 1));
        // the quantity is rounded to the unit's decimals first: (50 + 2.50) x 3 = 157.50
        cart.put(3, product(3, 50, 0, 0, 5, 3.04, 0));
        ApiClient.saveProducts(app, cart);
        ApiClient.setSaved(app, true);

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        // 425.60 + 151.20 + 157.50 = 734.30; without a login the amount is shown with a leading
        // space and no rupee sign.
        assertEquals(" 734.30", confirm.binding.textFinalAmount.getText().toString());
        // Without GST the tax shows per rate: 45.60 + 16.20 at 12 %, 7.50 at 5 %.
        assertEquals(Set.of("Tax 12.00%:  61.80", "Tax 5.00%:  7.50"), texts(confirm.binding.layoutSummary));
        // lineValues gives the stored values for one cart line, and its amount_with_tax matches
        // the 151.20 worked out above for product 2.
        assertEquals(151.2, confirm.lineValues(cart.get(2)).getAsDouble("amount_with_tax"), 0);
    }

    @Test
    public void aDecimalCommaCartShowsItsSummaryAndARecreatedCartKeepsOneAttributeForm() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        LongSparseArray<SaveProduct> cart = new LongSparseArray<>();
        // (100 + 12.00) x 1.5 = 168.00
        cart.put(1, product(1, 100, 0, 0, 12, 1.5, 2));
        ApiClient.saveProducts(TestApp.app(), cart);
        ApiClient.setSaved(TestApp.app(), true);
        // The default locale is JVM-wide, so it is saved and restored in finally; otherwise a
        // failure here would leave later tests formatting with commas.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class).setup();
            ConfirmOrderActivity confirm = controller.get();
            // Under the German locale the decimal separator is a comma: 168.00 shows as 168,00.
            assertEquals(" 168,00", confirm.binding.textFinalAmount.getText().toString());
            ConfirmProductAdapter adapter = (ConfirmProductAdapter) confirm.binding.recyclerProducts.getAdapter();
            ConfirmProductAdapter.ProductViewHolder row = (ConfirmProductAdapter.ProductViewHolder) adapter.createViewHolder(confirm.binding.recyclerProducts, 0);
            adapter.bindViewHolder(row, 0);
            // The quantity shows with the unit's two decimals: 1.5 becomes 1,50.
            assertEquals("1,50", row.binding.qtyText.getText().toString());
            // The row shows the amount before tax, 100 x 1.5 = 150,00, while the total above
            // includes the 18.00 tax.
            assertEquals(" 150,00", row.binding.amountText.getText().toString());

            // Rotated: the restored attribute form is the only one, and the one the screen uses.
            controller.recreate();
            // After recreation, more than one AttributeFragment would mean a new form was added
            // beside the restored one.
            List<?> forms = controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(AttributeFragment.class::isInstance).collect(Collectors.toList());
            assertEquals(1, forms.size());
            assertSame(forms.get(0), controller.get().attributeFragment);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void removingTheLastProductShowsTheEmptyCart() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = TestApp.app();
        LongSparseArray<SaveProduct> cart = new LongSparseArray<>();
        // One product, quantity 10, so a single delete empties the cart.
        cart.put(4, product(4, 20, 0, 0, 12, 10, 0));
        ApiClient.saveProducts(app, cart);
        ApiClient.setSaved(app, true);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        ConfirmProductAdapter adapter = (ConfirmProductAdapter) confirm.binding.recyclerProducts.getAdapter();
        ConfirmProductAdapter.ProductViewHolder row = (ConfirmProductAdapter.ProductViewHolder) adapter.createViewHolder(confirm.binding.recyclerProducts, 0);
        adapter.bindViewHolder(row, 0);
        // Deleting the last row removes it from the stored cart and switches the screen from the
        // cart layout to the empty-cart layout.
        row.binding.deleteButton.performClick();
        assertEquals(0, ApiClient.getSavedProducts(app).size());
        assertEquals(View.GONE, confirm.binding.layoutCart.getVisibility());
        assertEquals(View.VISIBLE, confirm.binding.layoutEmptyCart.getVisibility());
    }

    @Test
    public void anOrderTheServerNoLongerLetsEditStaysOnScreenWithConfirmOfferedAgain() throws Exception {
        TestApp.loggedIn();
        Context app = TestApp.app();
        // SO-2 is open on the server: it cannot be edited any more.
        LongSparseArray<SaveProduct> cart = new LongSparseArray<>();
        cart.put(3, product(3, 900, 0, 0, 12, 1, 2));
        ApiClient.saveProducts(app, cart);
        ApiClient.setSaved(app, true);
        // Edit mode reads the order being edited from ORDER_PREF's order_data as JSON; only its id
        // and date are given here.
        ApiClient.setEditOrder(app, true);
        app.getSharedPreferences("ORDER_PREF", Context.MODE_PRIVATE).edit().putString("order_data", "{\"id\":2,\"date\":\"2026-12-02 09:00:00\"}").commit();

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        shadowOf(confirm).clickMenuItem(R.id.menu_confirm_sales_return);
        // The request to the server runs asynchronously, so just after the click hasProducts is
        // still true.
        assertTrue(confirm.hasProducts);
        // Waits for the refused request to be handled before checking that the screen stayed open
        // and showed the generic error toast.
        TestApp.waitFor(() -> !confirm.hasProducts);
        assertFalse(confirm.isFinishing());
        assertEquals(confirm.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
        // The cart is kept for another try.
        assertEquals(1, ApiClient.getSavedProducts(app).size());
    }
}
