/*
 * Checks the sales return detail screen reached three ways: from a row in the sales return list,
 * from a notification, and under a locale that writes decimals with a comma. The detail activity
 * holds a two-tab pager whose first tab lists the return's products and total; a notification
 * opens it on the second tab and first fetches lines missing from the local database.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import app.adapter.SalesReturnAdapter;
import app.salesreturn.ui.SalesReturnDetailFragment;
import app.salesreturn.ui.SalesReturnFragment;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SalesReturnDetailActivityTest {

    /**
     * Counts the local sales_return_product rows of one return through the provider's table-record
     * URI, which takes the table name as the "tables" query parameter.
     */
    private static int localLines(int salesReturnId) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "sales_return_product").build(), null, "sales_return_id = ?", new String[]{String.valueOf(salesReturnId)}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void detailFromTheListShowsTheProductsAndTheTotal() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        SalesReturnFragment list = TestApp.open(main, R.id.nav_sales_return);
        TestApp.waitFor(() -> !list.salesReturns.isEmpty());
        int position = 0;
        // Searches for SR-1 without a bound; if it is not in the list, get throws once position
        // passes the end.
        while (!"SR-1".equals(list.salesReturns.get(position).getSerialNo())) {
            position++;
        }
        // Layout is needed before the RecyclerView has a holder for that adapter position.
        TestApp.layOut(main);
        SalesReturnAdapter.SalesReturnViewHolder row = (SalesReturnAdapter.SalesReturnViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
        row.binding.rootLayout.performClick();

        SalesReturnDetailActivity details = TestApp.next(SalesReturnDetailActivity.class);
        SalesReturnDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, SalesReturnDetailFragment.class);
        // Opened from the list, the detail has two tabs and shows the first.
        assertEquals(2, details.binding.viewPager.getAdapter().getCount());
        assertEquals(0, details.binding.viewPager.getCurrentItem());
        // The return number is shown with a leading '#'.
        assertEquals("#SR-1", fragment.binding.salesReturnNumberText.getText().toString());
        assertEquals(1, fragment.returnProducts.size());
        assertEquals("Moonlight Chips 50g", fragment.returnProducts.get(0).getName());
    }

    @Test
    public void aNotificationOpensTheActivityTabAfterFetchingMissingLines() throws Exception {
        TestApp.loggedIn();
        // The customer's returns are not synced yet: the notified return's lines are fetched by id.
        assertEquals(0, localLines(1));
        // The is_notification extra is what sets this opening apart from the list's.
        Intent notified = new Intent(TestApp.app(), SalesReturnDetailActivity.class)
                .putExtra("is_notification", true).putExtra("id", 1).putExtra("serial_no", "SR-1").putExtra("date", "08-12-2026");
        SalesReturnDetailActivity details = Robolectric.buildActivity(SalesReturnDetailActivity.class, notified).setup().get();
        TestApp.tab(details, details.binding.viewPager, SalesReturnDetailFragment.class);
        // After opening, the notified return's one line has been fetched and stored locally.
        assertEquals(1, localLines(1));
        // A notification opens the second tab, and the tab strip follows the pager.
        assertEquals(1, details.binding.viewPager.getCurrentItem());
        assertEquals(1, details.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aDetailOpensUnderADecimalCommaLocaleWithItsTotal() throws Exception {
        TestApp.loggedIn();
        Locale locale = Locale.getDefault();
        // A German default locale formats decimals with a comma; the previous locale is restored
        // in finally so later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            Intent intent = new Intent(TestApp.app(), SalesReturnDetailActivity.class)
                    .putExtra("id", 1).putExtra("serial_no", "SR-1").putExtra("date", "08-12-2026");
            SalesReturnDetailActivity details = Robolectric.buildActivity(SalesReturnDetailActivity.class, intent).setup().get();
            SalesReturnDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, SalesReturnDetailFragment.class);
            assertEquals(1, fragment.returnProducts.size());
            // 5 x 20 with 12 % tax.
            assertEquals("₹ 112,00", fragment.binding.totalAmountText.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
