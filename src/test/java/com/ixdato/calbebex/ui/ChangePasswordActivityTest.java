/*
 * Runs ChangePasswordActivity against TestApp's test server. A valid change finishes the screen
 * with a toast, and the new password is then the one the login screen fills in and the server
 * accepts. Bad input is stopped on the device with field errors and no toast, while a wrong old
 * password comes back from the server and appears on the old-password field. The After hook
 * restores the server, whose stored password the first test changes.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;

import app.account.AccountAuthenticator;

import com.koopsc.action.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * The login must come first, because the screen fills its email field from the signed-in
     * account as soon as it is created.
     */
    private static ChangePasswordActivity changePassword() throws Exception {
        TestApp.loggedIn();
        // As the settings screen opens it.
        return Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    /**
     * Every call sets all three fields and then submits, so each submit validates the whole form
     * again from these values.
     */
    private static void fill(ChangePasswordActivity screen, String old, String newPassword, String confirm) {
        screen.binding.oldPasswordEditText.setText(old);
        screen.binding.newPasswordEditText.setText(newPassword);
        screen.binding.confirmPasswordEditText.setText(confirm);
        screen.binding.changePasswordButton.performClick();
    }

    @Test
    public void thePasswordIsChangedOnTheServerAndRememberMeSignsInWithIt() throws Exception {
        ChangePasswordActivity screen = changePassword();
        assertEquals(TestApp.EMAIL, screen.binding.emailEditText.getText().toString());

        fill(screen, TestApp.PASSWORD, "newSecret1", "newSecret1");

        // The change goes to the server asynchronously; the screen finishes only after a
        // successful answer.
        TestApp.waitFor(screen::isFinishing);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());

        // As a login with remember me ticked leaves it.
        AccountManager.get(screen).setUserData(AccountAuthenticator.getAccount(screen), "remember_me", "true");
        // After this logout the login screen fills in the credentials kept for remember me.
        AccountAuthenticator.logout(TestApp.app(), false);
        LoginActivity login = TestApp.loginScreen();
        // The login screen offers the new password, so the change also updated the kept
        // credentials and not only the server.
        assertEquals("newSecret1", login.binding.passwordEditText.getText().toString());
        // Reaching NavigationActivity with the filled-in values shows that the server now accepts
        // the new password.
        TestApp.logIn(login, login.binding.emailEditText.getText().toString(), login.binding.passwordEditText.getText().toString());
        TestApp.next(NavigationActivity.class);
    }

    @Test
    public void theFieldsAreCheckedAndTheServersObjectionIsShownOnItsField() throws Exception {
        ChangePasswordActivity screen = changePassword();
        // The current toast count is recorded so the test can later show that the device-side
        // checks raised no toast.
        int toasts = ShadowToast.shownToastCount();

        // An empty old password is reported on its own field even though the new passwords match.
        fill(screen, "", "newSecret1", "newSecret1");
        assertEquals(screen.getString(R.string.error_field_required), screen.binding.oldPasswordLayout.getError());
        fill(screen, TestApp.PASSWORD, "", "");
        // The old-password error from the previous submit is cleared once that field is valid, so
        // errors are reset on every submit.
        assertNull(screen.binding.oldPasswordLayout.getError());
        assertEquals(screen.getString(R.string.error_field_required), screen.binding.newPasswordLayout.getError());
        // Two different new passwords are caught on the confirmation field.
        fill(screen, TestApp.PASSWORD, "newSecret1", "newSecret2");
        assertEquals(screen.getString(R.string.error_password_not_match), screen.binding.confirmPasswordLayout.getError());
        // An email with nothing after "@" is rejected on the device even though all the passwords
        // are valid.
        screen.binding.emailEditText.setText("customer@");
        fill(screen, TestApp.PASSWORD, "newSecret1", "newSecret1");
        assertEquals(screen.getString(R.string.error_invalid_email), screen.binding.emailLayout.getError());
        // Lets any pending work finish, so a request or toast that slipped through would be
        // counted below.
        TestApp.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        screen.binding.emailEditText.setText(TestApp.EMAIL);
        // A wrong old password passes every device-side check, so only the server's answer can
        // reject it.
        fill(screen, "not-my-password", "newSecret1", "newSecret1");
        TestApp.waitFor(() -> screen.binding.oldPasswordLayout.getError() != null);
        assertEquals("The old password is incorrect.", screen.binding.oldPasswordLayout.getError().toString());
        // After the server refuses, the button is enabled again and the screen stays open for
        // another try.
        assertTrue(screen.binding.changePasswordButton.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
