/*
 * Abstract holder for the sales return detail screen. It exposes the number, date, brand, owner,
 * attribute, product, tax, total and terms views as public final fields set from the constructor.
 * The product list is a RecyclerView, and several rows have both a LinearLayout and a TextView
 * field, such as brandLayout and brandText. SalesReturnDetailBindingImpl2 passes the looked-up
 * views in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SalesReturnDetailBinding2 extends ViewDataBinding {
  public final TextView productNotAvailableText;

  public final LinearLayout attributeLayout;

  public final TextView brandText;

  public final LinearLayout brandLayout;

  public final TextView detailTncText;

  public final LinearLayout ownerLayout;

  public final TextView ownerNameText;

  public final RecyclerView productContainer;

  public final LinearLayout productTaxLayout;

  public final LinearLayout productLayout;

  public final TextView salesReturnDateText;

  public final TextView salesReturnNumberText;

  public final LinearLayout tncLayout;

  public final TextView totalAmountText;

  /**
   * Fourteen views arrive positionally. Swapping two parameters of the same type would compile yet
   * bind the wrong view, so the order must match the subclass's casts.
   */
  public SalesReturnDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productNotAvailableText, LinearLayout attributeLayout, TextView brandText,
      LinearLayout brandLayout, TextView detailTncText, LinearLayout ownerLayout,
      TextView ownerNameText, RecyclerView productContainer, LinearLayout productTaxLayout,
      LinearLayout productLayout, TextView salesReturnDateText, TextView salesReturnNumberText,
      LinearLayout tncLayout, TextView totalAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productNotAvailableText = productNotAvailableText;
    this.attributeLayout = attributeLayout;
    this.brandText = brandText;
    this.brandLayout = brandLayout;
    this.detailTncText = detailTncText;
    this.ownerLayout = ownerLayout;
    this.ownerNameText = ownerNameText;
    this.productContainer = productContainer;
    this.productTaxLayout = productTaxLayout;
    this.productLayout = productLayout;
    this.salesReturnDateText = salesReturnDateText;
    this.salesReturnNumberText = salesReturnNumberText;
    this.tncLayout = tncLayout;
    this.totalAmountText = totalAmountText;
  }
}
