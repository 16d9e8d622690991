/*
 * Finishes a login by registering the account with the Android account manager, storing its auth
 * token, and then choosing one of two setup paths before the login screen moves on. When action
 * matches expectedAction, ignoring case, and the first-sync flag is still unset, a sync of every
 * table in SyncTableNames is requested if the network is up. Otherwise saved setting preferences
 * are cleared and the first-sync flag is set to true. Both paths then enable periodic sync and
 * navigate on.
 */
package app.calbebex.callback;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;

import app.prefs.AppSettings;
import app.utils.AppUtils;
import app.sync.SyncAdapter;
import app.sync.SyncTableNames;

import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class AccountLoginCallback implements AccountManagerCallback<Bundle> {

	public final LoginActivity activity;
	public final Account account;
	public final String password;
	public final Intent intent;
	public final String tokenType;
	public final String authToken;
	public final String action;
	public final String expectedAction;

	public AccountLoginCallback(LoginActivity activity, Account account, String password, Intent intent, String tokenType, String authToken, String action, String expectedAction) {
		this.activity = activity;
		this.account = account;
		this.password = password;
		this.intent = intent;
		this.tokenType = tokenType;
		this.authToken = authToken;
		this.action = action;
		this.expectedAction = expectedAction;
	}

	@Override
	public void run(AccountManagerFuture<Bundle> future) {
		// The future's result is not read. The account is created before the token is set so that
		// the token has an account to attach to.
		activity.accountManager.addAccountExplicitly(account, password, intent.getBundleExtra("userdata"));
		activity.accountManager.setAuthToken(account, tokenType, authToken);
		// action must be non-null or this throws; a null expectedAction just selects the else
		// branch.
		if (action.equalsIgnoreCase(expectedAction)) {
			if (!AppSettings.isFirstSyncDone(activity.appContext)) {
				String[] allTables = SyncTableNames.tableNames;
				if (NetworkUtils.isNetworkAvailable(activity.appContext)) {
					SyncAdapter.requestSyncNow(activity.appContext, AppUtils.buildTableSyncJson(activity.appContext, allTables).toString(), "all");
				}
			}
		} else {
			AppUtils.clearSettingPrefs(activity.appContext);
			AppSettings.setFirstSyncDone(activity.appContext, true);
		}
		SyncAdapter.enablePeriodicSync(activity.appContext);
		activity.navigateToNextScreen();
	}
}
