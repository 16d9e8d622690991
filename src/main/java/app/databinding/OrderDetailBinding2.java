/*
 * Holds typed references to an order line's views: product image, name, code, quantity, unit,
 * rate, discount, amount, remark text and a delete button. The constructor takes fourteen views
 * positionally and keeps eleven of them in final fields, so the references never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Order detail binding; layout, crossText and orderScrollView are accepted but not stored, so
 * they are reachable only by id.
 */
public abstract class OrderDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView productImage;

  /**
   * Typed AppCompatTextView, unlike the other texts, so a subclass must cast that slot to
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView multiUnitText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView remarkText;

  /**
   * The unstored parameters sit at view positions six, nine and fourteen. A subclass must still
   * fill those positions with views of the declared types so the other arguments line up.
   */
  public OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView codeText, ImageButton deleteButton,
      TextView discountText, ImageView productImage, LinearLayout layout,
      AppCompatTextView multiUnitText, TextView nameText, TextView crossText,
      TextView qtyText, TextView unitText, TextView rateText,
      TextView remarkText, HorizontalScrollView orderScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.codeText = codeText;
    this.deleteButton = deleteButton;
    this.discountText = discountText;
    this.productImage = productImage;
    this.multiUnitText = multiUnitText;
    this.nameText = nameText;
    this.qtyText = qtyText;
    this.unitText = unitText;
    this.rateText = rateText;
    this.remarkText = remarkText;
  }
}
