/*
 * Holds references to a row's root layout and its amount, date, number and status text views. The
 * constructor takes eight views and keeps five; the container, the space view and the right-hand
 * layout are passed in but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView numberText;
    /**
     * The four text views share one type and are matched only by position. The number and status
     * texts come after the layout parameters.
     */
    public InfoRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.TextView dateText
        , android.widget.RelativeLayout container
        , View spaceView
        , android.widget.RelativeLayout rightLayout
        , android.widget.TextView numberText
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView statusText
    ) {
        // The fields are assigned in a different order from the parameters. This has no effect,
        // since each assignment is independent.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.numberText = numberText;
    }
}
