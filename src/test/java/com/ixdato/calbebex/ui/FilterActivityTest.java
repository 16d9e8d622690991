package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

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
        filter.applyButton(null);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(filter.isFinishing());
        assertEquals("100", AppUtils.getMinPrice(TestApp.app()));
        assertEquals("2500.00", AppUtils.getMaxPrice(TestApp.app()));

        FilterActivity again = open();
        assertEquals("100", again.minPrice);
        assertEquals("2500.00", again.maxPrice);
        again.clearFilter(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("0", again.minPrice);
        assertEquals("0", again.maxPrice);
        again.applyButton(null);
        assertEquals("0", AppUtils.getMinPrice(TestApp.app()));
        assertEquals("0", AppUtils.getMaxPrice(TestApp.app()));
    }
}
