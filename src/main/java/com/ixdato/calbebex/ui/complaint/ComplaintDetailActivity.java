package com.ixdato.calbebex.ui.complaint;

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
import app.databinding.ComplaintDetailBinding;
import app.net.ApiCallback;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.ComplaintDetailFragment;
import app.utils.AppUtils;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintResponse;
import com.ixdato.calbebex.model.complaint.ComplaintResponseForId;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One complaint as two tabs, DETAIL and ACTIVITY. With filter_status set the complaint is fetched
 * from the server by id and handed to the fragments; otherwise the fragments read the local
 * tables, and a synced complaint that is not stored here is re-synced by id first.
 */
public class ComplaintDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public Context appContext;
    public ComplaintDetailBinding binding;
    public ProgressDialog progressDialog;
    public boolean filterStatus;
    public boolean isNotification;
    public int localId;
    public int complaintId;
    public String serialNo;
    public ComplaintResponseForId complaint;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_detail);
        appContext = getApplicationContext();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.viewPager.setOffscreenPageLimit(2);
        binding.syncNowBinding.retryButton.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            localId = bundle.getInt("_id");
            complaintId = bundle.getInt("id");
            serialNo = bundle.getString("serial_no");
            isNotification = bundle.getBoolean("is_notification", false);
        }

        if (filterStatus) {
            loadComplaintDetail();
        } else if (complaintId != 0) {
            Cursor cursor = appContext.getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                    .appendQueryParameter("tables", "complaint").build(), null, "id = ?", new String[]{String.valueOf(complaintId)}, null);
            // A synced complaint that is not stored here (a notification about a new one) is
            // fetched first.
            if (cursor != null && cursor.getCount() == 0) {
                cursor.close();
                reSyncComplaint();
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
            loadComplaintDetail();
        } else {
            reSyncComplaint();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    public static void dismissProgress(ComplaintDetailActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_progress_title_getting_complaint_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void showError() {
        dismissProgress(this);
        Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
        binding.viewPager.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.VISIBLE);
    }

    public final void showNoInternet() {
        binding.viewPager.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
        binding.syncNowBinding.container.setVisibility(View.VISIBLE);
        AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
    }

    /**
     * Filter mode: the complaint is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadComplaintDetail() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            showNoInternet();
            return;
        }
        showProgress();
        Call<ComplaintResponseForId> call = ApiClient.getApiService(appContext).getComplaintDetail(complaintId);
        call.enqueue(new ApiCallback<ComplaintResponseForId>(this, call) {
            @Override
            public void onSuccess(ComplaintResponseForId response) {
                complaint = response;
                setupPager();
                dismissProgress(ComplaintDetailActivity.this);
            }

            @Override
            public void handleOtherError(Call<ComplaintResponseForId> call, Response<ComplaintResponseForId> response) {
                showError();
            }

            @Override
            public void onFailure(Call<ComplaintResponseForId> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Fetches the complaint by id, stores it with its attachments, attribute values and
     * activities, then shows it from the local tables.
     */
    public final void reSyncComplaint() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            showNoInternet();
            return;
        }
        showProgress();
        Call<ComplaintResponse> call = ApiClient.getApiService(appContext).getReSyncComplaintById(complaintId);
        call.enqueue(new ApiCallback<ComplaintResponse>(this, call) {
            @Override
            public void onSuccess(ComplaintResponse response) {
                for (Complaint item : response.getComplaint()) {
                    getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_URI, item.getContentValues());
                }
                for (ComplaintAttachment attachment : response.getComplaintAttachment()) {
                    getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, attachment.getContentValues());
                }
                for (AttributeValue value : response.getAttributeValue()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, value.getContentValues());
                }
                for (Activity activity : response.getActivity()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ACTIVITY_URI, activity.getContentValues());
                }
                setupPager();
                dismissProgress(ComplaintDetailActivity.this);
            }

            @Override
            public void handleOtherError(Call<ComplaintResponse> call, Response<ComplaintResponse> response) {
                showError();
            }

            @Override
            public void onFailure(Call<ComplaintResponse> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Builds the DETAIL and ACTIVITY tabs: from the fetched complaint in filter mode, otherwise
     * from the ids the fragments look up locally.
     */
    public final void setupPager() {
        OrderAllDetailsActivity.OrderPagerAdapter adapter = new OrderAllDetailsActivity.OrderPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = adapter.fragments;
        Fragment detailFragment = new ComplaintDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        if (filterStatus) {
            bundle.putString("complaint", new Gson().toJson(complaint));
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newFilteredInstance(complaintId, "complaint", complaint.getDoneActivity()));
        } else {
            bundle.putInt("_id", localId);
            bundle.putInt("id", complaintId);
            fragments.add(detailFragment);
            fragments.add(ActivityLogFragment.newInstance(localId, complaintId, "complaint", serialNo));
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
