/*
 * Base binding for a list row with a container layout, a product image, a new-product marker image
 * and an offer label inside a frame; the constructor stores each view it is given in a final field
 * for the subclass and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
  public final ImageView newProductImage;

  public final AppCompatTextView offerText;

  public final FrameLayout offerTextLayout;

  public final RelativeLayout containerLayout;

  public final ImageView productImage;

  public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView newProductImage, AppCompatTextView offerText, FrameLayout offerTextLayout, RelativeLayout containerLayout, ImageView typeImageView) {
    super(bindingComponent, root, localFieldCount);
    this.newProductImage = newProductImage;
    this.offerText = offerText;
    this.offerTextLayout = offerTextLayout;
    this.containerLayout = containerLayout;
    // The productImage field is filled from the parameter named typeImageView.
    this.productImage = typeImageView;
  }
}
