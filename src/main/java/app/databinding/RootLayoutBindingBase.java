package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Minimal base that holds a single LinearLayout root.
 */
public abstract class RootLayoutBindingBase extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;

    /**
     * The local field count is passed through unchanged.
     */
    public RootLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
