/*
 * Shows a list of order deliveries in a RecyclerView, one row per OrderDelivery, with its serial
 * number, date, quantity and amount in the configured currency. The constructor reads the currency
 * code and builds a fixed two-decimal formatter once, and each DeliveryViewHolder reads both back
 * through its adapter field while binding. Tapping a row passes the delivery stored in the row's
 * tag to DispatchClickListener, which uses this adapter's context and filterStatus to open the
 * product list for that delivery.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DispatchBaseBinding;

import app.prefs.AppSettings;
import app.notify.DateUtils2;

import com.ixdato.calbebex.model.order.OrderDelivery;
import com.koopsc.action.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DispatchAdapter extends RecyclerView.Adapter {

    public final ArrayList<OrderDelivery> deliveries;
    public final Context context;
    public String clientFolder;
    public DecimalFormat numberFormat;
    /**
     * Not read for display here; DispatchClickListener forwards it as an extra and uses it to
     * decide whether the whole delivery is also sent as JSON.
     */
    public final boolean filterStatus;

    public DispatchAdapter(Context context, ArrayList<OrderDelivery> deliveries, boolean filterStatus) {
        this.deliveries = deliveries;
        this.context = context;
        this.filterStatus = filterStatus;
        // Despite its name this holds the currency code from AppSettings, later rendered through
        // Html.fromHtml in front of each amount.
        clientFolder = AppSettings.getCurrencyDecimalCode(context);
        // Pattern "0" with minimum and maximum fraction digits both 2 gives no grouping and always
        // two decimals; HALF_EVEN rounds ties to the even digit, so 0.125 becomes "0.12" and 0.375
        // becomes "0.38".
        numberFormat = new DecimalFormat("0");
        numberFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DispatchBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_dispatch_fragment, null, false);
        return new DeliveryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) holder;
        // The position indexes straight into the shared list, so the list must not change without
        // the adapter being notified.
        OrderDelivery delivery = deliveries.get(position);
        deliveryViewHolder.bindDelivery(delivery);
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    public class DeliveryViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final DispatchBaseBinding binding;
        /**
         * Gives DispatchClickListener access to the outer adapter's context and filterStatus
         * through the holder.
         */
        final DispatchAdapter adapter = DispatchAdapter.this;

        @SuppressLint("SetTextI18n")
        void bindDelivery(OrderDelivery delivery) {
            // A null or empty serial number falls back to "0", which is appended after the
            // string_hash resource text.
            String dispatchNo = !TextUtils.isEmpty(delivery.getSerialNo()) ? delivery.getSerialNo() : "0";
            String dispatchDate = delivery.getDate();

            // The view names do not match their content: dispatchDate shows the number, dispatchId
            // the date.
            binding.dispatchDate.setText(adapter.context.getString(R.string.string_hash).concat(dispatchNo));
            binding.dispatchId.setText(DateUtils2.toDisplayDate(dispatchDate));
            // The quantity goes through the same two-decimal formatter, so a count of 3 shows as
            // "3.00".
            binding.qtyText.setText(adapter.numberFormat.format(delivery.getProductCount()));

            // The currency code goes through Html.fromHtml so that an HTML entity stored in it
            // shows as its symbol before being placed into the amount template.
            binding.amount.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                    Html.fromHtml(clientFolder),
                    adapter.numberFormat.format(delivery.getAmount())));

            // The click listener reads the delivery back from this tag rather than from the list,
            // so the tag must be reset on every bind of a recycled row.
            binding.rootLayout.setTag(delivery);
            binding.rootLayout.setOnClickListener(new DispatchClickListener(this));
        }

        public DeliveryViewHolder(@NonNull DispatchBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
