/*
 * Checks where the splash screen leads: to login without an account, to the main screen with one
 * sync requested when logged in, and back to the first sync screen when the first sync was left
 * unfinished.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import app.account.AccountAuthenticator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launchedWithNoAccountTheAppReachesTheLoginScreen() throws Exception {
        assertTrue(TestApp.launch() instanceof SplashScreenActivity);

        // The login screen is expected to be the next activity started.
        TestApp.next(LoginActivity.class);
    }

    @Test
    public void aLoggedInUserStartsOnTheMainScreenWithABackgroundSync() throws Exception {
        TestApp.loggedIn();
        Account account = AccountAuthenticator.getAccount(TestApp.app());
        // The sync count is read before launch so that exactly one new request can be checked,
        // whatever earlier setup requested.
        int syncRequests = ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncRequests;

        TestApp.launch();

        TestApp.next(NavigationActivity.class);
        // Launching requests exactly one sync on the account for the provider authority.
        assertEquals(syncRequests + 1, ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncRequests);
    }

    @Test
    public void aFirstSyncThatDidNotFinishStartsAgain() throws Exception {
        // A fresh login through the login screen leads to the first sync screen.
        TestApp.logIn(TestApp.loginScreen(), TestApp.EMAIL, TestApp.PASSWORD);
        // The app is left before the first sync screen comes up.
        assertEquals(FirstSyncActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());

        // Relaunching sends the user to the first sync screen again rather than to the main
        // screen.
        TestApp.launch();
        assertEquals(FirstSyncActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
    }
}
