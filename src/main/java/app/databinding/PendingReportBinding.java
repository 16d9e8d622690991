/*
 * Declares the typed views of a pending report row: the dispatch order name, the order quantity,
 * dispatched quantity and difference texts, and a product image. These five are the fields. The
 * image arrives as pendingReportImageView and is stored as productImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PendingReportBinding extends ViewDataBinding {
    public final TextView differenceText;
    public final TextView dispatchOrderName;
    public final TextView orderQuantityText;

    public final AppCompatImageView productImageView;

    public final TextView quantityDispatchText;

    /**
     * The twelve arguments are matched by position, and most are TextView or LinearLayout. A
     * reordered call compiles but shows values in the wrong text views.
     */
    public PendingReportBinding(Object bindingComponent, View root, int localFieldCount, TextView differenceText, TextView differenceTitle, LinearLayout differenceView, TextView dispatchOrderName, TextView orderQuantityText, TextView orderQuantityTitle, LinearLayout orderQuantityView, AppCompatImageView pendingReportImageView, LinearLayout pendingReportLayout, TextView quantityDispatchText, TextView quantityDispatchTitle, LinearLayout quantityDispatchView) {
        super(bindingComponent, root, localFieldCount);
        this.differenceText = differenceText;
        this.dispatchOrderName = dispatchOrderName;
        this.orderQuantityText = orderQuantityText;
        this.productImageView = pendingReportImageView;
        this.quantityDispatchText = quantityDispatchText;
    }
}
