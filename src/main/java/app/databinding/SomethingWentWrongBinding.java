/*
 * Abstract binding base for an error layout. The subclass passes a divider, two text views and a
 * RelativeLayout, and only the RelativeLayout is kept, as errorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SomethingWentWrongBinding extends ViewDataBinding {

  public SomethingWentWrongBinding(Object bindingComponent, View root, int localFieldCount, View divider1, TextView materialDialog, TextView retryMessage, RelativeLayout somethingWentWrongLayout) {
    super(bindingComponent, root, localFieldCount);
        this.errorLayout = somethingWentWrongLayout;
    }
  public final RelativeLayout errorLayout;
}
