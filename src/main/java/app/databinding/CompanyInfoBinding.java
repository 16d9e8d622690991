/*
 * Abstract holder for the company-info screen's views. The constructor receives each view already
 * looked up and stores it in a public final field, so callers reach views without findViewById.
 * CompanyInfoBindingImpl supplies the concrete views and the included toolbar's binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CompanyInfoBinding extends ViewDataBinding {
  public final TextView addressText;

  public final View bottomLine;

  public final TextView emailText;

  public final ImageView logoImage;

  public final TextView nameText;

  public final TextView phoneText;

  public final LinearLayout phoneLayout;

  public final TextView poweredByText;

  public final TextView websiteText;

  /**
   * Binding of the included toolbar layout; the subclass registers it as a contained binding and
   * forwards invalidation and execution to it.
   */
  public final ToolbarBinding toolbarBinding;

  public CompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, View bottomLine, TextView emailText, ImageView logoImage,
      TextView nameText, TextView phoneText, LinearLayout phoneLayout, TextView poweredByText,
      View topLine, TextView websiteText, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.bottomLine = bottomLine;
    this.emailText = emailText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.phoneLayout = phoneLayout;
    this.poweredByText = poweredByText;
    this.websiteText = websiteText;
    this.toolbarBinding = toolbarBinding;
  }
}
