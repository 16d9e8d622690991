/*
 * Tests the main screen and its drawer. Each item replaces the fragment in R.id.container and sets
 * the toolbar title. The header shows the user, and back returns to orders before it finishes the
 * screen. Sync now stays disabled until the sync it requested ends. The update and
 * outstanding-amount dialogs come in that order, at most once a day. shown() reads the current
 * fragment and tap() opens items through the drawer.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.account.AccountAuthenticator;
import app.prefs.AppSettings;
import app.salesreturn.ui.ComplaintListFragment;
import app.salesreturn.ui.MediaFragment;
import app.salesreturn.ui.MessageFragment;
import app.salesreturn.ui.NewsFragment;
import app.salesreturn.ui.OrderListFragment;
import app.salesreturn.ui.PaymentCollectionFragment;
import app.salesreturn.ui.ReportListFragment;
import app.salesreturn.ui.SettingsFragment;
import app.salesreturn.ui.TargetFragment;

import com.ixdato.calbebex.ui.payment.AddPaymentCollectionActivity;
import com.ixdato.calbebex.ui.report.OutstandingReportActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /**
     * The fragment currently placed in the container view.
     */
    private static Fragment shown(NavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(NavigationActivity main, int item) {
        // The drawer is opened first so the item is chosen as a user would choose it.
        main.binding.drawerLayout.openDrawer(GravityCompat.START);
        TestApp.open(main, item);
        // The screen ends its loading (and its progress dialog) before the next tap replaces it.
        TestApp.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitle() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // Targets are enabled for the seed customer and not seen today: they come first.
        assertTrue(shown(main) instanceof TargetFragment);

        // items, screens and titles are parallel arrays: index i of each belongs together, so an
        // item added to one must go into the others at the same index.
        int[] items = {R.id.nav_order, R.id.nav_payment_collection, R.id.nav_complaint, R.id.nav_message,
                R.id.nav_media, R.id.nav_news, R.id.nav_target, R.id.nav_report, R.id.nav_settings};
        Class<?>[] screens = {OrderListFragment.class, PaymentCollectionFragment.class, ComplaintListFragment.class,
                MessageFragment.class, MediaFragment.class, NewsFragment.class, TargetFragment.class,
                ReportListFragment.class, SettingsFragment.class};
        int[] titles = {R.string.nav_menu_order, R.string.nav_menu_payment_collection, R.string.nav_menu_complaint,
                R.string.nav_menu_message, R.string.nav_menu_media, R.string.nav_menu_news, R.string.nav_menu_target,
                R.string.nav_menu_reports, R.string.nav_menu_settings};
        for (int i = 0; i < items.length; i++) {
            tap(main, items[i]);
            assertEquals(screens[i], shown(main).getClass());
            assertEquals(main.getString(titles[i]), main.toolbarTitle.getText().toString());
            // Every selection also closes the drawer.
            assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        }

        // Company settings decide which modules the drawer offers.
        Menu menu = main.binding.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.nav_complaint).isVisible());
        assertTrue(menu.findItem(R.id.nav_target).isVisible());
        assertTrue(menu.findItem(R.id.nav_sales_return).isVisible());
    }

    @Test
    public void theHeaderShowsTheUserAndBackReturnsToOrders() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        TextView name = main.binding.navigationView.getHeaderView(0).findViewById(R.id.header_user_name_text_view);
        TextView email = main.binding.navigationView.getHeaderView(0).findViewById(R.id.header_user_email_text_view);
        // The header name and email come from the logged-in customer's profile.
        assertEquals("Sharma Stores", name.getText().toString());
        assertEquals(TestApp.EMAIL, email.getText().toString());

        tap(main, R.id.nav_news);
        // From any screen but orders, back shows orders instead of leaving; settle lets the
        // fragment change finish.
        main.onBackPressed();
        TestApp.settle();
        assertTrue(shown(main) instanceof OrderListFragment);
        assertEquals(main.getString(R.string.nav_menu_order), main.toolbarTitle.getText().toString());
        assertFalse(main.isFinishing());

        // From orders, back finishes the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void syncNowIsDisabledUntilTheSyncEnds() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        Account account = AccountAuthenticator.getAccount(TestApp.app());
        // The request count is read first, so only requests made during this test are counted.
        int syncRequests = ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncRequests;

        tap(main, R.id.nav_sync_now);

        // Sync now disables itself, adds exactly one sync request, and leaves the shown fragment
        // as it was.
        assertFalse(main.binding.navigationView.getMenu().findItem(R.id.nav_sync_now).isEnabled());
        assertEquals(syncRequests + 1, ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncRequests);
        assertTrue(shown(main) instanceof TargetFragment);

        // Running the requested sync re-enables the item, and the target item stays checked.
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> main.binding.navigationView.getMenu().findItem(R.id.nav_sync_now).isEnabled());
        assertTrue(main.binding.navigationView.getMenu().findItem(R.id.nav_target).isChecked());
        tap(main, R.id.nav_sync_now);
        // A second tap after the sync ends adds one more request.
        assertEquals(syncRequests + 2, ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncRequests);
    }

    @Test
    public void theUpdatePromptComesOnceADayThenTheOutstandingDialog() throws Exception {
        // The server announces a newer version at the first login.
        TestApp.server().setLatestVersion(204);
        NavigationActivity main;
        try {
            main = TestApp.loggedIn();
        } finally {
            TestApp.server().setLatestVersion(1);
        }
        AlertDialog prompt = TestApp.alert();
        assertEquals(String.format(main.getString(R.string.app_update_title), "2.0.4"), ((TextView) prompt.findViewById(R.id.alertTitle)).getText().toString());
        // As a sync that changed the outstanding amount leaves it.
        TestApp.app().getSharedPreferences("USER_PREF", 0).edit().putBoolean("is_outstanding_amount_changed", true).commit();
        assertEquals(main.getString(R.string.app_update_remind_later), prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Remind later dismisses the prompt, and settling lets the outstanding dialog show next.
        TestApp.settle();

        AlertDialog outstanding = TestApp.alert();
        assertTrue(outstanding != prompt && !prompt.isShowing());
        // Each link starts its own screen, the outstanding report first and then add payment.
        outstanding.findViewById(R.id.dialog_link).performClick();
        assertEquals(OutstandingReportActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        outstanding.findViewById(R.id.dialog_link_add_payment).performClick();
        assertEquals(AddPaymentCollectionActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        outstanding.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // The default of true makes a missing key fail too, so the positive button must store
        // false.
        assertFalse(TestApp.app().getSharedPreferences("USER_PREF", 0).getBoolean("is_outstanding_amount_changed", true));

        // Later the same day neither dialog comes back.
        main.finish();
        // A fresh main screen runs its startup checks again; alert() returning null shows that
        // neither dialog was shown.
        Robolectric.buildActivity(NavigationActivity.class).setup();
        assertNull(TestApp.alert());
    }

    @Test
    public void theUpdatePromptsSyncButtonOpensTheFullSync() throws Exception {
        TestApp.loggedIn();
        // Storing the latest version directly after login makes the next main screen show the
        // update prompt.
        AppSettings.setLatestVersion(TestApp.app(), 204);
        Robolectric.buildActivity(NavigationActivity.class).setup();

        // The negative button is the prompt's sync button.
        TestApp.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent sync = TestApp.nextIntent();
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
        // Both flags are checked under a mask, so the sync screen must start in a new, cleared
        // task whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, sync.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Exactly one activity was started.
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
    }
}
