/*
 * Abstract data binding base for a login screen. A subclass hands in every view of the layout, and
 * the constructor keeps the email and password inputs, the remember-me check box, the progress
 * bar, the message text and the form and screen containers in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {

  /**
   * The email login form, forgot-password text, logo and login button are accepted but no field
   * holds them. The kept fields drop the login prefix; for example, loginEmailEditText becomes
   * emailEditText and loginRememberMeCheckBox becomes rememberMeCheckBox.
   */
  public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout emailLoginForm, TextView forgotPasswordTextview, ImageView loginActivityLogo, AppCompatButton loginButton, TextInputEditText loginEmailEditText, TextInputLayout loginEmailTextInputLayout, ScrollView loginForm, TextView loginMessage, RelativeLayout loginScreen, TextInputEditText loginPasswordEditText, TextInputLayout loginPasswordTextInputLayout, ProgressBar loginProgress, AppCompatCheckBox loginRememberMeCheckBox) {
    super(bindingComponent, root, localFieldCount);
        this.emailEditText = loginEmailEditText;
        this.emailLayout = loginEmailTextInputLayout;
        this.loginForm = loginForm;
        this.loginMessage = loginMessage;
        this.loginScreen = loginScreen;
        this.passwordEditText = loginPasswordEditText;
        this.passwordLayout = loginPasswordTextInputLayout;
        this.loginProgress = loginProgress;
        this.rememberMeCheckBox = loginRememberMeCheckBox;
    }
  public final TextInputEditText emailEditText;
  public final TextInputLayout emailLayout;
  public final ScrollView loginForm;
  public final TextView loginMessage;
  public final RelativeLayout loginScreen;
  public final TextInputEditText passwordEditText;
  public final TextInputLayout passwordLayout;
  public final ProgressBar loginProgress;
  public final AppCompatCheckBox rememberMeCheckBox;
}
