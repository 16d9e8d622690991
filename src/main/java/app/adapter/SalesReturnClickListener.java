/*
 * Opens the detail of the tapped sales return. When the adapter's filterStatus is set, it first
 * requires network access and, without it, shows a no-internet snackbar on the row instead.
 */
package app.adapter;

import android.view.View;

import app.utils.AppUtils;

import com.ixdato.calbebex.utils.NetworkUtils;

public class SalesReturnClickListener implements View.OnClickListener {

    public final SalesReturnAdapter.SalesReturnViewHolder holder;

    public SalesReturnClickListener(SalesReturnAdapter.SalesReturnViewHolder salesReturnViewHolder) {
        holder = salesReturnViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.filterStatus) {
            if (!NetworkUtils.isNetworkAvailable(holder.adapter.context)) {
                AppUtils.showNoInternetSnackbar(holder.adapter.context, holder.binding.getRoot());
                return;
            }
        }
        // The holder's current position, not its position at bind time, selects the return.
        SalesReturnAdapter.showSalesReturnDetail(holder.adapter, holder.getAdapterPosition());
    }
}
