/*
 * Holds a filter menu row's counter text, name text and root layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuNameText;
    @NonNull
    public final android.widget.RelativeLayout menuLayout;
    /**
     * Parameter names differ from the fields: counter goes to counterText and leftMenuName to
     * menuNameText. Both are AppCompatTextView, so a swap compiles and shows the count where the
     * name belongs.
     */
    public FilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView counter
        , androidx.appcompat.widget.AppCompatTextView leftMenuName
        , android.widget.RelativeLayout menuLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterText = counter;
        this.menuNameText = leftMenuName;
        this.menuLayout = menuLayout;
    }
}
