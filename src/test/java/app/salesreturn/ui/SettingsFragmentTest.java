/*
 * Robolectric tests for the settings screen, reached through the navigation drawer of a logged-in
 * main activity. Each test taps a settings entry by its view id and confirms any dialog. It then
 * checks the toast, the account's stored data, its sync registration and the activity or intent
 * that comes next. The static `main` field is set inside settings(), so every test calls
 * settings() before looking up views on `main`.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.account.AccountAuthenticator;

import com.ixdato.calbebex.ui.ChangePasswordActivity;
import com.ixdato.calbebex.ui.ContactUsActivity;
import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.SplashScreenActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Reassigned on every settings() call; tests read it only after that call, so it always holds
     * the activity the fragment belongs to.
     */
    private static NavigationActivity main;

    /** The settings screen from the drawer; its entries are tapped by their view ids. */
    private static SettingsFragment settings() throws Exception {
        main = TestApp.loggedIn();
        // The drawer is opened before the menu item is chosen, the way a user reaches the settings
        // entry.
        main.binding.drawerLayout.openDrawer(GravityCompat.START);
        return TestApp.open(main, R.id.nav_settings);
    }

    @Test
    public void logoutEndsTheSessionAndTheAppStartsAgainAtLogin() throws Exception {
        SettingsFragment settings = settings();
        Account account = AccountAuthenticator.getAccount(TestApp.app());

        // Logout takes two taps: the entry opens a dialog, and the custom yes view inside that
        // dialog confirms it.
        main.findViewById(R.id.setting_logout).performClick();
        TestApp.alert().findViewById(R.id.logout_yes).performClick();

        // Order matters: the splash screen must be the next activity before the session checks
        // run, and the login activity only after them.
        TestApp.next(SplashScreenActivity.class);
        assertEquals(settings.getString(R.string.string_logout_success_message), ShadowToast.getTextOfLatestToast());
        // The account itself remains, but its token user data is emptied and no periodic sync
        // stays registered for the provider authority.
        assertEquals("", AccountManager.get(TestApp.app()).getUserData(account, "authtoken"));
        assertTrue(ContentResolver.getPeriodicSyncs(account, "com.koopsc.action.provider").isEmpty());
        TestApp.next(LoginActivity.class);
    }

    @Test
    public void resetAppAsksFirstThenAsksTheSystemToClearTheData() throws Exception {
        SettingsFragment settings = settings();

        main.findViewById(R.id.setting_reset_app).performClick();
        // The positive button confirms the reset; settle() lets the reset attempt finish before
        // the toast and progress bar are read.
        TestApp.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();

        // The host has no package manager command to clear the data: the app says so.
        assertEquals("Unable to reset app, please try again", ShadowToast.getTextOfLatestToast());
        // After the failed attempt the progress bar is hidden again, so the screen does not stay
        // in a busy state.
        assertEquals(View.GONE, settings.binding.progressBar.getVisibility());
    }

    @Test
    public void changePasswordAndContactUsOpenTheirScreens() throws Exception {
        SettingsFragment settings = settings();

        main.findViewById(R.id.setting_change_password).performClick();
        // Each click's intent is taken in turn, so the change-password intent is checked before
        // the contact-us entry is tapped.
        assertEquals(ChangePasswordActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.setting_contact_us).performClick();
        assertEquals(ContactUsActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
    }
}
