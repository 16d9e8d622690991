/*
 * Abstract holder for a report row's name TextView, which a subclass maps and passes in; it is
 * exposed as a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportRowBaseBinding extends ViewDataBinding {
    // views
    public final TextView reportName;

    public ReportRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView reportName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportName = reportName;
    }
}
