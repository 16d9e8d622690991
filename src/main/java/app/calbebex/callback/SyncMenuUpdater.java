/*
 * Restores the navigation menu after a sync: it re-checks the item stored in
 * NavigationActivity.currentNavItemId and re-enables the sync-now item with its default title.
 */
package app.calbebex.callback;

import android.view.MenuItem;

import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

public class SyncMenuUpdater implements Runnable {
	public final NavigationActivity activity;

	public SyncMenuUpdater(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// findItem returns null for an id not in the menu, and the chained call then throws.
		activity.binding.navigationView.getMenu().findItem(NavigationActivity.currentNavItemId).setChecked(true);
		MenuItem item = activity.binding.navigationView.getMenu().findItem(R.id.nav_sync_now);
		item.setEnabled(true);
		item.setTitle(R.string.string_menu_sync_now);
	}
}
