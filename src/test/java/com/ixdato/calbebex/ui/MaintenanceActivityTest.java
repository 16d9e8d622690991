/*
 * Tests the maintenance screen reached when the fake server answers with a maintenance code. Code
 * 503 shows a heading, a description and a retry button that works once the server is back. Code
 * 505 shows the subscription-expired heading with no actions. A stored link opens in the browser.
 * Every test resets the server with setMaintenance(0) in finally, so its state never reaches the
 * next test.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

    @Test
    public void aServerUnderMaintenanceIsShownUntilRetryFindsItBack() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        MaintenanceActivity maintenance;
        // While 503 is set, the login is answered with maintenance and leads to
        // MaintenanceActivity rather than the first sync.
        TestApp.server().setMaintenance(503);
        try {
            TestApp.logIn(login, TestApp.EMAIL, TestApp.PASSWORD);
            maintenance = TestApp.next(MaintenanceActivity.class);
            TestApp.settle();

            assertEquals("Under maintenance", maintenance.binding.headingTextView.getText().toString());
            assertEquals("The server is being updated. Please try again later.", maintenance.binding.descriptionTextView.getText().toString());
            assertTrue(maintenance.binding.retryButton.isShown());
            assertFalse(maintenance.binding.buttonLink.isShown());
            // Still down: retry leaves the screen as it is.
            maintenance.binding.retryButton.performClick();
            TestApp.settle();
            // The screen stays open because the server still answers with maintenance.
            assertFalse(maintenance.isFinishing());
        } finally {
            // Maintenance is cleared in finally, before the last retry, so that retry finds the
            // server back.
            TestApp.server().setMaintenance(0);
        }

        // With the server back, retry finishes the screen and returns through the splash, which
        // then leads on to the login screen.
        maintenance.binding.retryButton.performClick();

        TestApp.next(SplashScreenActivity.class);
        assertTrue(maintenance.isFinishing());
        // The stored force_update entry is removed once the server is back.
        assertFalse(TestApp.app().getSharedPreferences("MaintenancePreference", 0).contains("force_update"));
        TestApp.next(LoginActivity.class);
    }

    @Test
    public void anExpiredSubscriptionOffersNoActions() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        TestApp.server().setMaintenance(505);
        try {
            TestApp.logIn(login, TestApp.EMAIL, TestApp.PASSWORD);
            MaintenanceActivity expired = TestApp.next(MaintenanceActivity.class);

            assertEquals("Subscription expired", expired.binding.headingTextView.getText().toString());
            // layoutActions hidden means that neither retry nor link is offered.
            assertFalse(expired.binding.layoutActions.isShown());
        } finally {
            TestApp.server().setMaintenance(0);
        }
    }

    @Test
    public void theMessagesLinkOpensInTheBrowser() throws Exception {
        // The preferences are seeded before launch so that the screen shows this JSON, whose link
        // has no scheme. commit writes them at once, so the launch reads them.
        TestApp.app().getSharedPreferences("MaintenancePreference", 0).edit()
                .putString("force_update", "{\"heading\":\"Under maintenance\",\"description\":\"Read more\",\"link\":\"status.example.com\"}")
                .putBoolean("is_shutdown_or_subscription_expired", true).commit();
        TestApp.server().setMaintenance(503);
        try {
            // The launch itself meets the 503 and goes straight to the maintenance screen.
            TestApp.launch();
            MaintenanceActivity maintenance = TestApp.next(MaintenanceActivity.class);
            TestApp.settle();

            maintenance.binding.buttonLink.performClick();

            Intent browser = TestApp.nextIntent();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(Uri.parse("http://status.example.com"), browser.getData());
        } finally {
            TestApp.server().setMaintenance(0);
        }
    }
}
