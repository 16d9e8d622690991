/*
 * Registers the app's account type with Android's account system and gives the rest of the app
 * static helpers for the signed-in account. The helpers always use the first account of the type
 * "com.koopsc.action". They read the "authtoken" and "token_type" user data to build a request
 * header, and logout clears that token, stops periodic sync, clears notifications and can send the
 * user back to the splash screen. Among the framework callbacks, adding an account and a missing
 * cached token both answer with a LoginActivity intent. A cached token is returned directly, and
 * the other callbacks return null or report no features.
 */
package app.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.utils.AppUtils;

import common.StringUtils;

import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.ui.SplashScreenActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Used by the framework callbacks to get the AccountManager and to build LoginActivity
     * intents.
     */
    public final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reads the token from the account's user data, not from AccountManager's auth-token cache
     * that getAuthToken checks. The token type, a space and the token are passed to
     * StringUtils.concat.
     */
    public static String getAuthHeader(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        if (account != null) {
            String authToken = accountManager.getUserData(account,"authtoken");
            String authHeader = accountManager.getUserData(account,"token_type");
            return StringUtils.concat(authHeader, " ", authToken);
        } else {
            // With no account, an empty string is returned rather than null.
            return "";
        }
    }

    public static String getUserData(Context context, String key) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        if (account != null) {
            // AccountManager returns null for a key that was never set, so callers can get null
            // here as well as the empty string below.
            return accountManager.getUserData(account, key);
        } else {
            return "";
        }
    }

    /**
     * Only the first account of the type is used, so any further accounts of that type are ignored
     * by every helper here.
     */
    public static Account getAccount(Context context) {
        AccountManager am = AccountManager.get(context);
        Account[] accounts = am.getAccountsByType("com.koopsc.action");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    public static void logout(Context context, boolean gotoSplash) {
        if (AccountAuthenticator.getAccount(context) != null) {
            AccountManager am = AccountManager.get(context);
            // Invalidates the cached token whose value matches the one stored in user data, then
            // blanks the user-data copy so getAuthHeader yields only the token type and a space.
            am.invalidateAuthToken("com.koopsc.action", am.getUserData(AccountAuthenticator.getAccount(context),"authtoken"));
            am.setUserData(AccountAuthenticator.getAccount(context), "authtoken", "");
            // Periodic syncs are matched on account, authority and extras, so only the sync
            // registered with an empty extras bundle is removed.
            ContentResolver.removePeriodicSync(AccountAuthenticator.getAccount(context), "com.koopsc.action.provider", new Bundle());
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs even when no account exists, so every logout clears the app's notifications.
        notificationManager.cancelAll();

        if (gotoSplash && AppUtils.isAppInForeground(context)) {
            Intent splashScreen = new Intent(context, SplashScreenActivity.class);
            // The two flags are separate bits, so adding them sets both, and the splash screen
            // starts in a new task with the old task cleared.
            splashScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(splashScreen);
        }
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] strings, Bundle options) throws NetworkErrorException {
        // Returning the intent under KEY_INTENT makes the caller launch LoginActivity, and
        // IS_ADDING_ACCOUNT is set to true.
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ACCOUNT_TYPE", accountType);
        intent.putExtra("AUTH_TYPE", authTokenType);
        intent.putExtra("IS_ADDING_ACCOUNT", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) throws NetworkErrorException {
        // Credential confirmation, property editing and credential updates are not handled and all
        // return null.
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) throws NetworkErrorException {

        // If the caller requested an authToken type we don't support, then
        // return an error
        if (!authTokenType.equals("Read only") && !authTokenType.equals("Full access")) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            return result;
        }

        String authToken = null;
        final AccountManager am = AccountManager.get(context);
        // peekAuthToken only reads the cached token and makes no network request, so the result is
        // null or empty when nothing is cached.
        authToken = am.peekAuthToken(account, authTokenType);


        if (TextUtils.isEmpty(authToken)) {
            final String password = am.getPassword(account);
        }


        // If we get an authToken - we return it
        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // If we didn't get an authToken = we create an intent that we can (inflate = Open) so that the user can
        // re-enter username and password.
        final Intent intent = new Intent(context, LoginActivity.class);
        // Passing the response lets the login screen send its result back to the waiting caller.
        // Unlike addAccount, this intent sets neither IS_ADDING_ACCOUNT nor
        // FLAG_ACTIVITY_NEW_TASK.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        intent.putExtra("ACCOUNT_TYPE", account.type);
        intent.putExtra("AUTH_TYPE", authTokenType);
        final Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The two supported token types get fixed labels, and any other type gets " (Label)"
        // appended through StringUtils.append.
        if ("Full access".equals(authTokenType))
            return "Full access to an Example Account";
        else if ("Read only".equals(authTokenType))
            return "Read only access to an Example Account";
        else
            return StringUtils.append(authTokenType, " (Label)");
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // Every feature query is answered false, whatever features are asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }
}
