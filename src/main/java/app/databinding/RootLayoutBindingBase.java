package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Minimal base that holds a single LinearLayout, the attribute parent layout.
 */
public abstract class RootLayoutBindingBase extends ViewDataBinding {

    // views
    public final LinearLayout attributeParentLayout;

    /**
     * The local field count is passed through unchanged.
     */
    public RootLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout attributeParentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributeParentLayout = attributeParentLayout;
    }

}
