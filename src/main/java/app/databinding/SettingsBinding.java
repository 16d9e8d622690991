/*
 * Holds typed references to the settings screen's four text views and its progress bar, each
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetAppText;

  /**
   * The parameter order differs from the subclass's slot order: it passes slot 2 first and slot 1
   * second. Both sides must therefore change together.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordText, TextView contactUsText, TextView logoutText,
      ProgressBar progressBar, TextView resetAppText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordText = changePasswordText;
    this.contactUsText = contactUsText;
    this.logoutText = logoutText;
    this.progressBar = progressBar;
    this.resetAppText = resetAppText;
  }
}
