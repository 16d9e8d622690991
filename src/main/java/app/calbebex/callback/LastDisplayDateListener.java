/*
 * Dialog button handler that stores the given display date under "last_display_date" in the
 * SETTING_PREF preferences and then opens the navigation activity's outstanding dialog.
 */
package app.calbebex.callback;

import android.content.Context;
import android.content.DialogInterface;

import com.ixdato.calbebex.ui.NavigationActivity;

public class LastDisplayDateListener implements  DialogInterface.OnClickListener {

	public final NavigationActivity activity;
	public final String lastDisplayDate;

	public LastDisplayDateListener(NavigationActivity activity, String lastDisplayDate) {
		this.activity = activity;
		this.lastDisplayDate = lastDisplayDate;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// commit writes synchronously, so the date is stored before the next dialog appears; its
		// boolean result is ignored.
		activity.appContext.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).edit().putString("last_display_date", lastDisplayDate).commit();
		activity.showOutstandingDialog();
	}
}
