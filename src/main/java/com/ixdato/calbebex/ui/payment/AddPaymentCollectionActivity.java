/*
 * Collects a payment on one form and stores it as a new local payment_collection row for the sync
 * to upload. onCreate loads the payment types, reads whether tally_config asks for bill-wise
 * payment, and sets up the attribute fragment. In bill-wise mode the amount field opens a dialog
 * of pending bills from the server, and applyBills turns the amounts typed there into the amount
 * field and billDetail. addPayment then validates, inserts the row, saves attributes and the
 * activity log against the new row id, posts an EventBus event and closes. The pendingBills and
 * billRows lists must stay index-aligned, because applyBills matches them by position.
 */
package com.ixdato.calbebex.ui.payment;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import core.network.ApiClient;
import app.databinding.PaymentCollectionBinding;
import app.databinding.PendingBillsBinding;
import app.databinding.RowPaymentLayoutBinding;
import app.net.ApiCallback;
import app.notify.DatePickerFragment;
import app.notify.DateUtils2;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.AttributeFragment;
import app.sync.SyncAdapter;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.payment.PendingBills;
import com.ixdato.calbebex.model.payment.PendingBillsResponse;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Form for a new payment collection: date, amount, payment type, description and attributes.
 * When the company settings ask for bill-wise payment, the amount is set from the pending bills
 * the payment goes against, which are kept as the bill_detail JSON. The payment is stored locally
 * in the shape the sync uploads, and the sync is asked to send it.
 */
public class AddPaymentCollectionActivity extends AppCompatActivity {

