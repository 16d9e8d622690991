package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for payment row text views and a search input.
 */
public abstract class RowPaymentLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView nameText;
    public final AppCompatTextView numberText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView statusText;
    /**
     * Seven of the twelve view arguments are kept. button, numberLabel, buttonBar, footerLabel and
     * motionSpec are dropped.
     */
    public RowPaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout button, AppCompatTextView nameText, AppCompatTextView numberLabel,
        LinearLayout buttonBar, AppCompatTextView numberText, AppCompatTextView statusText,
        AppCompatTextView dateText, AppCompatTextView amountText, AppCompatTextView footerLabel,
        LinearLayout motionSpec, AppCompatEditText searchInput, AppCompatTextView footerText) {
        // Fields are final and are assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.searchInput = searchInput;
        this.nameText = nameText;
        this.numberText = numberText;
        this.footerText = footerText;
        this.statusText = statusText;
    }
}
