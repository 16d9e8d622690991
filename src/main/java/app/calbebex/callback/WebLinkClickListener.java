/*
 * A click handler that sends the maintenance screen's link to whatever app handles ACTION_VIEW for
 * it.
 */
package app.calbebex.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdato.calbebex.ui.MaintenanceActivity;

/**
 * Opens the maintenance message's link in a browser.
 */
public class WebLinkClickListener implements View.OnClickListener {

	public final MaintenanceActivity activity;

	public WebLinkClickListener(MaintenanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// activity.link is read at click time, so a value set after construction is used.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link)));
	}
}
