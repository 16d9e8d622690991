/*
 * Progress listener that writes each progress value into the bar's title as a percentage, so 45
 * becomes "45%"; the animation start and end callbacks do nothing.
 */
package app.calbebex.callback;

import com.ixdato.calbebex.ui.SyncActivity;
import com.ixdato.calbebex.utils.CircularProgressBar;

public class ProgressBarListener implements CircularProgressBar.ProgressListener {


	public final CircularProgressBar progressBar;

	public ProgressBarListener(SyncActivity activity, CircularProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(int progress) {
		progressBar.setTitle(progress + "%");
	}

	@Override
	public void onAnimationStart() {

	}

	@Override
	public void onAnimationEnd() {

	}
}
