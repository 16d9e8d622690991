/*
 * Holds typed references to a product row's views within an order: image, name, quantity, unit,
 * rate, discount, total, multi-unit text and remark. Each is assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SubOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatTextView multiUnitText;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  /**
   * Twelve views are passed positionally and nine are kept. orderView, crossTextView and
   * quantityScrollView sit in second, third and eighth place. They are dropped but must still be
   * passed so the rest stay aligned.
   */
  public SubOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remarkText, View orderView, TextView crossTextView, TextView discountText,
      ImageView productImage, AppCompatTextView multiUnitText, TextView productName,
      HorizontalScrollView quantityScrollView, TextView quantityText, TextView rateText,
      TextView totalText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkText = remarkText;
    this.discountText = discountText;
    this.productImage = productImage;
    this.multiUnitText = multiUnitText;
    this.productName = productName;
    this.quantityText = quantityText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.unitText = unitText;
  }
}
