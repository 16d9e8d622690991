/*
 * Handles taps on payment collection rows by opening the detail screen, taking the tapped
 * collection from the view tag set in bindList. In offline mode only the id is sent, and a missing
 * network stops with a snackbar instead. Otherwise the whole collection is sent as Gson JSON,
 * along with its two ids and its serial number.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.utils.AppUtils;

import com.google.gson.Gson;

import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.ui.payment.PaymentCollectionDetailActivity;
import com.ixdato.calbebex.utils.NetworkUtils;

public class PaymentCollectionClickListener implements View.OnClickListener {

    public final PaymentCollectionAdapter.PaymentCollectionViewHolder holder;

    public PaymentCollectionClickListener(PaymentCollectionAdapter.PaymentCollectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PaymentCollection paymentCollection = (PaymentCollection) view.getTag();
        Intent intent = new Intent(holder.adapter.context, PaymentCollectionDetailActivity.class);
        intent.putExtra("filter_status", holder.adapter.isOffline);
        if (holder.adapter.isOffline) {
            if (NetworkUtils.isNetworkAvailable(holder.adapter.context))
                intent.putExtra("id", paymentCollection.getId());
            else {
                AppUtils.showNoInternetSnackbar(holder.adapter.context, holder.binding.getRoot());
                return;
            }
        } else {
            intent.putExtra("payment_collection",
                    new Gson().toJson(paymentCollection));
            intent.putExtra("id", paymentCollection.getId());
            intent.putExtra("_id", paymentCollection.getmId());
            // An empty or null serial number is sent as "0".
            intent.putExtra("serial_no", !TextUtils.isEmpty(paymentCollection.getSerialNo()) ? paymentCollection.getSerialNo() : "0");
        }
        // Needed because the adapter's context may not be an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(intent);
    }
}
