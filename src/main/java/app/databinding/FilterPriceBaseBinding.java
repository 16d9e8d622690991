/*
 * Keeps only the container layout of the price filter. The clear button, the two price edits and
 * the title are accepted by the constructor but not stored, so this binding gives no access to
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPriceBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    public FilterPriceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton filterClearPriceButton
        , android.widget.EditText filterMaximumPrice
        , android.widget.EditText filterMinimumPrice
        , android.widget.LinearLayout layoutContainer
        , android.widget.TextView filterPriceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }
}
