/*
 * Opens DispatchProductListActivity for a tapped delivery row and copies the delivery's fields
 * into the intent as separate extras. The delivery comes from the clicked view's tag, set by
 * DeliveryViewHolder.bindDelivery, while the context and filterStatus come from the holder's
 * adapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.ui.DispatchProductListActivity;

public class DispatchClickListener implements View.OnClickListener {

    public final DispatchAdapter.DeliveryViewHolder holder;

    public DispatchClickListener(DispatchAdapter.DeliveryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on bindDelivery having tagged the root layout with an OrderDelivery; a
        // view tagged with anything else would throw ClassCastException.
        OrderDelivery delivery = (OrderDelivery) v.getTag();

        Intent productIntent = new Intent(holder.adapter.context, DispatchProductListActivity.class);
        productIntent.putExtra("filter_status", holder.adapter.filterStatus);
        productIntent.putExtra("dispatch_id", delivery.getId());
        productIntent.putExtra("order_id", delivery.getOrderId());
        productIntent.putExtra("serial_no", delivery.getSerialNo());
        productIntent.putExtra("code", delivery.getCode());
        productIntent.putExtra("date", delivery.getDate());
        productIntent.putExtra("transport_name", delivery.getTransportName());
        productIntent.putExtra("invoice_no", delivery.getInvoiceNo());
        productIntent.putExtra("invoice_date", delivery.getInvoiceDate());
        productIntent.putExtra("tnc", delivery.getTnc());

        // Only when filterStatus is true is the whole delivery also serialized with Gson under
        // "order_delivery", alongside the individual extras.
        if (holder.adapter.filterStatus) {
            productIntent.putExtra("order_delivery", new Gson().toJson(delivery));
        }

        // NEW_TASK lets startActivity succeed when the adapter's context is not an Activity.
        productIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(productIntent);
    }
}
