/*
 * Abstract holder for an activity row's name text, date text and container layout; a subclass maps
 * and casts the views and passes them to the constructor, which keeps them in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRowBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView nameText;
    public final LinearLayout container;
    public final AppCompatTextView dateText;

    /**
     * Parameter order (date, divider, name, container) differs from field order, so subclasses
     * must cast their slots to match this list.
     */
    public ActivityRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView dateText
        , View rowActivityHorizontalDivider
        , AppCompatTextView nameText
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.nameText = nameText;
        this.container = container;
    }
}
