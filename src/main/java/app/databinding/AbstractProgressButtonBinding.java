package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CircularProgressBar;

/**
 * Holds the button, progress and text views of this layout.
 */
public abstract class AbstractProgressButtonBinding extends ViewDataBinding {
    public final AppCompatButton closeButton;
    public final AppCompatButton doneButton;
    public final ProgressBar syncingLayout;
    public final CircularProgressBar progressBar;
    public final AppCompatButton retryButton;
    public final CircularProgressBar timerProgress;
    public final AppCompatTextView statusText;
    public final AppCompatTextView syncNoteText;
    public final AppCompatTextView countText;

    /**
     * The four guidelines and two extra text views are accepted but not stored.
     */
    public AbstractProgressButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton firstButton, final AppCompatButton secondButton, final Guideline firstGuideline, final Guideline secondGuideline, final Guideline thirdGuideline, final Guideline fourthGuideline, final ProgressBar progressBar, final CircularProgressBar circularProgress, final AppCompatTextView textView, final AppCompatButton thirdButton, final CircularProgressBar timerProgress, final AppCompatTextView textView1, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView countText) {
        // The super call must run before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = firstButton;
        this.doneButton = secondButton;
        this.syncingLayout = progressBar;
        this.progressBar = circularProgress;
        this.retryButton = thirdButton;
        this.timerProgress = timerProgress;
        this.statusText = titleText;
        this.syncNoteText = subtitleText;
        this.countText = countText;
    }
}
