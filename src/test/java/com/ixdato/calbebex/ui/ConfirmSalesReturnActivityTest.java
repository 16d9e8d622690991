/*
 * Follows a sales return from the sales-return list through the brand and product pickers to its
 * confirm screen, then through the sync to the test server and back into the list. The local row
 * is found first as the one with no server id. After that it is found by its local _id, since the
 * id column is filled only when the sync writes back the server's id. The serial number the list
 * shows is "SR-" followed by that id, and the After hook restores the server.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import app.adapter.BrandListAdapter;
import app.adapter.ProductOrderAdapter;
import app.salesreturn.ui.SalesReturnFragment;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ConfirmSalesReturnActivityTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * The cursor is returned open and already on its first row, so the caller reads it directly
     * and must close it. A null value means the selection has no argument.
     */
    private static Cursor localReturn(String selection, String value) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "sales_return").build(), null, selection, value == null ? null : new String[]{value}, null);
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void createASalesReturnFromTheSalesReturnList() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        SalesReturnFragment list = TestApp.open(main, R.id.nav_sales_return);
        list.binding.addButton.performClick();

        BrandListActivity brands = TestApp.next(BrandListActivity.class);
        BrandListAdapter.BrandViewHolder brand = brands.adapter.createViewHolder(brands.binding.brandRecyclerView, 0);
        // For sales returns, the first brand in the list is the one picked.
        brands.adapter.bindViewHolder(brand, 0);
        assertEquals("Moonlight", brand.binding.brandName.getText().toString());
        brand.binding.rootLayout.performClick();

        ProductListActivity products = TestApp.next(ProductListActivity.class);
        // module tells the product list that it is picking for a sales return rather than an
        // order.
        assertEquals("sales_return", products.module);
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);
        ProductOrderAdapter.ProductViewHolder chips = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        products.adapter.bindViewHolder(chips, 1);
        assertEquals("Moonlight Chips 50g", chips.productName);
        // A quantity of 5 is typed into the second product.
        chips.binding.quantityEditText.setText("5");
        shadowOf(products).clickMenuItem(R.id.menu_confirm_sales_return);

        ConfirmSalesReturnActivity confirm = TestApp.next(ConfirmSalesReturnActivity.class);
        // 5 x 20 with 12 % tax.
        assertEquals("₹ 112.00", confirm.binding.textFinalAmount.getText().toString());
        // 5 x 20 = 100 plus 12.00 tax gives 112.00; the brand picked earlier is carried over to
        // this screen.
        assertEquals("Moonlight", confirm.binding.textBrand.getText().toString());
        shadowOf(confirm).clickMenuItem(R.id.menu_confirm_sales_return);
        assertTrue(confirm.isFinishing());
        assertTrue(products.isFinishing());

        // Stored here without a server id, then sent by the sync, which brings its id and number.
        Cursor stored = localReturn("id IS NULL", null);
        // Exactly one unsent return exists, so the _id read next belongs to this one.
        assertEquals(1, stored.getCount());
        // The local _id stays the same through the sync, so it is used to find the row once its
        // server id is filled in.
        String localId = stored.getString(stored.getColumnIndex("_id"));
        stored.close();
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> {
            Cursor synced = localReturn("_id = ?", localId);
            boolean hasId = !synced.isNull(synced.getColumnIndex("id"));
            synced.close();
            return hasId;
        });
        Cursor synced = localReturn("_id = ?", localId);
        int id = synced.getInt(synced.getColumnIndex("id"));
        // The serial number stored locally comes from the server id, as "SR-" plus the id.
        assertEquals("SR-" + id, synced.getString(synced.getColumnIndex("serial_no")));
        synced.close();
        // The server's line for this return must hold the chosen product, 4, and the 112.00 total
        // with tax.
        JsonObject line = TestApp.serverRow("sales_return_product", "sales_return_id", id);
        assertEquals(4, line.get("product_id").getAsInt());
        assertEquals(112.0, line.get("amount_with_tax").getAsDouble(), 0);
        // The list refreshes by itself and must come to include the new serial number.
        TestApp.waitFor(() -> {
            for (int i = 0; i < list.salesReturns.size(); i++) {
                if (("SR-" + id).equals(list.salesReturns.get(i).getSerialNo())) {
                    return true;
                }
            }
            return false;
        });
    }
}
