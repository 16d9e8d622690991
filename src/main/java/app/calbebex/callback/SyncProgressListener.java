/*
 * Progress listener for the sync screen, owned by a SyncResponseCallback and used to reach that
 * callback's activity views. Every update shows the value as a percentage title on the
 * receive-data bar.
 */
package app.calbebex.callback;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdato.calbebex.utils.CircularProgressBar;
import com.koopsc.action.R;

public class SyncProgressListener implements CircularProgressBar.ProgressListener {
	public final SyncResponseCallback owner;

	public SyncProgressListener(SyncResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressUpdate(int progress) {
		owner.activity.binding.receiveDataProgress.setTitle(progress + "%");
		// Only the exact value 100 switches the screen to its success state: green status text,
		// spinner and syncing label hidden, finish button shown.
		if (progress == 100) {
			owner.activity.binding.statusText.setText(R.string.string_sync_sync_success);
			owner.activity.binding.statusText.setTextColor(ContextCompat.getColor(owner.activity.context, R.color.color_calbebex_green));
			owner.activity.binding.statusText.setVisibility(View.VISIBLE);
			owner.activity.binding.mainProgressBar.setVisibility(View.GONE);
			owner.activity.binding.syncingText.setVisibility(View.GONE);
			owner.activity.binding.finishButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationStart() {

	}

	@Override
	public void onAnimationEnd() {

	}
}
