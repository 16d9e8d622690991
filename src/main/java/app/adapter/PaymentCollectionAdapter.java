/*
 * Recycler adapter for payment collections, showing a number, a date, an amount with a currency
 * symbol and a colored status. Each view holder binds its row in bindList, stores the
 * PaymentCollection as the row root's tag and attaches a PaymentCollectionClickListener. That
 * listener reads the tag, plus this adapter's context and isOffline, when the row is tapped. The
 * currency symbol is read from settings once, in the constructor, so a later settings change shows
 * only after a new adapter is built.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InfoRowBaseBinding;
import app.notify.DateUtils2;
import app.prefs.AppSettings;

import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.koopsc.action.R;

import java.util.ArrayList;

import common.StringUtils;

public class PaymentCollectionAdapter extends RecyclerView.Adapter<PaymentCollectionAdapter.PaymentCollectionViewHolder> {

    public Context context;

    /**
     * Decoded with Html.fromHtml each time an amount is formatted.
     */
    public String currencySymbol;

    public boolean isOffline = false;

    public ArrayList<PaymentCollection> collections;

    public class PaymentCollectionViewHolder extends RecyclerView.ViewHolder {

        public InfoRowBaseBinding binding;
        public static final int VIEW_TYPE = 0;
        /**
         * Explicit reference to the enclosing adapter, so the click listener can reach its context
         * and isOffline through the holder.
         */
        public final PaymentCollectionAdapter adapter = PaymentCollectionAdapter.this;

        public PaymentCollectionViewHolder(InfoRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindList(PaymentCollection productOrder) {
            int parentId;
            String serialId;
            // An id below 1 makes parentId 1, and the row shows the not-synced string. Otherwise
            // the serial number is formatted as an order id: id 0 shows not-synced, while id 7
            // with serial 12 shows 12 in the order-id format.
            if (productOrder.getId() < 1) {
                parentId = 1;
            } else {
                parentId = 0;
            }
            serialId = parentId != 0 ? "0" : String.valueOf(productOrder.getSerialNo());

            binding.numberText.setText(parentId != 0 ? adapter.context.getString(R.string.string_order_not_synced) :  String.format(adapter.context.getString(R.string.string_format_for_order_id), serialId));
            binding.dateText.setText(DateUtils2.toDisplayDate(productOrder.getDate()));
            binding.amountText.setText(String.format(adapter.context.getString(R.string.string_format_amount_with_currency_sign),
                    Html.fromHtml(adapter.currencySymbol), productOrder.getAmount()));
            // 0 = pending, 1 = confirmed, 2 = cancelled
            switch (productOrder.getStatus()) {
                // Other status values match no case, so a recycled row keeps its previous status
                // text and color.
                case 0:
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.order_pending));
                    binding.statusText.setText("Pending");
                    break;
                case 1:
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.order_in_process));
                    binding.statusText.setText("Confirmed");
                    break;
                case 2:
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, R.color.order_close));
                    binding.statusText.setText("Cancelled");
                    break;
            }

            // The tag is how the click listener finds which collection was tapped. It is set on
            // every bind because holders are recycled.
            binding.rootLayout.setTag(productOrder);
            binding.rootLayout.setOnClickListener(new PaymentCollectionClickListener(this));
        }
    }

    public PaymentCollectionAdapter(Context context, ArrayList<PaymentCollection> items) {
        this.context = context;
        this.collections = items;
        this.currencySymbol = AppSettings.getCurrencyDecimalCode(context);
    }

    @Override
    public PaymentCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InfoRowBaseBinding binding = (InfoRowBaseBinding) StringUtils.inflate(parent, R.layout.row_payment_collection, parent, false);
        return new PaymentCollectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentCollectionViewHolder holder, int position) {
        PaymentCollection info = collections.get(position);
        // getItemViewType is not overridden, so it returns 0, which equals VIEW_TYPE, and every
        // row goes through bindList.
        switch (holder.getItemViewType()) {
            case PaymentCollectionViewHolder.VIEW_TYPE:
                holder.bindList(info);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * Affects only clicks made after the change. Rows need no rebinding because the listener reads
     * isOffline at click time.
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * The last count rows of the list are new.
     */
    public void appendItems(int count) {
        // Expects the new rows to be already appended to collections. For example, 10 items with
        // count 3 notifies positions 7 to 9.
        notifyItemRangeInserted(collections.size() - count, count);
    }
}
