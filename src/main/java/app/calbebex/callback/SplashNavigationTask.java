/*
 * Decides where the splash screen goes next. A maintenance shutdown takes priority and shows the
 * maintenance screen. Otherwise, a missing account or an empty stored auth token leads to login,
 * and a set first-sync flag leads to FirstSyncActivity. Anything else starts NavigationActivity,
 * first requesting a sync of all tables when the network is up. In each non-maintenance branch the
 * splash activity is finished before the next screen starts.
 */
package app.calbebex.callback;

import android.accounts.AccountManager;
import android.content.Intent;
import android.text.TextUtils;

import app.account.AccountAuthenticator;
import app.prefs.AppSettings;
import app.utils.AppUtils;
import app.sync.SyncTableNames;

import com.ixdato.calbebex.ui.FirstSyncActivity;
import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.SplashScreenActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class SplashNavigationTask implements Runnable {

	public final SplashScreenActivity activity;

	public SplashNavigationTask(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (core.network.ApiClient.isMaintenanceShutdown(activity.context)) {
			AppUtils.showMaintenanceScreen(activity);
		} else {
			AccountManager accountManager = AccountManager.get(activity);
			// The null check runs first, so getUserData is only called with an account; isEmpty
			// treats both null and an empty string as no token.
			if (AccountAuthenticator.getAccount(activity.context) == null || TextUtils.isEmpty(accountManager.getUserData(AccountAuthenticator.getAccount(activity.context), "authtoken"))) {
				activity.finish();
				activity.startActivity(new Intent(activity, LoginActivity.class));
			} else if (AppSettings.isFirstSyncDone(activity.context)) {
				activity.finish();
				Intent intent = new Intent(activity, FirstSyncActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				// Zero resource ids turn off the enter and exit animations for this switch.
				activity.overridePendingTransition(0, 0);
			} else {
				if (NetworkUtils.isNetworkAvailable(activity.context)) {
					AppUtils.requestSync(activity.context, SyncTableNames.tableNames, "all", true);
				}
				activity.finish();
				Intent intent = new Intent(activity, NavigationActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			}
		}
	}
}
