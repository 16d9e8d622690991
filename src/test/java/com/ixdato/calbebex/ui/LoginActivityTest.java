/*
 * Tests the login screen end to end against the fake server. It covers field checks before
 * anything is sent, a refused password, and the permissions gate. It also covers the account added
 * with its token and periodic sync, a second login that replaces the account and remembers the
 * form, and the forgot-password dialog, including an unreachable server. Most tests start from
 * TestApp.loginScreen. The local loginScreen leaves permissions as they are, so the gate can show.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.account.AccountAuthenticator;
import app.prefs.AppSettings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdato.calbebex.permission.PermissionsActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Launcher and splash with the permissions left as they are: the login screen. */
    private static LoginActivity loginScreen() throws Exception {
        TestApp.launch();
        return TestApp.next(LoginActivity.class);
    }

    @Test
    public void loggingInAddsTheAccountWithItsTokenAndStartsTheFirstSync() throws Exception {
        TestApp.logIn(TestApp.loginScreen(), TestApp.EMAIL, TestApp.PASSWORD);

        // A first login moves on to the first sync screen, which must exist before the account is
        // inspected.
        TestApp.next(FirstSyncActivity.class);
        AccountManager accounts = AccountManager.get(TestApp.app());
        // The account of the app's type is named by the login email.
        Account account = accounts.getAccountsByType("com.koopsc.action")[0];
        assertEquals(TestApp.EMAIL, account.name);
        String token = accounts.getUserData(account, "authtoken");
        assertFalse(token.isEmpty());
        // The token is stored twice, as the "authtoken" user data and as the auth token for the
        // "Full access" type, and the two must match.
        assertEquals(token, accounts.peekAuthToken(account, "Full access"));
        assertEquals(TestApp.EMAIL, accounts.getUserData(account, "email"));
        assertEquals("Bearer", accounts.getUserData(account, "token_type"));
        // The first-sync flag is already set at login, before the sync has run.
        assertTrue(AppSettings.isFirstSyncDone(TestApp.app()));
        // Exactly one periodic sync is registered for the provider authority.
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, "com.koopsc.action.provider").size());
    }

    @Test
    public void theFieldsAreCheckedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = TestApp.loginScreen();

        // An empty form fails on the email first, with the required-field error.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.error_field_required), login.binding.emailLayout.getError());

        // Text that is not an email address gets the invalid-email error instead.
        login.binding.emailEditText.setText("customer.example.com");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), login.binding.emailLayout.getError());

        login.binding.emailEditText.setText(TestApp.EMAIL);
        login.findViewById(R.id.login_button).performClick();
        // Once the email passes, its error is cleared and the password's required error shows, so
        // the fields are checked email first, then password.
        assertNull(login.binding.emailLayout.getError());
        assertEquals(login.getString(R.string.error_field_required), login.binding.passwordLayout.getError());

        TestApp.settle();
        // After settling, no activity was started and no toast was shown, which shows that nothing
        // was sent.
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void wrongCredentialsShowTheServersAnswer() throws Exception {
        LoginActivity login = TestApp.loginScreen();

        TestApp.logIn(login, TestApp.EMAIL, "wrong-password");
        // The server's message for a wrong password comes back later, so the test waits for that
        // exact toast text.
        TestApp.waitFor(() -> "The user credentials were incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        // The form stays visible and no account is added, so the user can try again.
        assertTrue(login.binding.loginForm.isShown());
        assertEquals(0, AccountManager.get(TestApp.app()).getAccountsByType("com.koopsc.action").length);
    }

    @Test
    public void withoutThePermissionsTheGateIsShownAndGrantingThemLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.emailEditText.setText(TestApp.EMAIL);
        login.binding.passwordEditText.setText(TestApp.PASSWORD);

        // Without the permissions, the login click starts PermissionsActivity instead of sending
        // the login.
        login.findViewById(R.id.login_button).performClick();

        Intent gate = TestApp.nextIntent();
        assertEquals(PermissionsActivity.class.getName(), gate.getComponent().getClassName());
        // Refused: the gate is shown again.
        shadowOf(login).receiveResult(gate, 1, null);
        assertEquals(PermissionsActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        // Granted: the login goes on.
        shadowOf(TestApp.app()).grantPermissions(TestApp.PERMISSIONS);
        shadowOf(login).receiveResult(gate, Activity.RESULT_CANCELED, null);
        TestApp.next(FirstSyncActivity.class);
        TestApp.next(NavigationActivity.class);
    }

    @Test
    public void loggingInAgainReplacesTheAccountAndRememberMeFillsTheForm() throws Exception {
        TestApp.loggedIn();
        AccountManager accounts = AccountManager.get(TestApp.app());
        // The first token is kept to prove that the second login is given a new one.
        String firstToken = accounts.getUserData(AccountAuthenticator.getAccount(TestApp.app()), "authtoken");
        // Logs out with false as its second argument, so that the login screen can be reached
        // again from the launcher.
        AccountAuthenticator.logout(TestApp.app(), false);
        LoginActivity login = loginScreen();
        login.binding.rememberMeCheckBox.setChecked(true);

        // The box is ticked before logging in, so remember_me is saved with the new account.
        TestApp.logIn(login, TestApp.EMAIL, TestApp.PASSWORD);

        // Same customer, first sync already done: straight to the main screen.
        TestApp.next(NavigationActivity.class);
        // One account remains, so the second login replaces the first instead of adding beside it.
        Account[] all = accounts.getAccountsByType("com.koopsc.action");
        assertEquals(1, all.length);
        assertFalse(firstToken.equals(accounts.getUserData(all[0], "authtoken")));
        // remember_me is stored as the string "true" in the account's user data.
        assertEquals("true", accounts.getUserData(all[0], "remember_me"));

        AccountAuthenticator.logout(TestApp.app(), false);
        LoginActivity again = loginScreen();
        // The next login screen is filled from the remembered account: email, password and the
        // ticked box.
        assertEquals(TestApp.EMAIL, again.binding.emailEditText.getText().toString());
        assertEquals(TestApp.PASSWORD, again.binding.passwordEditText.getText().toString());
        assertTrue(again.binding.rememberMeCheckBox.isChecked());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersAnswer() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.forgot_password_textview).performClick();
        // The forgot-password dialog is taken as the latest dialog shown, and its views are looked
        // up inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.forgot_email_edit_text);
        TextInputLayout emailLayout = dialog.findViewById(R.id.forgot_email_text_input_layout);
        TextView message = dialog.findViewById(R.id.forgot_message_textview);

        // "nobody" fails the local email check and is never sent.
        email.setText("nobody");
        dialog.findViewById(R.id.forgot_send_mail_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), emailLayout.getError());

        email.setText("nobody@example.com");
        // An address the server does not know is sent, and the server's answer appears in the
        // message view while showingInput stays true, so the field stays offered.
        dialog.findViewById(R.id.forgot_send_mail_button).performClick();
        TestApp.waitFor(() -> message.isShown());
        assertEquals("No account is registered with this email.", message.getText().toString());
        assertTrue(login.showingInput);

        // The OK button returns to input. Sending the login email then turns showingInput false
        // and shows the reset-link confirmation.
        dialog.findViewById(R.id.forgot_ok_button).performClick();
        email.setText(TestApp.EMAIL);
        dialog.findViewById(R.id.forgot_send_mail_button).performClick();
        TestApp.waitFor(() -> !login.showingInput);
        assertEquals("A link to reset your password has been sent to " + TestApp.EMAIL + ".", message.getText().toString());
    }

    @Test
    public void aForgotPasswordRequestThatCannotReachTheServerSaysSo() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.forgot_password_textview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.forgot_message_textview);
        ((EditText) dialog.findViewById(R.id.forgot_email_edit_text)).setText(TestApp.EMAIL);

        // The API base URL is read from the calbebex.api_url system property. Pointing it at a
        // closed local port makes the request fail, and finally puts the old value back so later
        // tests reach the fake server.
        String api = System.getProperty("calbebex.api_url");
        // The server cannot be reached.
        System.setProperty("calbebex.api_url", "http://127.0.0.1:9/server/public/common/");
        try {
            dialog.findViewById(R.id.forgot_send_mail_button).performClick();
            // The progress indicator hiding marks the end of the request.
            TestApp.waitFor(() -> dialog.findViewById(R.id.forgot_send_mail_progress).getVisibility() != View.VISIBLE);
        } finally {
            System.setProperty("calbebex.api_url", api);
        }
        assertTrue(message.isShown());
        // A failed request shows the generic problem text, relabels the OK button to send again,
        // and keeps the input offered.
        assertEquals(login.getString(R.string.error_something_problem), message.getText().toString());
        assertEquals(login.getString(R.string.forgot_password_msg_send_again), ((Button) dialog.findViewById(R.id.forgot_ok_button)).getText().toString());
        assertTrue(login.showingInput);
    }

}
