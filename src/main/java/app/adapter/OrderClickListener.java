/*
 * Handles taps on order rows by reading the Order from the view's tag and opening its details
 * through OrderAdapter.openOrderDetails. When the adapter's filterStatus is true a network
 * connection is required first, and without one a no-internet snackbar is shown on the root view
 * instead.
 */
package app.adapter;

import android.view.View;

import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.utils.NetworkUtils;

import app.utils.AppUtils;

public class OrderClickListener implements View.OnClickListener {

    public final OrderAdapter.OrderViewHolder holder;

    public OrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Order order = (Order) v.getTag();
        if (holder.adapter.filterStatus) {
            if (NetworkUtils.isNetworkAvailable(holder.adapter.context)) {
                // Passes the holder's position at the time of the click, not at the time of
                // binding.
                OrderAdapter.openOrderDetails(holder.adapter, order, holder.getAdapterPosition());
            } else {
                AppUtils.showNoInternetSnackbar(holder.adapter.context, v.getRootView());
            }
        } else {
            OrderAdapter.openOrderDetails(holder.adapter, order, holder.getAdapterPosition());
        }
    }
}
