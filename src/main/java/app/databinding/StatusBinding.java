package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Status screen binding; descriptionText is taken by the constructor but not kept.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView extraText;

  /**
   * Parameters are positional; descriptionText sits between titleText and messageText and must
   * stay there.
   */
  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, TextView titleText, TextView descriptionText, TextView messageText,
      TextView actionText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProduct = statusIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.extraText = extraText;
  }
}
