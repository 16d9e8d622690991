/*
 * Swaps the first-sync screen from its content to its error view, reaching the activity's binding
 * through the held SyncTask. The view change matches the one FirstSyncCallback's error handlers
 * make.
 */
package app.calbebex.callback;

import android.view.View;

import com.ixdato.calbebex.ui.FirstSyncActivity;

public class FirstSyncHideRunnable implements Runnable {

    public final FirstSyncActivity.SyncTask holder;

    public FirstSyncHideRunnable(FirstSyncActivity.SyncTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.firstSyncActivity.binding.contentView.setVisibility(View.GONE);
        holder.firstSyncActivity.binding.errorView.setVisibility(View.VISIBLE);
    }
}
