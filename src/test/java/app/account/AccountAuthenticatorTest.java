/*
 * Drives the app's account authenticator through the same binder interface the system account
 * service uses. The service is bound with the authenticator intent. addAccount must answer with an
 * intent that starts the login screen in adding mode. Once a user is logged in, getAuthToken must
 * return the token already kept in the account's user data. Each call gets its own Answer, which
 * keeps that call's reply in its result field.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import com.ixdato.calbebex.auth.AccountAuthenticatorService;
import com.ixdato.calbebex.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AccountAuthenticatorTest {

    /** What the system's account service receives back from the app's authenticator. */
    private static class Answer extends IAccountAuthenticatorResponse.Stub {
        /**
         * Last bundle handed to onResult. It stays null if the authenticator answers through
         * onError or onRequestContinued, which are ignored here.
         */
        Bundle result;

        @Override
        public void onResult(Bundle value) {
            result = value;
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }
    }

    @Test
    public void theSystemAddsTheAccountThroughLoginAndGetsTheStoredToken() throws Exception {
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.setupService(AccountAuthenticatorService.class).onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));

        Answer added = new Answer();
        // The reply is read from added.result straight after the call, so the test relies on
        // addAccount answering before it returns.
        authenticator.addAccount(added, "com.koopsc.action", "Full access", null, new Bundle());
        Intent login = added.result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("IS_ADDING_ACCOUNT", false));

        // Logs in before asking for a token, so an account exists for getAccount to return.
        TestApp.loggedIn();
        Account account = AccountAuthenticator.getAccount(TestApp.app());
        Answer token = new Answer();
        authenticator.getAuthToken(token, account, "Full access", new Bundle());
        // The token returned must equal the authtoken user-data entry, so the stored token is
        // handed out rather than a different one.
        assertEquals(AccountManager.get(TestApp.app()).getUserData(account, "authtoken"), token.result.getString(AccountManager.KEY_AUTHTOKEN));
    }
}
