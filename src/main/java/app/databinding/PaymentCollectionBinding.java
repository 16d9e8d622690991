/*
 * Declares typed references for the payment collection screen: date, amount and description
 * inputs, the amount input layout, a payment type spinner with an empty-state text, the root
 * coordinator and the included toolbar's binding. The constructor stores eight of its arguments in
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentCollectionBinding extends ViewDataBinding {
    public final TextInputEditText amountEditText;

    public final TextInputEditText dateEditText;

    public final TextInputEditText descriptionEditText;

    public final TextView emptyTextView;

    public final Spinner paymentTypeSpinner;

    public final TextInputLayout amountLayout;

    /**
     * The constructor receives this as root0 because its View parameter already uses the name
     * root.
     */
    public final CoordinatorLayout root;
    
    /**
     * This is a nested binding, not a view; the toolbar's views are reached through it.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Arguments are matched by position, and several share a type, such as the three
     * TextInputEditText and three TextInputLayout arguments. A swapped pair compiles but binds the
     * wrong input.
     */
    public PaymentCollectionBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout root0, ToolbarBinding toolbarBinding, FloatingActionButton addPaymentButton, TextInputEditText amountEditText, LinearLayout attributeLayout, LinearLayout containerLayout, TextInputEditText dateEditText, TextInputLayout descriptionLayout, TextInputEditText descriptionEditText, TextView emptyTextView, Spinner paymentTypeSpinner, NestedScrollView scrollView, TextView spinnerHintTextView, TextInputLayout amountLayout, TextInputLayout dateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = root0;
        this.toolbarBinding = toolbarBinding;
        this.amountEditText = amountEditText;
        this.dateEditText = dateEditText;
        this.descriptionEditText = descriptionEditText;
        this.emptyTextView = emptyTextView;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.amountLayout = amountLayout;
    }
}
