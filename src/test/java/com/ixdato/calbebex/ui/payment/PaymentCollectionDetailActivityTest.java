/*
 * Tests the payment detail screen, opened both from a list row and from a notification intent for
 * a payment that is not stored locally. The list path checks the amount, type and description,
 * plus the single bill row added to billDetailContainer with its bill number, pending amount and
 * paid amount. The notification path starts with an empty payment_collection table, so the type
 * shown must come from the server.
 */
package com.ixdato.calbebex.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import app.adapter.PaymentCollectionAdapter;
import app.salesreturn.ui.PaymentCollectionDetailFragment;
import app.salesreturn.ui.PaymentCollectionFragment;
import app.salesreturn.ui.PaymentCollectionFragmentTest;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PaymentCollectionDetailActivityTest {

    /**
     * Reads the text of a child view by id; the cast assumes that id is a TextView in the bill
     * row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts local payment_collection rows through the content provider and closes the cursor.
     */
    private static int localPayments() {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "payment_collection").build(), null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void detailFromTheListShowsTheAmountTypeAndBillsPaid() throws Exception {
        PaymentCollectionFragment list = PaymentCollectionFragmentTest.openPayments(TestApp.loggedIn());
        PaymentCollectionAdapter.PaymentCollectionViewHolder row = list.adapter.createViewHolder(list.binding.recyclerView, 0);
        // The holder is bound at PC-1's adapter position, so the click opens that payment wherever
        // the list placed it.
        list.adapter.bindViewHolder(row, PaymentCollectionFragmentTest.position(list, "PC-1"));
        row.binding.rootLayout.performClick();

        PaymentCollectionDetailActivity details = TestApp.next(PaymentCollectionDetailActivity.class);
        PaymentCollectionDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, PaymentCollectionDetailFragment.class);
        assertFalse(fragment.isFiltered);
        // The amount has two decimals here, while the bill row values below have none.
        assertEquals("₹ 5000.00", fragment.binding.amountText.getText().toString());
        assertEquals("Cheque", fragment.binding.paymentTypeText.getText().toString());
        assertEquals("Cheque 000123", fragment.binding.descriptionText.getText().toString());
        assertEquals(1, fragment.binding.billDetailContainer.getChildCount());
        View bill = fragment.binding.billDetailContainer.getChildAt(0);
        // Each value under its title: bill no, pending, amount paid.
        assertEquals("#INV-0998", text(bill, R.id.pb_bill_no_text));
        assertEquals("₹ 17000", text(bill, R.id.pb_pending_amount_text));
        assertEquals("₹ 5000", text(bill, R.id.pb_amount_text));
    }

    @Test
    public void aNotificationForAPaymentNotStoredHereFetchesIt() throws Exception {
        TestApp.loggedIn();
        // Confirms the payment is absent locally, so the detail screen has to fetch it.
        assertEquals(0, localPayments());
        // The extras a notification carries: the flag, the server id and the serial number.
        Intent notified = new Intent(TestApp.app(), PaymentCollectionDetailActivity.class)
                .putExtra("is_notification", true).putExtra("id", 1).putExtra("serial_no", "PC-1");
        PaymentCollectionDetailActivity details = Robolectric.buildActivity(PaymentCollectionDetailActivity.class, notified).setup().get();
        PaymentCollectionDetailFragment fragment = TestApp.tab(details, details.binding.viewPager, PaymentCollectionDetailFragment.class);
        assertEquals("Cheque", fragment.binding.paymentTypeText.getText().toString());
    }
}
