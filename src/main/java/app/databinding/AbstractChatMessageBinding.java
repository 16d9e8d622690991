/*
 * Base binding for a chat message row; its constructor takes a progress bar, five image views and
 * a text view, but forwards only the binding component, root and count to ViewDataBinding and
 * keeps no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractChatMessageBinding extends ViewDataBinding {
    public AbstractChatMessageBinding(final Object bindingComponent, final View root, final int localFieldCount, final ProgressBar progressBar, final ImageView firstImageView, final ImageView secondImageView, final ImageView thirdImageView, final TextView textView, final ImageView fourthImageView) {
        super(bindingComponent, root, localFieldCount);
    }
}
