/*
 * Declares a binding whose only field is the root RelativeLayout of its layout. The constructor
 * receives it as root0 because the View parameter is already named root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SyncNowBinding extends ViewDataBinding {
    public final RelativeLayout root;

    public SyncNowBinding(Object bindingComponent, View root, int localFieldCount, View addActivityFab, TextView addActivityLink, TextView addActivityMsg, RelativeLayout root0) {
        super(bindingComponent, root, localFieldCount);
        this.root = root0;
    }
}
