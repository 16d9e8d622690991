/*
 * Base binding for a login layout; the constructor accepts the logo image view but keeps no field
 * for it and forwards only the common arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public AbstractLoginBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView logoImageView) {
        super(bindingComponent, root, localFieldCount);
    }
}
