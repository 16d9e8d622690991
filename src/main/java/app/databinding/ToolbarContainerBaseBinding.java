/*
 * Keeps the included toolbar's binding as a field. The frame layout passed as container is
 * accepted by the constructor but not stored, so only the toolbar is reachable from here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    public ToolbarContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
