package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the order filter's date fields, clear button and container.
 */
public abstract class FilterOrderLayoutBinding extends ViewDataBinding {
    public final AppCompatButton clearDateButton;
    public final EditText fromDateEdit;
    public final EditText toDateEdit;
    public final LinearLayout filterContainer;
    /**
     * Subclasses supply every view. The fields are final, so they are fixed once built.
     */
    public FilterOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton clearDateButton, EditText fromDateEdit, EditText toDateEdit,
        LinearLayout filterContainer) {
        // The parent constructor receives the component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearDateButton = clearDateButton;
        this.fromDateEdit = fromDateEdit;
        this.toDateEdit = toDateEdit;
        this.filterContainer = filterContainer;
    }
}
