/*
 * Shows one payment collection in detail. The record comes either as JSON in the
 * payment_collection argument when isFiltered is set, or from the payment collection content URI.
 * In the second case it is found by its server id, or by its local id when the server id is zero.
 * bindCollection fills the date, amount, type, description, owner, terms and status views. When
 * billwise payment is enabled in the company settings, it also adds one row per bill, and it shows
 * attribute values. The localId and serverId fields that onCreateView sets are read again in
 * bindCollection to look up attributes.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.BillDetailBaseBinding;
import app.databinding.FragmentPaymentCollectionDetailBinding;
import app.notify.DateUtils2;
import app.prefs.AppSettings;

import com.google.gson.Gson;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.koopsc.action.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCollectionDetailFragment extends Fragment {

    public FragmentPaymentCollectionDetailBinding binding;
    public Context context;
    public boolean isFiltered;
    public int localId;
    /**
     * Zero means the record has no server id, so lookups use localId and the local column instead.
     */
    public int serverId;

    public PaymentCollectionDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_payment_collection_detail, container, false);
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            isFiltered = args.getBoolean("isFiltered");
            if (isFiltered) {
                Gson jsonConverter = new Gson();
                PaymentCollection payment = jsonConverter.fromJson(args.getString("payment_collection"), PaymentCollection.class);
                bindCollection(payment);
            } else {
                localId = args.getInt("_id");
                serverId = args.getInt("id");
                Uri uri = CALBEBEXContentProvider.PAYMENT_COLLECTION_URI;
                Uri.Builder builder = uri.buildUpon();

                // Example: _id 5 with id 0 queries base_id 5 on column _id, while id 12 queries
                // base_id 12 on column id.
                builder.appendQueryParameter("base_id", String.valueOf(serverId == 0 ?
                        localId : serverId));
                builder.appendQueryParameter("base_column", serverId
                        != 0 ?
                        "id" : "_id");
                uri = builder.build();
                Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null,
                        null);
                // With no matching row nothing is bound, and the views keep their layout defaults.
                if (cursor != null && cursor.moveToFirst()) {
                    PaymentCollection payment = new PaymentCollection();
                    payment.setmId(cursor.getInt(cursor.getColumnIndex("_id")));
                    // Nullable columns get defaults: id 0, serial number "0", empty terms and
                    // owner name, and null bill detail. bindCollection treats these empty values
                    // as absent and hides their rows.
                    payment.setId(cursor.isNull(cursor.getColumnIndex("id")) ?
                            0 : cursor.getInt(cursor.getColumnIndex("id")));
                    payment.setSerialNo(cursor.isNull(cursor.getColumnIndex("serial_no")) ?
                            "0" : cursor.getString(cursor.getColumnIndex("serial_no")));
                    payment.setPaymentTypeName(cursor.getString(cursor.getColumnIndex("payment_type_name")));
                    payment.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    payment.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
                    payment.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    payment.setTnc(cursor.isNull(cursor.getColumnIndex("tnc")) ?
                            "" : cursor.getString(cursor.getColumnIndex("tnc")));
                    payment.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    payment.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
                    payment.setAccountmId(cursor.getInt(cursor.getColumnIndex("_account_id")));
                    payment.setOwnerName(cursor.isNull(cursor.getColumnIndex("owner_name")) ?
                            "" : cursor.getString(cursor.getColumnIndex("owner_name")));
                    payment.setBillDetail(cursor.isNull(cursor.getColumnIndex("bill_detail")) ? null :
                            cursor.getString(cursor.getColumnIndex("bill_detail")));
                    cursor.close();
                    bindCollection(payment);
                }
            }
        }
        return binding.getRoot();
    }

    /**
     * Reads the first company settings row and parses its JSON config. When billwise_payment
     * equals 1 and the bill detail is not empty, it adds one inflated row per bill entry and shows
     * the title only on the first. A JSON error skips the rest of the bill section, but the plain
     * fields below are still bound.
     */
    public final void bindCollection(PaymentCollection payment) {
        boolean enableBillwise;
        try {
            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null,
                    null, null, null);
            // Without a settings row, the bill section keeps the visibility the layout gives it.
            if (cursor != null && cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject(cursor.getString(cursor.getColumnIndex("tally_config")));
                enableBillwise = jsonObject.getInt("billwise_payment") == 1;
                cursor.close();
                if (enableBillwise && !TextUtils.isEmpty(payment.getBillDetail())) {


                        binding.billDetailLayout.setVisibility(View.VISIBLE);
                        JSONArray jsonArray = new JSONArray(payment.getBillDetail());


                        for (int i = 0; i < jsonArray.length(); i++) {
                            BillDetailBaseBinding billBinding = DataBindingUtil.inflate(getLayoutInflater(),
                                    R.layout.row_payment_bill_detail, null, false);
                            JSONObject bill = jsonArray.getJSONObject(i);
                            if(i == 0)
                                billBinding.billTitleView.setVisibility(View.VISIBLE);
                            billBinding.pbBillNoText.setText(String.format(context.getResources().
                                    getString(R.string.string_format_for_order_id), bill.getString("bill_no")));

                            // Pending amount and amount are inserted as the strings stored in the
                            // bill JSON, after the currency code parsed from HTML.
                            billBinding.pbPendingAmountText.setText(String.format(context.getString(R.string.string_rounded_amount_with_currency),
                                    Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                                    bill.getString("pending_amount")));

                            billBinding.pbAmountText.setText(String.format(context.getString(R.string.string_rounded_amount_with_currency),
                                    Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                                    bill.getString("amount")));
                            binding.billDetailContainer.addView(billBinding.getRoot());
                        }
                } else {
                    binding.billDetailLayout.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.dateText.setText(DateUtils2.toDisplayDate(payment.getDate()));
        binding.amountText.setText(String.format(getString(R.string.string_format_amount_with_currency_sign),
                Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), payment.getAmount()));
        binding.paymentTypeText.setText(payment.getPaymentTypeName());
        // The description views are only ever made visible here, so an empty description leaves
        // them as the layout sets them.
        if (!TextUtils.isEmpty(payment.getDescription())) {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionLabel.setVisibility(View.VISIBLE);
            binding.descriptionRow.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(payment.getDescription());
        }
        if (!TextUtils.isEmpty(payment.getOwnerName())) {
            binding.ownerRow.setVisibility(View.VISIBLE);
            binding.ownerNameText.setText(payment.getOwnerName());
        } else {
            binding.ownerRow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(payment.getTnc())) {
            binding.tncRow.setVisibility(View.VISIBLE);
            binding.tncText.setText(Html.fromHtml(payment.getTnc()));
        } else {
            binding.tncRow.setVisibility(View.GONE);
        }
        // Status 0, 1 and 2 map to fixed labels; any other value leaves the status text unchanged.
        switch (payment.getStatus()) {
            case 0:
                binding.statusText.setText("Pending");
                break;
            case 1:
                binding.statusText.setText("Confirmed");
                break;
            case 2:
                binding.statusText.setText("Cancelled");
                break;
        }

        // A filtered collection carries its own attribute values; otherwise they are looked up by reference id.
        if (isFiltered) {
            AttributeFragment.showAttributeValues(context, new ArrayList<>(payment.getAttributeValue()), binding.attributesContainer);
        } else {
            // Attributes are looked up under payment_collection with the same id choice as the
            // record. With no server id, the local id is matched against m_reference_id; otherwise
            // the server id is matched against reference_id.
            AttributeFragment.bindAttributeRows(context, "payment_collection", serverId == 0 ? localId : serverId, serverId
                    == 0 ?
                    "m_reference_id" : "reference_id", binding.attributesContainer);
        }
    }

}
