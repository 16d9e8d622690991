/*
 * Lists sales returns with number, date, amount and a coloured status, and opens a detail screen
 * when a row is tapped. A tap goes through SalesReturnClickListener, which checks the network when
 * filterStatus is set and then calls showSalesReturnDetail with the holder's current position.
 * filterStatus is public and read at tap time, so changing it affects later taps without
 * rebinding.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SalesReturnRowBindingBase;
import app.notify.DateUtils2;
import app.prefs.AppSettings;

import common.StringUtils;

import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.ui.SalesReturnDetailActivity;
import com.koopsc.action.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SalesReturnAdapter extends RecyclerView.Adapter {

    public Context context;
    public String currencySymbol;
    /**
     * Passed to the detail screen as filter_status; when true, a tap requires network access.
     */
    public boolean filterStatus = false;
    public ArrayList<SalesReturn> salesReturns;
    public DecimalFormat amountFormat;

    public SalesReturnAdapter(Context context, ArrayList<SalesReturn> items) {
        this.context = context;
        this.salesReturns = items;
        // The currency code is read once here, so later settings changes do not reach this
        // adapter's rows.
        currencySymbol = AppSettings.getCurrencyDecimalCode(context);
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    /**
     * Builds the detail Intent from the return at the given position: ids below 1 are sent as 0,
     * an empty or null serial number as "0", and the date in display form.
     */
    public static void showSalesReturnDetail(SalesReturnAdapter adapter, int position) {
        SalesReturn salesReturn = adapter.salesReturns.get(position);
        Intent intent = new Intent(adapter.context, SalesReturnDetailActivity.class);
        intent.putExtra("filter_status", adapter.filterStatus);
        intent.putExtra("id", salesReturn.getId() > 0 ? salesReturn.getId() : 0);
        intent.putExtra("_id", salesReturn.getMid());
        intent.putExtra("serial_no", !TextUtils.isEmpty(salesReturn.getSerialNo()) ? salesReturn.getSerialNo() : "0");
        intent.putExtra("tnc", salesReturn.getTnc());
        intent.putExtra("date", DateUtils2.toDisplayDate(salesReturn.getDate()));
        intent.putExtra("brand_name", salesReturn.getBrandName());
        intent.putExtra("owner_name", salesReturn.getOwnerName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalesReturnRowBindingBase viewBinding = (SalesReturnRowBindingBase) StringUtils.inflate(parent, R.layout.row_sales_return, parent, false);
        return new SalesReturnViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesReturnViewHolder viewHolder = (SalesReturnViewHolder) holder;

        SalesReturn salesReturn = salesReturns.get(position);
        // A return with id 0 shows "Not synced" and any other id shows its serial number; a
        // negative id shows the serial here but is sent as 0 by showSalesReturnDetail.
        viewHolder.binding.numberText.setText((salesReturn.getId() != 0 ?
                String.format(viewHolder.adapter.context.getResources().getString(R.string.string_format_for_order_id), String.valueOf(salesReturn.getSerialNo()))
                : "Not synced"));
        viewHolder.binding.dateText.setText(DateUtils2.toDisplayDate(salesReturn.getDate()));
        // The amount uses two decimals with half-even rounding, e.g. 12.5 shows as 12.50 and 0.125
        // as 0.12.
        viewHolder.binding.amountText.setText(String.format
                (viewHolder.adapter.context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(viewHolder.adapter.currencySymbol), viewHolder.adapter.amountFormat.format(salesReturn.getAmount())));
        // Only pending, confirm and cancelled set the status; any other value leaves the text and
        // colour from the holder's previous row, and a null status throws NullPointerException.
        switch (salesReturn.getSalesReturnStatus()) {
            case "pending":
                viewHolder.binding.statusText.setTextColor(ContextCompat.getColor(viewHolder.adapter.context, R.color.order_pending));
                viewHolder.binding.statusText.setText(String.format(viewHolder.adapter.context.getString(R.string.string_format_with_brackets), "pending".toUpperCase()));
                break;
            case "confirm":
                viewHolder.binding.statusText.setTextColor(ContextCompat.getColor(viewHolder.adapter.context, R.color.order_in_process));
                viewHolder.binding.statusText.setText(String.format(viewHolder.adapter.context.getString(R.string.string_format_with_brackets), "confirm".toUpperCase()));
                break;
            case "cancelled":
                viewHolder.binding.statusText.setTextColor(ContextCompat.getColor(viewHolder.adapter.context, R.color.order_close));
                viewHolder.binding.statusText.setText(String.format(viewHolder.adapter.context.getString(R.string.string_format_with_brackets), "cancelled".toUpperCase()));
                break;
        }

        // The click listener reads the holder's position, not this tag.
        viewHolder.binding.rootLayout.setTag(salesReturn);
        viewHolder.binding.rootLayout.setOnClickListener(new SalesReturnClickListener(viewHolder));
    }

    @Override
    public int getItemCount() {
        return salesReturns.size();
    }

    /**
     * Non-static, so each holder refers to the adapter that created it.
     */
    public class SalesReturnViewHolder extends RecyclerView.ViewHolder {
        public SalesReturnRowBindingBase binding;

        // Owning adapter, read by the bind code and SalesReturnClickListener
        public final SalesReturnAdapter adapter = SalesReturnAdapter.this;

        public SalesReturnViewHolder(SalesReturnRowBindingBase base) {
            super(base.getRoot());
            binding = base;
        }

    }

}
