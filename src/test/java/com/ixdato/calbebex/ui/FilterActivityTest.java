/*
 * Tests the order filter screen. Amounts typed into the price fields are stored in AppUtils
 * preferences when applied, read back when the screen opens again, and reset to "0" by the clear
 * dialog. A second test checks that leaving after ticking a status asks before closing. Every
 * screen is opened through open(), so pending work has run before any field is read.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.utils.AppUtils;

import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * Builds the screen with the "order" filter type extra, then settles pending tasks so that
     * values loaded after setup are already in the fields and lists.
     */
    private static FilterActivity open() {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class,
                new Intent(TestApp.app(), FilterActivity.class).putExtra("filter_type", "order")).setup().get();
        TestApp.settle();
        return filter;
    }

    @Test
    public void appliedAmountsAreSavedShownAgainAndClearedTogether() {
        FilterActivity filter = open();
        filter.binding.priceFilterLayout.filterMinimumPrice.setText("100");
        // An amount typed up to its decimal point is saved with two zero decimals.
        filter.binding.priceFilterLayout.filterMaximumPrice.setText("2500.");
        // Apply is called directly with a null view; a RESULT_OK result and a finishing screen
        // mark a successful apply.
        filter.applyButton(null);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(filter.isFinishing());
        // The whole number "100" is stored as typed, while "2500." is stored as "2500.00", so only
        // an amount ending in a bare point gains decimals here.
        assertEquals("100", AppUtils.getMinPrice(TestApp.app()));
        assertEquals("2500.00", AppUtils.getMaxPrice(TestApp.app()));

        // A fresh screen reads the stored amounts back into minPrice and maxPrice.
        FilterActivity again = open();
        assertEquals("100", again.minPrice);
        assertEquals("2500.00", again.maxPrice);
        // Clearing asks first: the dialog's positive button resets both fields to "0", and settle
        // lets that reset run before the asserts.
        again.clearFilter(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("0", again.minPrice);
        assertEquals("0", again.maxPrice);
        // The cleared values reach the stored preferences only when they are applied, so clear on
        // its own leaves the old amounts saved.
        again.applyButton(null);
        assertEquals("0", AppUtils.getMinPrice(TestApp.app()));
        assertEquals("0", AppUtils.getMaxPrice(TestApp.app()));
    }

    @Test
    public void afterATickRetypingTheStoredAmountStillAsksBeforeLeaving() {
        // An order status ticked, then the stored minimum amount typed again: leaving still asks.
        AppUtils.setMinPrice(TestApp.app(), "100");
        FilterActivity filter = open();
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so the screen
        // is laid out before each lookup.
        TestApp.layOut(filter);
        ((FilterActivity.LeftAdapter.LeftViewHolder) filter.binding.leftRecyclerView
                .findViewHolderForAdapterPosition(filter.filterDataMap.indexOfKey(-2))).binding.menuLayout.performClick();
        TestApp.layOut(filter);
        FilterActivity.RightAdapter.RightViewHolder pending = (FilterActivity.RightAdapter.RightViewHolder) filter.binding.rightRecyclerView.findViewHolderForAdapterPosition(0);
        pending.binding.checkBox.performClick();
        assertTrue(pending.binding.checkBox.isChecked());
        filter.binding.priceFilterLayout.filterMinimumPrice.setText("100");
        // With a ticked status, back must show the filter alert message and keep the screen open
        // instead of finishing.
        filter.onBackPressed();
        TestApp.settle();
        AlertDialog prompt = TestApp.alert();
        assertNotNull("leaving with a ticked status must ask to apply it", prompt);
        assertEquals(filter.getString(R.string.string_filter_alert_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertFalse(filter.isFinishing());
    }
}
