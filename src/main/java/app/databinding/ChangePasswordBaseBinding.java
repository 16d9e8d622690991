/*
 * Holds typed references to the views of a password change screen: an email field, old, new and
 * confirm password fields (each an input layout with its edit text), a button, a scroll view, a
 * progress bar, the root layout and a nested toolbar binding. It binds nothing itself; a subclass
 * looks the views up and passes them in, and every reference is final, so it is fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
  public final AppCompatButton changePasswordButton;

  public final TextInputEditText confirmPasswordEditText;

  public final TextInputLayout confirmPasswordLayout;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  public final NestedScrollView nestedScrollView;

  public final TextInputEditText newPasswordEditText;

  public final TextInputLayout newPasswordLayout;

  public final TextInputEditText oldPasswordEditText;

  public final TextInputLayout oldPasswordLayout;

  public final RelativeLayout rootLayout;

  /**
   * Binding of an included toolbar layout rather than a plain view; the subclass registers it as a
   * child and forwards rebind calls to it.
   */
  public final ToolbarBinding toolbarBinding;

  public final ProgressBar progressBar;

  /**
   * localFieldCount goes straight to ViewDataBinding; each view argument is stored as given, so a
   * null argument leaves its field null.
   */
  public ChangePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton changePasswordButton, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordLayout, TextInputEditText emailEditText, TextInputLayout emailLayout, NestedScrollView nestedScrollView, TextInputEditText newPasswordEditText, TextInputLayout newPasswordLayout, TextInputEditText oldPasswordEditText, TextInputLayout oldPasswordLayout, RelativeLayout rootLayout, ToolbarBinding toolbarBinding, ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.nestedScrollView = nestedScrollView;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordLayout = oldPasswordLayout;
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
  }
}
