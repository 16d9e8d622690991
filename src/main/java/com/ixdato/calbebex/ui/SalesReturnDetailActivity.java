package com.ixdato.calbebex.ui;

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
import app.databinding.SalesReturnDetailBinding;
import app.net.ApiCallback;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.SalesReturnDetailFragment;
import app.utils.AppUtils;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.ixdato.calbebex.model.salesreturn.SalesReturnResponse;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One sales return as two tabs, DETAIL and ACTIVITY. With filter_status set the return is fetched
 * from the server by id and handed to the fragments; otherwise the fragments read the local
 * tables, and a return whose lines are missing locally is re-synced by id first.
 */
public class SalesReturnDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public Context appContext;
    public SalesReturnDetailBinding binding;
    public ProgressDialog progressDialog;
    public boolean filterStatus;
    public boolean isNotification;
    public int localId;
    public int salesReturnId;
    public String date, serialNo, tnc, brandName, ownerName;
    public SalesReturn salesReturn;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_return_detail);
        appContext = getApplicationContext();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.viewPager.setOffscreenPageLimit(2);
        binding.syncNowLayout.retryButton.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            localId = bundle.getInt("_id");
            salesReturnId = bundle.getInt("id");
            date = bundle.getString("date");
            serialNo = bundle.getString("serial_no");
            tnc = bundle.getString("tnc");
            brandName = bundle.getString("brand_name", "");
            ownerName = bundle.getString("owner_name", "");
            isNotification = bundle.getBoolean("is_notification", false);
        }

        if (filterStatus) {
            loadSalesReturnDetail();
        } else if (salesReturnId != 0) {
            Cursor cursor = appContext.getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                    .appendQueryParameter("tables", "sales_return_product").build(), null, "sales_return_id = ?", new String[]{String.valueOf(salesReturnId)}, null);
            // A synced return with no lines here has never been fully synced: it is fetched first.
            if (cursor != null && cursor.getCount() == 0) {
                cursor.close();
                reSyncSalesReturn();
            } else {
                setupPager();
            }
        } else {
            setupPager();
        }
    }

    @Override
    public void onClick(View view) {
        if (filterStatus) {
            loadSalesReturnDetail();
        } else {
            reSyncSalesReturn();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    public static void dismissProgress(SalesReturnDetailActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        binding.syncNowLayout.container.setVisibility(View.GONE);
        binding.syncNowBinding.root.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_progress_title_getting_sales_return_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void showError() {
        dismissProgress(this);
        Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
        binding.viewPager.setVisibility(View.GONE);
        binding.syncNowBinding.root.setVisibility(View.VISIBLE);
    }

    public final void showNoInternet() {
        binding.viewPager.setVisibility(View.GONE);
        binding.syncNowBinding.root.setVisibility(View.GONE);
        binding.syncNowLayout.container.setVisibility(View.VISIBLE);
        AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
    }

    /**
     * Filter mode: the return is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadSalesReturnDetail() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            showNoInternet();
            return;
        }
        showProgress();
        Call<SalesReturn> call = ApiClient.getApiService(appContext).getSalesReturnDetail(salesReturnId);
        call.enqueue(new ApiCallback<SalesReturn>(this, call) {
            @Override
            public void onSuccess(SalesReturn response) {
                salesReturn = response;
                setupPager();
                dismissProgress(SalesReturnDetailActivity.this);
            }

            @Override
            public void handleOtherError(Call<SalesReturn> call, Response<SalesReturn> response) {
                showError();
            }

            @Override
            public void onFailure(Call<SalesReturn> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Fetches the return by id, stores it with its lines, attribute values and activities, then
     * shows it from the local tables.
     */
    public final void reSyncSalesReturn() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            showNoInternet();
            return;
        }
        showProgress();
        Call<SalesReturnResponse> call = ApiClient.getApiService(appContext).getReSyncSalesReturnById(salesReturnId);
        call.enqueue(new ApiCallback<SalesReturnResponse>(this, call) {
            @Override
            public void onSuccess(SalesReturnResponse response) {
                for (SalesReturn item : response.getSalesReturns()) {
                    getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_URI, item.getContentValues());
                }
                for (SalesReturnProduct product : response.getSalesReturnProduct()) {
                    getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, product.getContentValues());
                }
                for (AttributeValue value : response.getAttributeValue()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, value.getContentValues());
                }
                for (Activity activity : response.getActivity()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ACTIVITY_URI, activity.getContentValues());
                }
                setupPager();
                dismissProgress(SalesReturnDetailActivity.this);
            }

            @Override
            public void handleOtherError(Call<SalesReturnResponse> call, Response<SalesReturnResponse> response) {
                showError();
            }

            @Override
            public void onFailure(Call<SalesReturnResponse> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Builds the DETAIL and ACTIVITY tabs: from the fetched return in filter mode, otherwise from
     * the ids and extras the fragments look up locally.
     */
    public final void setupPager() {
        OrderAllDetailsActivity.OrderPagerAdapter adapter = new OrderAllDetailsActivity.OrderPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = adapter.fragments;
        Fragment detailFragment = new SalesReturnDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        if (filterStatus) {
            bundle.putString("sales_return", new Gson().toJson(salesReturn));
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newFilteredInstance(salesReturnId, "sales_return", salesReturn.getActivity()));
        } else {
            bundle.putInt("_id", localId);
            bundle.putInt("id", salesReturnId);
            bundle.putString("date", date);
            bundle.putString("serial_no", serialNo);
            bundle.putString("tnc", tnc);
            bundle.putString("brand_name", brandName);
            bundle.putString("owner_name", ownerName);
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newInstance(localId, salesReturnId, "sales_return", serialNo));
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
