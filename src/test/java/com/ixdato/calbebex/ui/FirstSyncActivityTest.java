/*
 * Robolectric tests of the first sync after login, in which FirstSyncActivity fetches each table
 * from the server in pages into the content provider and then starts NavigationActivity. The tests
 * compare provider row counts with the server's tables. They also cut the network to reach the
 * retry view and finish the sync by tapping retry. Finally they turn the screen mid-sync and check
 * that the stored pages survive and the main screen starts just once.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class FirstSyncActivityTest {

    /**
     * Counts every row at the URI through the app's content resolver, with no projection or
     * selection; try-with-resources closes the cursor.
     */
    private static int count(Uri uri) {
        try (Cursor cursor = TestApp.app().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void everyTableArrivesInPagesAndIsStoredThenTheMainScreenOpens() throws Exception {
        // By the time loggedIn returns, the main screen has been started, so the first sync has
        // already stored its data.
        TestApp.loggedIn();

        // The server hands out three rows a page, so these took several pages.
        assertEquals(TestApp.server().rows("product").size(), count(CALBEBEXContentProvider.PRODUCT_URI));
        assertEquals(TestApp.server().rows("product_image").size(), count(CALBEBEXContentProvider.PRODUCT_IMAGE_URI));
        assertEquals(TestApp.server().rows("attribute_option").size(), count(CALBEBEXContentProvider.ATTRIBUTE_OPTION_URI));
        assertEquals(TestApp.server().rows("media").size(), count(CALBEBEXContentProvider.MEDIA_URI));
        // Company and company settings hold exactly one row each.
        assertEquals(1, count(CALBEBEXContentProvider.COMPANY_URI));
        assertEquals(1, count(CALBEBEXContentProvider.COMPANY_SETTINGS_URI));

        // After a finished sync this flag reads false; the retry test below sees it true while the
        // sync is stopped by the missing network.
        assertFalse(AppSettings.isFirstSyncDone(TestApp.app()));
        // The tenant, the currency code and the profile email are read back from preferences after
        // the sync.
        assertEquals("acme/", UserPrefs.getFileTenant(TestApp.app()));
        assertEquals("&#8377;", AppSettings.getCurrencyDecimalCode(TestApp.app()));
        assertEquals(TestApp.EMAIL, UserPrefs.getProfile(TestApp.app()).getEmail());
    }

    @Test
    public void withoutANetworkTheRetryViewIsShownAndRetryFinishesTheSync() throws Exception {
        TestApp.logIn(TestApp.loginScreen(), TestApp.EMAIL, TestApp.PASSWORD);
        ConnectivityManager connectivity = (ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before retrying.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FirstSyncActivity sync = TestApp.next(FirstSyncActivity.class);
        // Waits for the error view to show because the failure is reported from background work.
        TestApp.waitFor(() -> sync.binding.errorView.isShown());
        assertFalse(sync.binding.contentView.isShown());
        assertTrue(AppSettings.isFirstSyncDone(TestApp.app()));
        // Nothing is stored when the sync cannot start without a network.
        assertEquals(0, count(CALBEBEXContentProvider.PRODUCT_URI));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry restarts the sync in the same activity, which then starts the main screen.
        sync.binding.progressRetryRetryButton.performClick();

        TestApp.next(NavigationActivity.class);
        assertEquals(TestApp.server().rows("product").size(), count(CALBEBEXContentProvider.PRODUCT_URI));
        assertFalse(AppSettings.isFirstSyncDone(TestApp.app()));
    }

    @Test
    public void turningTheScreenDuringTheSyncKeepsTheStoredPagesAndOpensTheMainScreenOnce() throws Exception {
        TestApp.logIn(TestApp.loginScreen(), TestApp.EMAIL, TestApp.PASSWORD);
        // The activity is built by hand instead of through next() so that its controller is kept
        // for the configuration change.
        ActivityController<FirstSyncActivity> sync = Robolectric.buildActivity(FirstSyncActivity.class, TestApp.nextIntent()).setup();
        // Waits until the sync has moved past its first step, so that some pages are stored before
        // the screen turns.
        TestApp.waitFor(() -> sync.get().syncStep > 1);

        Configuration turned = new Configuration(sync.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The controller applies the landscape configuration as the system would, recreating the
        // activity unless it handles orientation changes itself.
        sync.configurationChange(turned);

        TestApp.next(NavigationActivity.class);
        TestApp.settle();
        // No second activity start follows, so only one of the old and recreated activities opened
        // the main screen.
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        // The product count still matches the server's, so pages stored before the turn were
        // neither lost nor stored twice.
        assertEquals(TestApp.server().rows("product").size(), count(CALBEBEXContentProvider.PRODUCT_URI));
    }
}
