/*
 * Declares the typed views of the maintenance error screen: a root layout, an action container,
 * heading and description texts, a status image, and link and retry buttons. Each view is assigned
 * once in the constructor, so callers use fields instead of looking views up. Some parameter names
 * differ from their fields; for example, errorImageView is stored as imageStatus and
 * actionContainer as layoutActions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class MaintenanceErrorBinding extends ViewDataBinding {
    
    public final LinearLayout rootLayout;
    
    public final LinearLayout layoutActions;

    public final TextView descriptionTextView;

    public final ImageView imageStatus;

    public final TextView headingTextView;

    public final AppCompatButton buttonLink;

    public final AppCompatButton retryButton;

    /**
     * Arguments are matched only by position. The two LinearLayouts, two TextViews and two buttons
     * share types, so a subclass that swaps a pair still compiles but binds the wrong views.
     */
    public MaintenanceErrorBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, LinearLayout actionContainer, TextView descriptionTextView, ImageView errorImageView, TextView headingTextView, AppCompatButton linkButton, AppCompatButton retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutActions = actionContainer;
        this.descriptionTextView = descriptionTextView;
        this.imageStatus = errorImageView;
        this.headingTextView = headingTextView;
        this.buttonLink = linkButton;
        this.retryButton = retryButton;
    }
}
