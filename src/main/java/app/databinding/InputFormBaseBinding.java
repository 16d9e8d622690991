/*
 * Holds the generate button, the from and to date edits, the error text and the included toolbar's
 * binding for a date input form. The two TextInputLayout arguments are accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton generateButton;
    @NonNull
    public final android.widget.EditText fromDateEditText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.EditText toDateEditText;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * Both date edits are EditText and bind by position, so the second view argument is the from
     * date and the fifth is the to date. includeToolbar is stored as toolbarBinding.
     */
    public InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton generateButton
        , android.widget.EditText fromDateEditText
        , com.google.android.material.textfield.TextInputLayout createGroupInputLayout
        , android.widget.TextView errorText
        , android.widget.EditText toDateEditText
        , com.google.android.material.textfield.TextInputLayout createGroupSecondInputLayout
        , ToolbarBinding includeToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generateButton = generateButton;
        this.fromDateEditText = fromDateEditText;
        this.errorText = errorText;
        this.toDateEditText = toDateEditText;
        this.toolbarBinding = includeToolbar;
    }
}
