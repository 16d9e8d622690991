package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity rows: name and date texts in a container.
 */
public abstract class ActivityRowBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView dateText;
    public final LinearLayout container;
    public final AppCompatTextView nameText;

    /**
     * The divider view is accepted for the signature but not stored; subclasses must still pass it
     * in this position.
     */
    public ActivityRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView nameText
        , View rowActivityHorizontalDivider
        , AppCompatTextView dateText
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.dateText = dateText;
        this.container = container;
    }
}
