/*
 * Subclasses call the constructor with the inflated views, and it stores each one once as a public
 * final field that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the price filter's minimum and maximum fields, clear button and container.
 */
public abstract class FilterOrderLayoutBinding extends ViewDataBinding {
    public final AppCompatButton clearPriceFilter;
    public final EditText filterMaximumPrice;
    public final EditText filterMinimumPrice;
    public final LinearLayout priceFilterContainer;
    public FilterOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton clearPriceButton, EditText maximumPriceEdit, EditText minimumPriceEdit,
        LinearLayout filterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from the fields: maximumPriceEdit goes to filterMaximumPrice and
        // minimumPriceEdit to filterMinimumPrice. Both are adjacent EditTexts, so swapped
        // arguments still compile.
        this.clearPriceFilter = clearPriceButton;
        this.filterMaximumPrice = maximumPriceEdit;
        this.filterMinimumPrice = minimumPriceEdit;
        this.priceFilterContainer = filterContainer;
    }
}
