/*
 * Abstract holder for a target row with a title, target and achieved totals and a
 * CircularProgressBar, each set from the constructor into a public final field.
 * RowTargetBindingImpl passes the looked-up views in this parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdato.calbebex.utils.CircularProgressBar;

public abstract class RowTargetBinding extends ViewDataBinding {
  public final AppCompatTextView mainTitleView;

  public final CircularProgressBar progressBar;

  public final AppCompatTextView totalAchievedText;

  public final AppCompatTextView totalTargetText;

  /**
   * The subclass fills the first view parameter from slot 5 and the rest from slots 2, 1, 4 and 3.
   */
  public RowTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView achievedText, AppCompatTextView mainTitleView,
      CircularProgressBar progressBar, AppCompatTextView totalAchievedText,
      AppCompatTextView totalTargetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitleView = mainTitleView;
    this.progressBar = progressBar;
    this.totalAchievedText = totalAchievedText;
    this.totalTargetText = totalTargetText;
  }
}