    public Context appContext;
    public PaymentCollectionBinding binding;
    public AttributeFragment attributeFragment;
    /**
     * Payment type ids in spinner order; position 0 is the "Select payment type" hint.
     */
    public ArrayList<Integer> paymentTypeIds = new ArrayList<>();
    /**
     * Read once in onCreate. It decides whether the amount is typed or summed from bills, and
     * which error addPayment shows for a missing amount.
     */
    public boolean billwisePayment;
    /**
     * [{bill_no, amount, pending_amount}] of the bills paid, read by PaymentCollectionDetailFragment.
     */
    public String billDetail;
    public Dialog billsDialog;
    public PendingBillsBinding billsBinding;
    /**
     * Holds the bills from the last successful response, in server order. billRows holds one row
     * binding per bill at the same index.
     */
    public ArrayList<PendingBills> pendingBills = new ArrayList<>();
    public ArrayList<RowPaymentLayoutBinding> billRows = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_payment_collection);
        appContext = getApplicationContext();

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.toolbarTitle.setText(R.string.string_add_payment_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The date is only picked, never typed, so the field gets no focus and a click opens the
        // picker, which writes into it.
        binding.dateEditText.setText(DateUtils2.getCurrentDate());
        binding.dateEditText.setFocusable(false);
        binding.dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerFragment.pickInto(AddPaymentCollectionActivity.this, binding.dateEditText);
            }
        });

        ArrayList<String> typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.string_select_payment_type));
        // Id 0 sits beside the hint so both lists share indexes. Spinner position p maps to
        // paymentTypeIds.get(p), and position 0 is refused in addPayment.
        paymentTypeIds.add(0);
        // Only types with status 0 are offered, sorted by name.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.PAYMENT_TYPE_URI, new String[]{"id", "name"}, "status = 0", null, "name");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paymentTypeIds.add(cursor.getInt(cursor.getColumnIndex("id")));
                typeNames.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();
        }
        binding.paymentTypeSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.row_attribute_spinner_textview, typeNames));
        // The empty text shows when only the hint is in the list, that is, when no payment type
        // was found.
        binding.emptyTextView.setVisibility(paymentTypeIds.size() > 1 ? View.GONE : View.VISIBLE);

        // Bill-wise payment is asked for by tally_config, as the payment detail reads it.
        Cursor settings = getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{"tally_config"}, null, null, null);
        if (settings != null) {
            try {
                // moveToNext is checked first, so with no settings row the flag stays false.
                // optInt gives 0 when billwise_payment is absent.
                billwisePayment = settings.moveToNext() && new JSONObject(settings.getString(0)).optInt("billwise_payment") == 1;
            } catch (JSONException e) {
                // A tally_config that is not valid JSON leaves billwisePayment false.
                e.getLocalizedMessage();
            }
            settings.close();
        }
        if (billwisePayment) {
            // The amount is the sum of what is paid against the bills, so it is not typed.
            binding.amountEditText.setFocusable(false);
            binding.amountEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPendingBills();
                }
            });
        }

        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the attribute fragment,
            // so it is looked up. Adding a new one would put a second fragment in the container.
            attributeFragment = (AttributeFragment) getSupportFragmentManager().findFragmentById(R.id.pc_attribute_view);
        } else {
            // The saved attribute arrays are reset to empty only on a fresh start, for both flag
            // values and for multi-select, before the fragment is created.
            ApiClient.saveAttributes(this, new SparseArray<>(), true);
            ApiClient.saveAttributes(this, new SparseArray<>(), false);
            ApiClient.saveMultiSelectAttributes(this, new SparseArray<>());
            attributeFragment = new AttributeFragment().newInstance("payment_collection", false);
            getSupportFragmentManager().beginTransaction().add(R.id.pc_attribute_view, attributeFragment).commit();
        }

        findViewById(R.id.pc_add_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPayment();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the form, not only Up.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the account's pending bills, each with a field for the amount paid against it.
     */
    public final void showPendingBills() {
        // Without a network nothing opens, and the snackbar is shown on the form instead.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
            return;
        }
        billsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pending_bills, null, false);
        billsBinding.toolbarView.toolbarTitle.setText(R.string.string_pending_bills_title);
        billsBinding.unbilledInfoLayout.setVisibility(View.GONE);
        billsBinding.progressBar.setVisibility(View.VISIBLE);
        billsBinding.addBillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (applyBills()) {
                    billsDialog.dismiss();
                }
            }
        });
        // A new binding and dialog are made on every open, so rows from an earlier dialog never
        // pile up in parentLayout. The progress bar stays visible until the call ends.
        billsDialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar);
        billsDialog.setContentView(billsBinding.getRoot());
        billsDialog.show();

        Call<PendingBillsResponse> call = ApiClient.getApiService(appContext).getPendingBillsById(UserPrefs.getAccountId(appContext));
        call.enqueue(new ApiCallback<PendingBillsResponse>(this, call) {
            @Override
            public void onSuccess(PendingBillsResponse response) {
                billsBinding.progressBar.setVisibility(View.GONE);
                // The list is replaced and billRows is rebuilt in the same loop, keeping row i and
                // bill i together for applyBills.
                pendingBills = response.getPendingBillsList();
                billRows.clear();
                for (PendingBills bill : pendingBills) {
                    RowPaymentLayoutBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_pending_bills, billsBinding.parentLayout, false);
                    row.billNoText.setText(bill.getBillNo());
                    row.billDateText.setText(bill.getBillDate());
                    row.overdueDaysText.setText(getString(R.string.string_overdue_days, bill.getOverdueDays()));
                    // Locale.ENGLISH keeps a dot as the decimal separator on any device; for
                    // example, 1234.5 shows as 1234.50.
                    row.billAmountText.setText(String.format(Locale.ENGLISH, "%.2f", bill.getBillAmount()));
                    row.pendingAmountText.setText(String.format(Locale.ENGLISH, "%.2f", bill.getPendingAmount()));
                    // The currency code is passed through Html.fromHtml before display, so markup
                    // in it is rendered rather than shown as text.
                    row.qtySymbolText.setText(Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)));
                    billsBinding.parentLayout.addView(row.getRoot());
                    billRows.add(row);
                }
            }

            @Override
            public void handleOtherError(Call<PendingBillsResponse> call, Response<PendingBillsResponse> response) {
                // Both error paths leave the dialog open with the error view showing, and leave
                // the bill lists unchanged.
                billsBinding.progressBar.setVisibility(View.GONE);
                billsBinding.somethingWentWrongView.root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<PendingBillsResponse> call, Throwable t) {
                billsBinding.progressBar.setVisibility(View.GONE);
                billsBinding.somethingWentWrongView.root.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the amount entered against each bill; none may exceed what the bill still has
     * pending. The total becomes the payment amount and the bills paid its bill_detail. Returns
     * false, with the field marked, when an amount is not valid.
     */
    public final boolean applyBills() {
        JSONArray bills = new JSONArray();
        double total = 0;
        try {
            for (int i = 0; i < billRows.size(); i++) {
                // A blank field means nothing was paid against that bill, so it is skipped.
                String entered = billRows.get(i).qtyEditText.getText().toString().trim();
                if (TextUtils.isEmpty(entered)) {
                    continue;
                }
                double amount = Double.parseDouble(entered);
                // For example, with 500.00 pending, 600 is refused with the field marked and the
                // dialog stays open. An entry of 0 passes the check but adds nothing.
                if (amount < 0 || amount > pendingBills.get(i).getPendingAmount()) {
                    billRows.get(i).qtyEditText.setError(getString(R.string.string_more_than_pending));
                    return false;
                }
                if (amount > 0) {
                    JSONObject bill = new JSONObject();
                    bill.put("bill_no", pendingBills.get(i).getBillNo());
                    // The amount is stored as typed, while pending_amount is formatted to two
                    // decimals.
                    bill.put("amount", entered);
                    bill.put("pending_amount", String.format(Locale.ENGLISH, "%.2f", pendingBills.get(i).getPendingAmount()));
                    bills.put(bill);
                    total += amount;
                }
            }
        } catch (NumberFormatException | JSONException e) {
            // Text that does not parse as a number also returns false. As with a refused amount,
            // billDetail and the amount field keep their earlier values, since both are only set
            // after the loop.
            return false;
        }
        // Example: entries of 200 and 150.5 on two bills give a total of 350.5, an amount of
        // 350.50 and a two-element bill_detail. All blanks or zeros give null and an empty amount,
        // which addPayment then refuses.
        billDetail = bills.length() > 0 ? bills.toString() : null;
        binding.amountEditText.setText(total > 0 ? String.format(Locale.ENGLISH, "%.2f", total) : "");
        return true;
    }

    /**
     * Checks the fields, then stores the payment and its attributes, logs the activity and asks
     * the sync to upload it. Returns whether the payment was stored.
     */
    public boolean addPayment() {
        String date = binding.dateEditText.getText().toString();
        String amountText = binding.amountEditText.getText().toString().trim();
        int typePosition = binding.paymentTypeSpinner.getSelectedItemPosition();
        // The old amount error is cleared first, so only the current check's message shows.
        binding.amountLayout.setError(null);
        // Checks run in the order date, amount, payment type, attributes, and stop at the first
        // failure, so only one problem is reported per tap.
        if (TextUtils.isEmpty(date)) {
            Toast.makeText(appContext, R.string.string_select_date, Toast.LENGTH_SHORT).show();
            return false;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            // Empty or non-numeric text counts as 0 and falls into the amount check below.
            amount = 0;
        }
        if (amount <= 0) {
            // In bill-wise mode the message names the bills, since there the amount can only come
            // from them.
            binding.amountLayout.setError(getString(billwisePayment ? R.string.string_select_bills_paid : R.string.string_enter_amount));
            return false;
        }
        if (typePosition <= 0) {
            Toast.makeText(appContext, R.string.string_select_payment_type, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!attributeFragment.validateForm()) {
            return false;
        }

        ContentValues values = new ContentValues();
        // id stays null for a record made here; the local key comes back from the insert.
        values.putNull("id");
        values.put("account_id", UserPrefs.getAccountId(appContext));
        // typePosition is at least 1 here, and the spinner and id list share indexes.
        values.put("payment_type_id", paymentTypeIds.get(typePosition));
        values.put("amount", amount);
        values.put("date", DateUtils2.toStartOfDay(date));
        values.put("description", binding.descriptionEditText.getText().toString().trim());
        values.put("status", 0);
        // A parent id of 0 stores owner and owner_name as NULL rather than 0.
        if (UserPrefs.getParentId(appContext) == 0) {
            values.putNull("owner");
            values.putNull("owner_name");
        } else {
            values.put("owner", UserPrefs.getParentId(appContext));
            values.put("owner_name", UserPrefs.getParentName(appContext));
        }
        if (billDetail != null) {
            values.put("bill_detail", billDetail);
        } else {
            values.putNull("bill_detail");
        }
        values.put("mitp", DateUtils2.getCurrentDateTime());
        // parseId gives -1 when the returned Uri does not end in an id. That is treated as a
        // failed insert, and nothing more is saved.
        long paymentId = ContentUris.parseId(getContentResolver().insert(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, values));
        if (paymentId == -1) {
            Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Attributes and the activity log need the new row id, so they are written only after the
        // insert.
        attributeFragment.saveAttributes(0, paymentId, false);
        ActivityLogFragment.insertActivity(appContext, "payment_collection", 0, paymentId, UserPrefs.getAccountId(appContext), 0, "account", "Payment collection :module_name generated.", null);

        // Offline, the payment stays stored and goes with the next sync.
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            SyncAdapter.requestSyncNow(appContext, null, "payment_collection");
        }
        // Listeners get the plain string payment_collection_added, posted whether or not a sync
        // was requested.
        EventBus.getDefault().post("payment_collection_added");
        finish();
        return true;
    }
}
