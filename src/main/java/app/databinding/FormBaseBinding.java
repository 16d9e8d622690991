/*
 * Holds typed references to the views of a product entry form: name text, product image and
 * new-item icon, rate, discount and tax labels, an offer label inside its frame, stock text,
 * quantity and remark inputs, and a unit spinner with its label. It binds nothing itself; a
 * subclass maps the views from the layout and passes them to the constructor, which stores them in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final FrameLayout offerTextLayout;

  public final TextView amountText;

  public final AppCompatTextView baseQtyRateText;

  public final TextView discountText;

  public final TextView discountedRateText;

  public final ImageView productImage;

  public final ImageView isNewImage;

  public final TextView nameText;

  public final AppCompatTextView offerDiscountText;

  public final TextView originalRateText;

  public final EditText quantityEditText;

  public final EditText remarkEditText;

  public final TextView stockText;

  public final TextView taxText;

  public final AppCompatSpinner unitSpinner;

  public final TextView unitText;

  /**
   * The parameter order is fixed by the subclass call that passes the mapped views; each kept
   * field is assigned from the parameter of the same role, and localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout offerTextLayout, TextView amountText, AppCompatTextView baseQtyRateText, TextView discountText, TextView discountedRateText, ImageView productImage, RelativeLayout iconLayout, ImageView isNewImage, TextView nameText, AppCompatTextView offerDiscountText, TextView originalRateText, LinearLayout inputLayout, EditText quantityEditText, LinearLayout secondInputLayout, EditText remarkEditText, TextView stockText, TextView taxText, AppCompatSpinner unitSpinner, TextView unitText) {
    super(bindingComponent, root, localFieldCount);
    this.offerTextLayout = offerTextLayout;
    this.amountText = amountText;
    this.baseQtyRateText = baseQtyRateText;
    this.discountText = discountText;
    this.discountedRateText = discountedRateText;
    this.productImage = productImage;
    this.isNewImage = isNewImage;
    this.nameText = nameText;
    this.offerDiscountText = offerDiscountText;
    this.originalRateText = originalRateText;
    this.quantityEditText = quantityEditText;
    this.remarkEditText = remarkEditText;
    this.stockText = stockText;
    this.taxText = taxText;
    this.unitSpinner = unitSpinner;
    this.unitText = unitText;
  }
}
