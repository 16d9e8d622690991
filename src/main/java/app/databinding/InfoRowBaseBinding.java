package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a four-text info row. The container, spacer and right layout are accepted but not
 * stored.
 */
public abstract class InfoRowBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    /**
     * The four text views share one type and are matched only by position. The third and fourth
     * texts come after the layout parameters.
     */
    public InfoRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.RelativeLayout container
        , View spaceView
        , android.widget.RelativeLayout rightLayout
        , android.widget.TextView thirdText
        , android.widget.RelativeLayout mboundView0
        , android.widget.TextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.containerLayout = mboundView0;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
