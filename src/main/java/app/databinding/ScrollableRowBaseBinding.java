/*
 * Base binding for a row with a title, a description and a time label, plus a linear content area
 * inside a horizontal scroll view; the constructor stores the container, the scroll content and
 * the three text views in final fields and passes the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableRowBaseBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout scrollContent;

  public final TextView descriptionText;

  public final TextView timeAgoText;

  public final TextView titleText;

  public ScrollableRowBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, LinearLayout scrollContent, HorizontalScrollView scrollView, TextView descriptionText, TextView timeAgoText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.scrollContent = scrollContent;
    this.descriptionText = descriptionText;
    this.timeAgoText = timeAgoText;
    this.titleText = titleText;
  }
}
