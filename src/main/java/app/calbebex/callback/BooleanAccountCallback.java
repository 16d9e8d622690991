/*
 * Runs the same post-login sequence as AccountLoginCallback, but for account-manager operations
 * whose result is a Boolean. It adds the account with the intent's "userdata" bundle and sets the
 * auth token. It then either requests a full sync of every table (matching action, first sync not
 * yet flagged, network up) or clears setting preferences and flags first sync as done. Periodic
 * sync is then enabled and the login activity moves on.
 */
package app.calbebex.callback;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;

import app.prefs.AppSettings;
import app.utils.AppUtils;
import app.sync.SyncAdapter;
import app.sync.SyncTableNames;

import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class BooleanAccountCallback implements AccountManagerCallback<Boolean> {

	public final LoginActivity activity;
	public final Account account;
	public final String password;
	public final Intent intent;
	public final String tokenType;
	public final String authToken;
	public final String action;
	public final String expectedAction;

	public BooleanAccountCallback(LoginActivity activity, Account account, String password, Intent intent, String tokenType, String authToken, String action, String expectedAction) {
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
	public void run(AccountManagerFuture<Boolean> future) {
		// The Boolean in the future is never read, so these steps run whatever the operation
		// returned.
		activity.accountManager.addAccountExplicitly(account, password, intent.getBundleExtra("userdata"));
		activity.accountManager.setAuthToken(account, tokenType, authToken);
		// The match ignores case; a null action throws here.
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
