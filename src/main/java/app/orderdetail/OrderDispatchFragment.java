/*
 * Shows the dispatch or delivery records of one order in a list, or an empty-state text when there
 * are none. With the filter_status argument, the list comes from the public deliveries field,
 * which the caller may set beforehand. Otherwise rows are queried from the provider by the order's
 * "id" argument and mapped to delivery objects. The adapter is told which source was used through
 * its third argument.
 */
package app.orderdetail;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchAdapter;
import app.databinding.RecyclerBindingBase;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.koopsc.action.R;

import java.util.ArrayList;

public class OrderDispatchFragment extends Fragment {
    /**
     * When filter_status is true, a list assigned before the view is created is shown as is;
     * otherwise it is replaced by the query result.
     */
    public ArrayList<OrderDelivery> deliveries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_dispatch, container, false);
        View view = binding.getRoot();

        Context context = getActivity();
        RecyclerView recyclerView = binding.recyclerView;
        TextView emptyText = binding.emptyText;
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Passed to the adapter so it can tell preset records from rows loaded from the
            // provider.
            boolean loadFromOrderResponse = false;
            if (bundle.getBoolean("filter_status")) {
                // A missing preset list is replaced by an empty one, which leads to the
                // empty-state text.
                if (deliveries == null) {
                    deliveries = new ArrayList<>();
                }
                loadFromOrderResponse = true;
            } else {
                int orderId = bundle.getInt("id", 0);
                deliveries = new ArrayList<>();

                // An id of 0 or below skips the query, leaving an empty list.
                if (orderId > 0) {
                    Uri uri = CALBEBEXContentProvider.ORDER_DELIVERY_CONTENT_URI.buildUpon().appendQueryParameter("order_id", String.valueOf(orderId)).build();
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            OrderDelivery orderDelivery = new OrderDelivery();
                            orderDelivery.setId(cursor.getInt(cursor.getColumnIndex("id")));
                            orderDelivery.setOrderId(orderId);
                            orderDelivery.setCode(cursor.isNull(cursor.getColumnIndex("code")) ? "" : cursor.getString(cursor.getColumnIndex("code")));
                            // A missing serial number becomes "0" rather than an empty string.
                            orderDelivery.setSerialNo(cursor.isNull(cursor.getColumnIndex("serial_no")) ? "0" : cursor.getString(cursor.getColumnIndex("serial_no")));
                            orderDelivery.setDate(cursor.isNull(cursor.getColumnIndex("date")) ? "" : cursor.getString(cursor.getColumnIndex("date")));
                            // total_qty becomes the product count and total_rate the amount, both
                            // read without null checks.
                            orderDelivery.setProductCount(cursor.getInt(cursor.getColumnIndex("total_qty")));
                            orderDelivery.setAmount(cursor.getDouble(cursor.getColumnIndex("total_rate")));
                            orderDelivery.setTransportName(cursor.isNull(cursor.getColumnIndex("transport_name")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("transport_name")));
                            orderDelivery.setInvoiceNo(cursor.isNull(cursor.getColumnIndex("invoice_no")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("invoice_no")));
                            orderDelivery.setInvoiceDate(cursor.isNull(cursor.getColumnIndex("invoice_date")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("invoice_date")));
                            orderDelivery.setTnc(cursor.isNull(cursor.getColumnIndex("tnc")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("tnc")));

                            deliveries.add(orderDelivery);
                        }
                        cursor.close();
                    }
                }
            }

            // The list is set up only when it has records; otherwise only the empty text is
            // visible.
            if (deliveries.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new DispatchAdapter(context, deliveries, loadFromOrderResponse));
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            // Without arguments there is no order id, so the empty text is shown and the activity
            // stays open.
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
