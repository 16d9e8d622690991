/*
 * Runnable that asks the navigation activity to show the fragment for a captured menu item; the
 * item id is read only when run executes.
 */
package app.calbebex.callback;

import android.view.MenuItem;

import com.ixdato.calbebex.ui.NavigationActivity;

public class MenuItemSelector implements Runnable {

	public final NavigationActivity activity;
	public final MenuItem item;

	public MenuItemSelector(NavigationActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void run() {
		activity.showFragment(item.getItemId());
	}
}
