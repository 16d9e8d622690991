/*
 * Gives Robolectric's account manager a getAuthTokenByFeatures that picks the first account of the
 * requested type. It passes the rest of the request to getAuthToken, so the returned future, the
 * callback and the handler behave as they would for a direct token request on that account.
 */
package testsupport;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Robolectric's AccountManager lacks getAuthTokenByFeatures (the framework's version talks to the
 * system's account service, which the host does not have). FirstSyncActivity asks for its token
 * that way, so this shadow answers it as the system does when one account of the type exists:
 * with that account's stored token.
 */
@Implements(AccountManager.class)
public class AccountManagerShadow extends ShadowAccountManager {

    @Implementation
    protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType, String[] features,
            Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions, AccountManagerCallback<Bundle> callback, Handler handler) {
        // With no account of the type the array is empty and the indexing throws; features and
        // addAccountOptions play no part in the answer.
        Account account = getAccountsByType(accountType)[0];
        return getAuthToken(account, authTokenType, getAuthTokenOptions, activity, callback, handler);
    }
}
