package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an input form with two edits, an error text, a submit button and an included toolbar.
 */
public abstract class InputFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton createGroupFragmentSubmitButton;
    @NonNull
    public final android.widget.EditText createGroupInputEdit;
    @NonNull
    public final android.widget.TextView createGroupInputErrorTextView;
    @NonNull
    public final android.widget.EditText createGroupSecondInputEdit;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * Both TextInputLayout wrappers are accepted but not stored. Callers still have to pass them
     * in position so the later arguments line up.
     */
    public InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton createGroupFragmentSubmitButton
        , android.widget.EditText createGroupInputEdit
        , com.google.android.material.textfield.TextInputLayout createGroupInputLayout
        , android.widget.TextView createGroupInputErrorTextView
        , android.widget.EditText createGroupSecondInputEdit
        , com.google.android.material.textfield.TextInputLayout createGroupSecondInputLayout
        , ToolbarBinding includeToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupFragmentSubmitButton = createGroupFragmentSubmitButton;
        this.createGroupInputEdit = createGroupInputEdit;
        this.createGroupInputErrorTextView = createGroupInputErrorTextView;
        this.createGroupSecondInputEdit = createGroupSecondInputEdit;
        this.toolbarBinding = includeToolbar;
    }
}
