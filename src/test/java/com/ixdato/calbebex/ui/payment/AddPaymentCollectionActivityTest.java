/*
 * Drives the add-payment form opened from the payment list and checks what the form writes locally
 * and what reaches the server. A saved payment is first stored with a null id. After TestApp runs
 * the requested sync, the row gets an id and a "PC-<id>" serial, and the list then shows it. The
 * validation test checks that addPayment returns false and stores nothing when the amount or the
 * payment type is missing. The bill-wise test checks that each bill's amount is capped at its
 * pending amount and that the amounts are summed into both the amount field and the stored
 * bill_detail JSON.
 */
package com.ixdato.calbebex.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.databinding.RowPaymentLayoutBinding;
import app.salesreturn.ui.PaymentCollectionFragment;
import app.salesreturn.ui.PaymentCollectionFragmentTest;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentCollectionActivityTest {

    /**
     * Set by openForm so the first test can wait for the uploaded serial to appear in this same
     * list instance.
     */
    private PaymentCollectionFragment list;

    /** Logs in, opens the payments and taps the add button. */
    private AddPaymentCollectionActivity openForm(NavigationActivity main) {
        list = PaymentCollectionFragmentTest.openPayments(main);
        list.binding.addNewButton.performClick();
        return TestApp.next(AddPaymentCollectionActivity.class);
    }

    /**
     * Queries payment_collection with the given selection and moves to the first row, so callers
     * can read columns directly and must close the cursor themselves. With no matching row only
     * getCount is meaningful.
     */
    private static Cursor localPayment(String selection, String... args) {
        Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", "payment_collection").build(), null, selection, args, null);
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void aPaymentIsStoredUploadedAndListed() throws Exception {
        AddPaymentCollectionActivity form = openForm(TestApp.loggedIn());
        form.binding.amountEditText.setText("1500");
        // Bank Transfer, Cash, Cheque after the hint.
        form.binding.paymentTypeSpinner.setSelection(2);
        form.binding.descriptionEditText.setText("Counter cash");
        // Saving through pc_add_payment both stores the payment and finishes the form.
        form.findViewById(R.id.pc_add_payment).performClick();
        assertTrue(form.isFinishing());

        Cursor stored = localPayment("description = ?", "Counter cash");
        // A null id marks a row that has not been uploaded yet; bill_detail stays null because no
        // bills were picked.
        assertTrue(stored.isNull(stored.getColumnIndex("id")));
        assertEquals(1500.0, stored.getDouble(stored.getColumnIndex("amount")), 0);
        assertTrue(stored.isNull(stored.getColumnIndex("bill_detail")));
        stored.close();

        // Sync writes the server id back asynchronously, so the test polls until the row has a
        // non-null id.
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> {
            Cursor synced = localPayment("description = ? AND id IS NOT NULL", "Counter cash");
            boolean hasId = synced.getCount() == 1;
            synced.close();
            return hasId;
        });
        Cursor synced = localPayment("description = ?", "Counter cash");
        String serialNo = synced.getString(synced.getColumnIndex("serial_no"));
        // The serial is derived from the server id: for example, id 7 would give "PC-7".
        assertEquals("PC-" + synced.getInt(synced.getColumnIndex("id")), serialNo);
        synced.close();
        JsonObject uploaded = TestApp.serverRow("payment_collection", "serial_no", serialNo);
        // Spinner position 2 is uploaded as payment_type_id 1, so the type id sent is not the
        // spinner position.
        assertEquals(1, uploaded.get("payment_type_id").getAsInt());
        assertEquals(1500.0, uploaded.get("amount").getAsDouble(), 0);
        // The test waits because position stays below zero until the list has reloaded with the
        // new serial.
        TestApp.waitFor(() -> PaymentCollectionFragmentTest.position(list, serialNo) >= 0);
    }

    @Test
    public void amountAndPaymentTypeAreRequired() throws Exception {
        AddPaymentCollectionActivity form = openForm(TestApp.loggedIn());
        // Position 1 is a real payment type, so only the missing amount can fail this save.
        form.binding.paymentTypeSpinner.setSelection(1);
        assertFalse(form.addPayment());
        assertEquals("Select the bills paid", form.binding.amountLayout.getError().toString());
        // A zero amount is refused with the same error as an empty one.
        form.binding.amountEditText.setText("0");
        assertFalse(form.addPayment());
        assertEquals("Select the bills paid", form.binding.amountLayout.getError().toString());

        form.binding.amountEditText.setText("250");
        // Position 0 is the hint and counts as no type; the amount error is then cleared and a
        // toast reports the missing type instead.
        form.binding.paymentTypeSpinner.setSelection(0);
        assertFalse(form.addPayment());
        assertNull(form.binding.amountLayout.getError());
        assertEquals("Select payment type", ShadowToast.getTextOfLatestToast());

        assertFalse(form.isFinishing());
        // No row without an id means none of the three failed attempts stored anything.
        Cursor stored = localPayment("id IS NULL");
        assertEquals(0, stored.getCount());
        stored.close();
    }

    /**
     * Finds a bill row in billRows by its bill number text and fails the test with that number if
     * no row matches.
     */
    private static RowPaymentLayoutBinding bill(AddPaymentCollectionActivity form, String billNo) {
        for (RowPaymentLayoutBinding row : form.billRows) {
            if (billNo.equals(row.billNoText.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no bill " + billNo);
    }

    @Test
    public void billWiseTheAmountIsWhatIsPaidAgainstThePendingBills() throws Exception {
        AddPaymentCollectionActivity form = openForm(TestApp.loggedIn());
        // The amount field cannot be focused, and clicking it opens the bills dialog, which loads
        // three pending bills.
        assertFalse(form.binding.amountEditText.isFocusable());
        form.binding.amountEditText.performClick();
        TestApp.waitFor(() -> form.billRows.size() == 3);
        assertEquals("672.00", bill(form, "INV-1001").pendingAmountText.getText().toString());

        // No more than a bill's pending amount can be paid against it.
        bill(form, "INV-1001").qtyEditText.setText("700");
        // The entry of 700 exceeds INV-1001's pending 672.00, so adding is refused: the dialog
        // stays open and the amount stays empty.
        form.billsBinding.addBillsButton.performClick();
        assertTrue(form.billsDialog.isShowing());
        assertEquals("", form.binding.amountEditText.getText().toString());

        bill(form, "INV-1001").qtyEditText.setText("672");
        bill(form, "AD-0042").qtyEditText.setText("1000");
        form.billsBinding.addBillsButton.performClick();
        assertFalse(form.billsDialog.isShowing());
        // The total is 672 + 1000 = 1672, shown with two decimals.
        assertEquals("1672.00", form.binding.amountEditText.getText().toString());

        form.binding.paymentTypeSpinner.setSelection(3);
        assertTrue(form.addPayment());
        Cursor stored = localPayment("id IS NULL");
        assertEquals(1672.0, stored.getDouble(stored.getColumnIndex("amount")), 0);
        JSONArray bills = new JSONArray(stored.getString(stored.getColumnIndex("bill_detail")));
        stored.close();
        assertEquals(2, bills.length());
        assertEquals("INV-1001", bills.getJSONObject(0).getString("bill_no"));
        // Each bill's amount is stored as typed ("672"), while pending_amount keeps the formatted
        // "672.00"; bills are stored in row order.
        assertEquals("672", bills.getJSONObject(0).getString("amount"));
        assertEquals("672.00", bills.getJSONObject(0).getString("pending_amount"));
        assertEquals("AD-0042", bills.getJSONObject(1).getString("bill_no"));
    }
}
