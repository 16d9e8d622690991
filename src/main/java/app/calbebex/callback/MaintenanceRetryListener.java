/*
 * Retry button handler for the maintenance screen. With a network connection it re-runs the
 * activity's maintenance check; otherwise it shows the no-internet snackbar on the screen's root
 * layout.
 */
package app.calbebex.callback;

import android.view.View;

import app.utils.AppUtils;

import com.ixdato.calbebex.ui.MaintenanceActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class MaintenanceRetryListener implements View.OnClickListener {


	public final MaintenanceActivity activity;

	public MaintenanceRetryListener(MaintenanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			activity.verifyMaintenance();
		} else {
			AppUtils.showNoInternetSnackbar(activity.context, activity.binding.rootLayout);
		}
	}
}
