/*
 * Lists orders in a RecyclerView, each row showing an order number or a not-synced label, the
 * date, the status in brackets coloured by its value, a delivery count and the amount. Every row
 * tags itself with its Order and sets an OrderClickListener, which calls the static
 * openOrderDetails to start OrderAllDetailsActivity with the order's fields and the row position.
 * filterStatus is not assigned anywhere in this class, so it stays false unless a caller sets it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderRowBindingBase;

import app.notify.DateUtils2;
import app.prefs.AppSettings;

import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.koopsc.action.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter {

    public final ArrayList<Order> orders;
    public final Context context;
    public DecimalFormat numberFormat;
    public String currencySign;
    public boolean filterStatus;

    public OrderAdapter(Context context, ArrayList<Order> orders) {
        this.orders = orders;
        this.context = context;
        currencySign = AppSettings.getCurrencyDecimalCode(context);
        // Same fixed two-decimal setup as the other adapters, so 1234.5 formats as "1234.50" with
        // no grouping.
        numberFormat = new DecimalFormat("0");
        numberFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderRowBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_order_list_layout, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final Order order = orders.get(pos);
        viewHolder.bindOrder(order);
    }

    public static void openOrderDetails(OrderAdapter adapter, Order order, int adapterPosition) {
        // Any id that is zero or negative is sent as 0.
        int id = (order.getId() > 0) ? order.getId() : 0;
        int _id = order.getMid();

        // The date is converted to display form before sending, unlike DispatchClickListener,
        // which passes the raw date.
        String orderDate = DateUtils2.toDisplayDate(order.getDate());
        // The serial number falls back to "0" and tnc to "", so those two extras are never null.
        String serialNo = !TextUtils.isEmpty(order.getSerialNo()) ? order.getSerialNo() : "0";
        String tnc = !TextUtils.isEmpty(order.getTnc()) ? order.getTnc() : "";
        String brandName = order.getBrandName();
        String ownerName = order.getOwnerName();
        String orderStatus = order.getOrderStatus();

        Intent orderDetailsIntent = new Intent(adapter.context, OrderAllDetailsActivity.class);
        orderDetailsIntent.putExtra("filter_status", adapter.filterStatus);
        orderDetailsIntent.putExtra("id", id);
        orderDetailsIntent.putExtra("_id", _id);
        orderDetailsIntent.putExtra("date", orderDate);
        orderDetailsIntent.putExtra("serial_no", serialNo);
        orderDetailsIntent.putExtra("tnc", tnc);
        orderDetailsIntent.putExtra("brand_name", brandName);
        orderDetailsIntent.putExtra("owner_name", ownerName);
        orderDetailsIntent.putExtra("order_status", orderStatus);
        // The position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) if
        // the row is no longer in the adapter.
        orderDetailsIntent.putExtra("position", adapterPosition);
        // NEW_TASK lets startActivity succeed from a context that is not an Activity.
        orderDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(orderDetailsIntent);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final OrderRowBindingBase binding;
        final OrderAdapter adapter = OrderAdapter.this;

        public OrderViewHolder(@NonNull OrderRowBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bindOrder(Order order) {
            // An id below 1 marks an order not yet synced; its row shows the not-synced string and
            // the serial number is not displayed.
            boolean isOrderNotSynced = order.getId() < 1;
            String serialNo = isOrderNotSynced ? "0" : String.valueOf(order.getSerialNo());
            String orderDate = order.getDate();
            String orderStatus = order.getOrderStatus();

            binding.numberText.setText(isOrderNotSynced ?
                    adapter.context.getString(R.string.string_order_not_synced) :
                    String.format(adapter.context.getString(R.string.string_format_for_order_id), serialNo));
            binding.dateText.setText(DateUtils2.toDisplayDate(orderDate));
            // orderStatus must be non-null, because both toUpperCase here and the equalsIgnoreCase
            // chain below dereference it.
            binding.statusText.setText(String.format(adapter.context.getString(R.string.string_format_with_brackets), orderStatus.toUpperCase()));

            // A null delivery count counts as 0, and a count of 0 leaves the box text empty.
            int dispatchCount = (order.getOrderDeliveryCount() != null) ? order.getOrderDeliveryCount() : 0;
            binding.boxLayoutText.setText(dispatchCount > 0 ? String.valueOf(dispatchCount) : "");
            // Only open, pending, closed and cancelled set colours; any other status leaves both
            // views with whatever colours they already had.
            if (orderStatus.equalsIgnoreCase("open")) {
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_in_process));
                binding.boxLayoutText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_in_process));
            } else if (orderStatus.equalsIgnoreCase("pending")) {
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_pending));
                binding.boxLayoutText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_pending));
            } else if (orderStatus.equalsIgnoreCase("closed")) {
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_close));
                binding.boxLayoutText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_close));
            } else if (orderStatus.equalsIgnoreCase("cancelled")) {
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_cancel));
                binding.boxLayoutText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_cancel));
            }

            double amount = order.getAmount();
            binding.amountText.setText(String.format(adapter.context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(adapter.currencySign), adapter.numberFormat.format(amount)));
            // OrderClickListener reads the order back from this tag when the row is tapped.
            binding.rootLayout.setTag(order);
            binding.rootLayout.setOnClickListener(new OrderClickListener(this));
        }
    }
}
