/*
 * Base binding for a progress screen with exit, finish and retry buttons, a linear progress bar,
 * two CircularProgressBar views for receiving and saving data, and status, syncing and count
 * texts. The constructor keeps nine of its fifteen view arguments; the four guidelines and two
 * text views are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CircularProgressBar;

public abstract class AbstractProgressButtonBinding extends ViewDataBinding {
    public final AppCompatButton exitButton;
    public final AppCompatButton finishButton;
    public final ProgressBar mainProgressBar;
    public final CircularProgressBar receiveDataProgress;
    public final AppCompatButton retryButton;
    public final CircularProgressBar saveDataProgress;
    public final AppCompatTextView statusText;
    public final AppCompatTextView syncingText;
    public final AppCompatTextView countText;

    /**
     * Five AppCompatTextView parameters share a type, so position alone decides which become
     * fields: textView and textView1 are discarded, while titleText, syncingText and countText are
     * kept.
     */
    public AbstractProgressButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton exitButton, final AppCompatButton finishButton, final Guideline firstGuideline, final Guideline secondGuideline, final Guideline thirdGuideline, final Guideline fourthGuideline, final ProgressBar mainProgressBar, final CircularProgressBar receiveDataProgress, final AppCompatTextView textView, final AppCompatButton thirdButton, final CircularProgressBar saveDataProgress, final AppCompatTextView textView1, final AppCompatTextView titleText, final AppCompatTextView syncingText, final AppCompatTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.exitButton = exitButton;
        this.finishButton = finishButton;
        this.mainProgressBar = mainProgressBar;
        this.receiveDataProgress = receiveDataProgress;
        // Stored under a different name: the thirdButton argument becomes retryButton, and below,
        // titleText becomes statusText.
        this.retryButton = thirdButton;
        this.saveDataProgress = saveDataProgress;
        this.statusText = titleText;
        this.syncingText = syncingText;
        this.countText = countText;
    }
}
