package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Status screen binding; qtyTitleText is taken by the constructor but not kept.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView unitText;

  /**
   * Parameters are positional; qtyTitleText sits between qtyText and rateText and must
   * stay there.
   */
  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageProduct, TextView qtyText, TextView qtyTitleText, TextView rateText,
      TextView productNameText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProduct = imageProduct;
    this.qtyText = qtyText;
    this.rateText = rateText;
    this.productNameText = productNameText;
    this.unitText = unitText;
  }
}
