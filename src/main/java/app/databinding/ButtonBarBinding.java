/*
 * Keeps the confirm and cancel buttons and the root RelativeLayout of an inflated button bar as
 * public final fields that callers reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final RelativeLayout rootLayout;
    public final Button cancelButton;
    /**
     * Views are stored as given, with no null check, so a null argument fails only when a caller
     * uses that field.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonLayout, RelativeLayout rootLayout, TextView messageTextView,
        Button cancelButton, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
    }
}
