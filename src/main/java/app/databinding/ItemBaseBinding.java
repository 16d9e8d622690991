/*
 * Base binding for a layout whose root is a LinearLayout; it passes the binding component, root
 * view and field count to ViewDataBinding and keeps the linear layout as its one field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
