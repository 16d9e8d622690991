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

/**
 * Base holder for a form layout's views; subclasses supply and cast each view.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView labelView;

  public final AppCompatTextView titleView;

  public final TextView detailView;

  public final TextView summaryView;

  public final ImageView iconView;

  public final ImageView actionIcon;

  public final TextView hintView;

  public final AppCompatTextView valueView;

  public final TextView errorView;

  public final EditText inputEditText;

  public final EditText secondInputEditText;

  public final TextView footerView;

  public final TextView footerLabel;

  public final AppCompatSpinner spinner;

  public final TextView statusView;

  /**
   * iconLayout, inputLayout and secondInputLayout are accepted but not kept as fields; only the
   * views listed above are exposed.
   */
  public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView labelView, AppCompatTextView titleView, TextView detailView, TextView summaryView, ImageView iconView, RelativeLayout iconLayout, ImageView actionIcon, TextView hintView, AppCompatTextView valueView, TextView errorView, LinearLayout inputLayout, EditText inputEditText, LinearLayout secondInputLayout, EditText secondInputEditText, TextView footerView, TextView footerLabel, AppCompatSpinner spinner, TextView statusView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.labelView = labelView;
    this.titleView = titleView;
    this.detailView = detailView;
    this.summaryView = summaryView;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.hintView = hintView;
    this.valueView = valueView;
    this.errorView = errorView;
    this.inputEditText = inputEditText;
    this.secondInputEditText = secondInputEditText;
    this.footerView = footerView;
    this.footerLabel = footerLabel;
    this.spinner = spinner;
    this.statusView = statusView;
  }
}
