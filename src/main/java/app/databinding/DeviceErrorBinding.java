/*
 * Holds typed references to an error screen's back button, title text, description text and root
 * layout, each assigned once from positional constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final TextView errorDescriptionText;

  @NonNull
  public final LinearLayout layout;

  /**
   * deviceErrorIcon is taken in second place but not stored, so the icon can only be found through
   * the view tree. A subclass must still pass it there to keep the later arguments aligned.
   */
  public DeviceErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton backButton, ImageView deviceErrorIcon, TextView errorTitleText,
      TextView errorDescriptionText, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.errorTitleText = errorTitleText;
    this.errorDescriptionText = errorDescriptionText;
    this.layout = layout;
  }
}
