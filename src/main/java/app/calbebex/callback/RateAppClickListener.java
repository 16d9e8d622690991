/*
 * Dialog click handler that opens the app's store listing, built from the activity's package name.
 */
package app.calbebex.callback;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixdato.calbebex.ui.NavigationActivity;

public class RateAppClickListener implements DialogInterface.OnClickListener {

	public final NavigationActivity activity;

	public RateAppClickListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The market scheme needs an app that handles it. When none exists, startActivity
			// throws ActivityNotFoundException and the web listing is opened in a browser instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException exception) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
	}
}
