/*
 * Holds the root layout and check box of a checkable row as final fields. Both are set once in the
 * constructor, after the ViewDataBinding base has taken the binding component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public CheckableRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mboundView0
        , android.widget.CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.mboundView0 = mboundView0;
    }
}
