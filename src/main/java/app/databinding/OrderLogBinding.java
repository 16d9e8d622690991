/*
 * Abstract holder for an order log row that exposes the root LinearLayout as a public final field,
 * set from the constructor that OrderLogBindingImpl calls with the row's looked-up views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderLogBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public OrderLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderLogDate, ImageView orderLogIcon, TextView orderLogLog,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
