/*
 * Holds typed references to a button and an image view in one layout, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * captionText is taken but not stored, so the caption view can only be found through the view
   * tree. A subclass must still pass it in the second view position.
   */
  public ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView captionText, AppCompatButton button, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
  }
}
