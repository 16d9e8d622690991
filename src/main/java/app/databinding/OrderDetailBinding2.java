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
 * Order detail binding; layout, orderPriceText and orderScrollView are accepted but not stored, so
 * they are reachable only by id.
 */
public abstract class OrderDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatTextView orderTotalText;

  @NonNull
  public final TextView orderRemarkText;

  @NonNull
  public final TextView orderDiscountText;

  @NonNull
  public final TextView orderQtyText;

  @NonNull
  public final TextView orderUnitText;

  @NonNull
  public final TextView orderItemsLabel;

  /**
   * Fourteen positional views; one swapped argument moves a view into the wrong field without a
   * compile error when the types match.
   */
  public OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNumberText, TextView orderDateText, ImageButton shareButton,
      TextView orderStatusText, ImageView statusIcon, LinearLayout layout,
      AppCompatTextView orderTotalText, TextView orderRemarkText, TextView orderPriceText,
      TextView orderDiscountText, TextView orderQtyText, TextView orderUnitText,
      TextView orderItemsLabel, HorizontalScrollView orderScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNumberText = orderNumberText;
    this.orderDateText = orderDateText;
    this.shareButton = shareButton;
    this.orderStatusText = orderStatusText;
    this.statusIcon = statusIcon;
    this.orderTotalText = orderTotalText;
    this.orderRemarkText = orderRemarkText;
    this.orderDiscountText = orderDiscountText;
    this.orderQtyText = orderQtyText;
    this.orderUnitText = orderUnitText;
    this.orderItemsLabel = orderItemsLabel;
  }
}
