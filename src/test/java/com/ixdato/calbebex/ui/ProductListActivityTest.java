/*
 * Checks the order screen's quantity entry, search and cart together: each row's input is limited
 * by its unit's allowed decimals, typed quantities go into the adapter's saved products, and
 * removing a line on the confirm screen is reflected back in the list. The list activity is paused
 * and stopped while the confirm screen runs and then restarted, so the list re-reads the shared
 * cart when it comes back to the front.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.LongSparseArray;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import app.adapter.ConfirmProductAdapter;
import app.adapter.ProductOrderAdapter;

import com.ixdato.calbebex.model.local.SaveProduct;
import com.koopsc.action.R;

import core.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /** Types the text one key at a time, as the keyboard would. */
    private static void type(EditText field, String text) {
        // Appending one character at a time runs the field's input filters and watchers on every
        // keystroke, as typing would, rather than judging the whole string at once.
        for (char key : text.toCharArray()) {
            field.getText().append(key);
        }
    }

    /**
     * Builds and binds a fresh holder each time, so what it shows is the adapter's current state
     * for that position, not a stale view.
     */
    private static ProductOrderAdapter.ProductViewHolder row(ProductListActivity products, int position) {
        ProductOrderAdapter.ProductViewHolder row = (ProductOrderAdapter.ProductViewHolder) products.adapter.createViewHolder(products.binding.productListRecyclerView, 0);
        products.adapter.bindViewHolder(row, position);
        return row;
    }

    @Test
    public void quantitiesTakeTheUnitsDecimalsAndTheCartFollowsTheConfirmScreen() throws Exception {
        TestApp.loggedIn();
        // A cart left from an earlier order is not carried into a new one.
        LongSparseArray<SaveProduct> old = new LongSparseArray<>();
        SaveProduct tea = new SaveProduct();
        tea.setId(1);
        old.put(1, tea);
        // A saved cart holding product id 1 and marked saved is set up before the screen opens.
        ApiClient.saveProducts(TestApp.app(), old);
        ApiClient.setSaved(TestApp.app(), true);

        Intent intent = new Intent(TestApp.app(), ProductListActivity.class).putExtra("module", "ordertab")
                .putExtra("brand_id", "2").putExtra("brand_name", "Moonlight").putExtra("order_to_id", "5").putExtra("order_to_name", "Ravi Sales");
        ActivityController<ProductListActivity> controller = Robolectric.buildActivity(ProductListActivity.class, intent).setup();
        ProductListActivity products = controller.get();
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);
        // The cart starts empty even though a saved one exists.
        assertEquals(0, products.adapter.savedProducts.size());

        // Cashews are sold by the kg with two decimals, chips by the piece with none.
        ProductOrderAdapter.ProductViewHolder cashews = row(products, 0);
        // The third decimal is refused: "1.255" stops at "1.25", two decimals for the kg unit.
        type(cashews.binding.quantityEditText, "1.255");
        assertEquals("1.25", cashews.binding.quantityEditText.getText().toString());
        ProductOrderAdapter.ProductViewHolder chips = row(products, 1);
        // Of nine digits only the first seven are kept.
        type(chips.binding.quantityEditText, "123456789");
        assertEquals("1234567", chips.binding.quantityEditText.getText().toString());
        chips.binding.quantityEditText.setText("");
        type(chips.binding.quantityEditText, "3.5");
        // With no decimals allowed, the dot is kept but the "5" after it is dropped.
        assertEquals("3.", chips.binding.quantityEditText.getText().toString());
        assertEquals(2, products.adapter.savedProducts.size());
        // The cashews are kept under key 3 with the quantity 1.25 that survived the filter.
        assertEquals(1.25, products.adapter.savedProducts.get(3).getDisplayQuantity(), 0);

        // Search narrows the list by name or code.
        SearchView search = (SearchView) products.binding.toolbar.toolbar.getMenu().getItem(0).getActionView();
        // Passing false sets the query without submitting it; the list still filters to the one
        // matching product.
        search.setQuery("chips", false);
        TestApp.waitFor(() -> products.adapter.getItemCount() == 1);
        search.setQuery("", false);
        TestApp.waitFor(() -> products.adapter.getItemCount() == 2);

        // Removing the cashews on the confirm screen takes them out of the list's cart too.
        shadowOf(products).clickMenuItem(R.id.menu_confirm_sales_return);
        controller.pause().stop();
        ConfirmOrderActivity confirm = TestApp.next(ConfirmOrderActivity.class);
        ConfirmProductAdapter lines = (ConfirmProductAdapter) confirm.binding.recyclerProducts.getAdapter();
        assertEquals(2, lines.getItemCount());
        ConfirmProductAdapter.ProductViewHolder first = (ConfirmProductAdapter.ProductViewHolder) lines.createViewHolder(confirm.binding.recyclerProducts, 0);
        lines.bindViewHolder(first, 0);
        first.binding.deleteButton.performClick();
        confirm.findViewById(R.id.confirm_order_continue_button).performClick();
        // Restarting and resuming the list makes it read the cart changed by the confirm screen.
        controller.restart().start().resume();
        assertEquals(1, products.adapter.savedProducts.size());
        // The removed cashews row is empty, and the chips row shows "3" without the trailing dot
        // typed earlier.
        assertEquals("", row(products, 0).binding.quantityEditText.getText().toString());
        assertEquals("3", row(products, 1).binding.quantityEditText.getText().toString());
    }
}
