package com.ixdato.calbebex.ui.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import core.network.ApiClient;
import app.databinding.PaymentCollectionDetailBinding;
import app.net.ApiCallback;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.PaymentCollectionDetailFragment;
import app.utils.AppUtils;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One payment collection as two tabs, DETAIL and ACTIVITY. With filter_status set, or for a
 * synced payment that is not stored here (a notification), the payment is fetched from the
 * server by id and handed to the fragments; otherwise the fragments read the local tables.
 */
public class PaymentCollectionDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public Context appContext;
    public PaymentCollectionDetailBinding binding;
    public ProgressDialog progressDialog;
    public boolean filterStatus;
    public boolean isNotification;
    public int localId;
    public int paymentId;
    public String serialNo;
    public PaymentCollection paymentCollection;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_collection_detail);
        appContext = getApplicationContext();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.viewPager.setOffscreenPageLimit(2);
        binding.emptyBinding.retryButton.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            localId = bundle.getInt("_id");
            paymentId = bundle.getInt("id");
            serialNo = bundle.getString("serial_no");
            isNotification = bundle.getBoolean("is_notification", false);
        }

        if (!filterStatus && paymentId != 0) {
            Cursor cursor = appContext.getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                    .appendQueryParameter("tables", "payment_collection").build(), null, "id = ?", new String[]{String.valueOf(paymentId)}, null);
            if (cursor != null) {
                filterStatus = cursor.getCount() == 0;
                cursor.close();
            }
        }
        if (filterStatus) {
            loadPaymentDetail();
        } else {
            setupPager();
        }
    }

    @Override
    public void onClick(View view) {
        loadPaymentDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    public static void dismissProgress(PaymentCollectionDetailActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * The payment is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadPaymentDetail() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            binding.viewPager.setVisibility(View.GONE);
            binding.syncNowBinding.container.setVisibility(View.GONE);
            binding.emptyBinding.container.setVisibility(View.VISIBLE);
            AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
            return;
        }
        binding.emptyBinding.container.setVisibility(View.GONE);
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_payment_collection_getting_message));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<PaymentCollection> call = ApiClient.getApiService(appContext).getPaymentCollectionDetail(String.valueOf(paymentId));
        call.enqueue(new ApiCallback<PaymentCollection>(this, call) {
            @Override
            public void onSuccess(PaymentCollection response) {
                paymentCollection = response;
                setupPager();
                dismissProgress(PaymentCollectionDetailActivity.this);
            }

            @Override
            public void handleOtherError(Call<PaymentCollection> call, Response<PaymentCollection> response) {
                showError();
            }

            @Override
            public void onFailure(Call<PaymentCollection> call, Throwable t) {
                showError();
            }
        });
    }

    public final void showError() {
        dismissProgress(this);
        Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
        binding.viewPager.setVisibility(View.GONE);
        binding.syncNowBinding.emptyText.setText(R.string.string_payment_collection_not_found);
        binding.syncNowBinding.container.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the DETAIL and ACTIVITY tabs: from the fetched payment, or from the ids the fragments
     * look up locally. The detail fragment names the mode isFiltered.
     */
    public final void setupPager() {
        OrderAllDetailsActivity.OrderPagerAdapter adapter = new OrderAllDetailsActivity.OrderPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = adapter.fragments;
        Fragment detailFragment = new PaymentCollectionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFiltered", filterStatus);
        if (filterStatus) {
            bundle.putString("payment_collection", new Gson().toJson(paymentCollection));
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newFilteredInstance(paymentId, "payment_collection", paymentCollection.getDoneActivity()));
        } else {
            bundle.putInt("_id", localId);
            bundle.putInt("id", paymentId);
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newInstance(localId, paymentId, "payment_collection", serialNo));
        }
        detailFragment.setArguments(bundle);

        adapter.titles.add(getString(R.string.string_tab_detail));
        adapter.titles.add(getString(R.string.string_tab_activity));
        binding.viewPager.setAdapter(adapter);
        // Opening from a notification shows the ACTIVITY tab.
        if (isNotification) {
            binding.viewPager.setCurrentItem(1);
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
