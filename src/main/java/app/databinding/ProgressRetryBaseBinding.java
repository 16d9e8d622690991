/*
 * Holds a layout's progress bar, failure text, retry button and the two layouts around them. The
 * system message text view is accepted but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressRetryBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView progressRetryFailedTextView;
    @NonNull
    public final android.widget.Button progressRetryRetryButton;
    @NonNull
    public final android.widget.LinearLayout errorView;
    /**
     * Two parameters are stored under other names: emptyView becomes contentView and
     * progressRetryRetryView becomes errorView. The two TextView arguments bind by position, and
     * only the first, the failed text, is kept.
     */
    public ProgressRetryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout emptyView
        , android.widget.ProgressBar progressBar
        , android.widget.TextView progressRetryFailedTextView
        , android.widget.TextView progressRetrySystemMessageTextView
        , android.widget.Button progressRetryRetryButton
        , android.widget.LinearLayout progressRetryRetryView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = emptyView;
        this.progressBar = progressBar;
        this.progressRetryFailedTextView = progressRetryFailedTextView;
        this.progressRetryRetryButton = progressRetryRetryButton;
        this.errorView = progressRetryRetryView;
    }
}
