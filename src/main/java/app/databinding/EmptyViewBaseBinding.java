/*
 * Holds the image, the text and the containing layout of an empty-state view for subclasses, and
 * passes the binding arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBaseBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final LinearLayout container;
    public final TextView emptyText;
    /**
     * The emptyContainer argument is stored as container; EmptyViewBinding2 passes its root view
     * here.
     */
    public EmptyViewBaseBinding(Object args, View root, int index, ImageView emptyImage, LinearLayout emptyContainer, TextView emptyText) {
        super(args, root, index);
        this.emptyImage = emptyImage;
        this.container = emptyContainer;
        this.emptyText = emptyText;
    }

}
