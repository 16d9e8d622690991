/*
 * Dialog click handler that starts SyncActivity when the network is available, or otherwise shows
 * the no-internet snackbar on the drawer layout.
 */
package app.calbebex.callback;

import android.content.DialogInterface;
import android.content.Intent;

import app.utils.AppUtils;

import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.SyncActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class SyncDialogClickListener implements DialogInterface.OnClickListener {

	public final NavigationActivity activity;

	public SyncDialogClickListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (NetworkUtils.isNetworkAvailable(activity.appContext)) {
			// CLEAR_TASK only takes effect together with NEW_TASK. Together they empty the current
			// task, so SyncActivity becomes its root and back does not return to the navigation
			// screen.
			activity.startActivity(new Intent(activity.appContext, SyncActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		} else {
			AppUtils.showNoInternetSnackbar(activity.appContext, activity.binding.drawerLayout);
		}
	}
}
