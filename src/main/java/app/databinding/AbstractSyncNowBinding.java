/*
 * Base binding for a sync-now state view, holding its action button, container layout and message
 * text as final fields set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSyncNowBinding extends ViewDataBinding {
    public final AppCompatButton retryButton;
    public final LinearLayout container;
    public final TextView messageText;
    /**
     * Parameter names differ from the fields: actionButton is stored as retryButton and
     * containerLayout as container.
     */
    public AbstractSyncNowBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton actionButton, final LinearLayout containerLayout, final TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = actionButton;
        this.container = containerLayout;
        this.messageText = messageText;
    }
}
