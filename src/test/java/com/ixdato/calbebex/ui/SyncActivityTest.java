/*
 * Checks the sync screen's outcomes: a full sync that pulls a new product and ends on the main
 * screen, a sync that fails because the API address cannot be reached and then succeeds on retry,
 * and one that shows retry when the device has no network after a price group change. The server's
 * data is changed by a test and reset after each one.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.prefs.UserPrefs;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest {

    /**
     * The first test adds a product row to the server; resetting stops it from leaking into later
     * tests.
     */
    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    private static int products() {
        // try-with-resources closes the cursor even if getCount throws.
        try (Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.PRODUCT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void theFullSyncFetchesEveryPageAndDoneOpensTheMainScreen() throws Exception {
        TestApp.loggedIn();
        int before = products();
        TestApp.nextSecond();
        // The first server product is copied deeply and given id 99 so it counts as one extra
        // product without changing the original row.
        JsonObject product = TestApp.server().rows("product").get(0).getAsJsonObject().deepCopy();
        product.addProperty("id", 99);
        product.addProperty("name", "New arrival");
        TestApp.server().put("product", product);

        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();

        TestApp.waitFor(() -> sync.binding.finishButton.isShown());
        assertEquals(sync.getString(R.string.string_sync_sync_success), sync.binding.statusText.getText().toString());
        // A finished sync leaves the receive progress at 100.
        assertEquals(100, sync.binding.receiveDataProgress.getProgress());
        // Exactly one new local product, the one added above.
        assertEquals(before + 1, products());
        assertFalse(sync.binding.retryButton.isShown());
        sync.binding.finishButton.performClick();
        TestApp.next(NavigationActivity.class);
    }

    @Test
    public void aFailedSyncShowsItsErrorAndRetrySyncsAgain() throws Exception {
        TestApp.loggedIn();
        // The API address is read from a system property so it can be pointed at a dead address
        // and then restored.
        String api = System.getProperty("calbebex.api_url");
        SyncActivity sync;
        // The server cannot be reached.
        System.setProperty("calbebex.api_url", "http://127.0.0.1:9/server/public/common/");
        try {
            sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
            // The activity is built and the failure awaited while the bad address is in effect.
            TestApp.waitFor(() -> sync.binding.retryButton.isShown());
        } finally {
            // Restored before the retry so the second attempt reaches the server.
            System.setProperty("calbebex.api_url", api);
        }
        assertEquals(sync.getString(R.string.string_sync_sync_error), sync.binding.statusText.getText().toString());
        assertTrue(sync.binding.countText.isShown());
        assertTrue(sync.binding.exitButton.isShown());
        // The foreground-sync flag defaults to true here, so the check only passes if the failed
        // sync wrote false.
        assertFalse(TestApp.app().getSharedPreferences("SETTING_PREF", 0).getBoolean("is_foreground_sync_running", true));

        sync.binding.retryButton.performClick();

        TestApp.waitFor(() -> sync.binding.finishButton.isShown());
        assertFalse(sync.binding.retryButton.isShown());
    }

    @Test
    public void offlineAfterAPriceGroupChangeTheSyncShowsRetry() throws Exception {
        TestApp.loggedIn();
        // Marking the price group as changed is what leads this sync to check the network.
        UserPrefs.setPriceGroupChanged(TestApp.app(), true);
        ConnectivityManager connectivity = (ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        SyncActivity sync;
        // The device reports no network; the stand-in server on loopback still answers the pages.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
            TestApp.waitFor(() -> sync.binding.retryButton.isShown());
        } finally {
            // Connectivity is restored in finally even if the wait fails.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        assertEquals(sync.getString(R.string.string_sync_sync_error), sync.binding.statusText.getText().toString());
        // On this failure the main progress bar is hidden and only exit and retry are offered.
        assertFalse(sync.binding.mainProgressBar.isShown());
        assertTrue(sync.binding.exitButton.isShown());
        assertFalse(sync.binding.finishButton.isShown());
    }
}
