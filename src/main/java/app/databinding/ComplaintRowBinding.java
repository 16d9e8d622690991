/*
 * Holds typed references to the date, number, status and root views of a list row, each assigned
 * once from positional constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding for a complaint list item; upperLayout is accepted by the constructor but not
 * kept in a field.
 */
public abstract class ComplaintRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The parameter order is fixed. The subclass passes slots in exactly this order, so reordering
   * these parameters also means changing that call, or views of the same type would silently swap.
   */
  public ComplaintRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateText, AppCompatTextView numberText, RelativeLayout rootLayout,
      AppCompatTextView statusText, LinearLayout upperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.numberText = numberText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }
}
