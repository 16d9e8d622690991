/*
 * Loads the outstanding report from the server once on start and again on each retry, and shows it
 * in a list. fetchOutstanding decides which view is visible: the sync-now panel when offline, the
 * progress bar during the call, then the list or the empty view on success. On failure showError
 * brings up the error view. The adapter is built over the outstandings list itself, so each load
 * refills that same list in place and then notifies the adapter.
 */
package com.ixdato.calbebex.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OutstandingReportAdapter;
import app.databinding.ReportListBindingBase;
import app.net.ApiCallback;
import core.network.ApiClient;

import com.ixdato.calbebex.model.outstanding.Outstanding;
import com.ixdato.calbebex.model.outstanding.OutstandingResponse;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The customer's outstanding bills, company by company, as the server reports them.
 */
public class OutstandingReportActivity extends AppCompatActivity {

    public Context context;
    public ReportListBindingBase binding;

    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced; a new list
     * would leave the adapter showing the old one.
     */
    public ArrayList<Outstanding> outstandings = new ArrayList<>();
    public OutstandingReportAdapter adapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_outstanding_report);

        context = getApplicationContext();

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbarTitle.setText(R.string.string_outstanding_report_title);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutstandingReportAdapter(outstandings, this);
        binding.recyclerView.setAdapter(adapter);

        // The panel is reused as the offline notice, and its retry button simply runs the fetch
        // again.
        binding.syncNowBinding.messageText.setText(R.string.error_no_internet_connection);
        binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchOutstanding();
            }
        });

        fetchOutstanding();
    }

    public final void fetchOutstanding() {
        // Offline, the list is hidden and the panel is shown. No call is made, and the other state
        // views are left as they are.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.syncNowBinding.container.setVisibility(View.VISIBLE);
            return;
        }
        // Every state view is reset before the call, so a retry after an error or an empty result
        // starts with only the progress bar showing.
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
        binding.emptyViewBinding.container.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Due days 0: every bill, whatever its age.
        Call<OutstandingResponse> call = ApiClient.getApiService(context).getOutstandingReport(0);
        call.enqueue(new ApiCallback<OutstandingResponse>(context, call) {
            @Override
            public void onSuccess(OutstandingResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                outstandings.clear();
                // A null list is treated as no bills, which shows the empty view.
                if (response.getOutstandingList() != null) {
                    outstandings.addAll(response.getOutstandingList());
                }
                adapter.notifyDataSetChanged();
                binding.recyclerView.setVisibility(outstandings.isEmpty() ? View.GONE : View.VISIBLE);
                binding.emptyViewBinding.container.setVisibility(outstandings.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleOtherError(Call<OutstandingResponse> call, Response<OutstandingResponse> response) {
                showError();
            }

            @Override
            public void onFailure(Call<OutstandingResponse> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Shared by both failure callbacks. The empty and sync-now views were already hidden before
     * the call.
     */
    public final void showError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
