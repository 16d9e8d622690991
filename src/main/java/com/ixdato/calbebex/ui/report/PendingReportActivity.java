/*
 * Shows the pending report as a paged list. onCreate builds the toolbar, a RecyclerView whose
 * adapter shares the reports list, an endless-scroll listener and a retry button, then loads the
 * first page. Every load goes through fetchReport with an offset: 0 clears and refills the list,
 * and any other value appends the next page. The search box sets productName, which every request
 * carries, and restarts from offset 0, so later pages keep the same filter.
 */
package com.ixdato.calbebex.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PendingReportAdapter;
import app.databinding.ProductListBinding2;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.model.report.OrderSalesReport;
import com.ixdato.calbebex.model.report.ReportResponse;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The pending report (report index 1003): ordered, dispatched and balance quantities of the
 * customer's products, with product search and paging by offset.
 */
public class PendingReportActivity extends AppCompatActivity {

    /**
     * Matched against the array_report_index resource to pick this screen's title from
     * array_reports.
     */
    public static final int PENDING_REPORT = 1003;

    public Context context;
    public ProductListBinding2 binding;

    /**
     * Search term sent with every page request; empty until a search is submitted, and reset to
     * empty when the box is cleared.
     */
    public String productName = "";
    /**
     * The adapter is given this list once and afterwards only told notifyDataSetChanged, so the
     * code changes it in place with clear and addAll and never assigns a new list.
     */
    public ArrayList<OrderSalesReport> reports = new ArrayList<>();
    public PendingReportAdapter adapter;
    public EndlessScrollListener scrollListener;

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_report);

        // The application context serves the network check, the preferences and the API client,
        // and does not tie them to this activity's lifetime.
        context = getApplicationContext();

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title is the report's name in the report list.
        int[] reportIndices = getResources().getIntArray(R.array.array_report_index);
        String[] reportNames = getResources().getStringArray(R.array.array_reports);
        // The two resource arrays are read as parallel lists; if no index matches, the title keeps
        // the layout's text, and if several match, the last one wins.
        for (int i = 0; i < reportIndices.length; i++) {
            if (reportIndices[i] == PENDING_REPORT) {
                binding.toolbar.toolbarTitle.setText(reportNames[i]);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PendingReportAdapter(this, reports);
        binding.recyclerView.setAdapter(adapter);
        // Each further page starts after the rows already shown.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int nextPage, int total, RecyclerView view) {
                // The offset is the number of rows already held, e.g. 20 rows shown asks for rows
                // from offset 20; nextPage and total are not used.
                fetchReport(reports.size());
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.syncNowView.messageText.setText(R.string.error_no_internet_connection);
        binding.syncNowView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts over from the first page.
                fetchReport(0);
            }
        });

        fetchReport(0);
    }

    /**
     * Fetches one page from the given offset; offset 0 replaces the rows shown.
     */
    public final void fetchReport(final int offset) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline on the first page there is nothing to show, so the list gives way to the
            // retry view; offline on a later page keeps the rows and only shows a snackbar.
            if (offset == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.syncNowView.container.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showNoInternetSnackbar(context, binding.recyclerView);
            }
            return;
        }
        // Clears any state view left from an earlier attempt before the spinner shows.
        binding.syncNowView.container.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.errorLayout.setVisibility(View.GONE);
        binding.emptyViewBinding.container.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        Call<ReportResponse> call = ApiClient.getApiService(context).getPendingReport(UserPrefs.getAccountId(context), productName, offset);
        call.enqueue(new ApiCallback<ReportResponse>(context, call) {
            @Override
            public void onSuccess(ReportResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                // A first page replaces the rows and resets the scroll listener so its paging
                // starts over for the new list, as after a new search.
                if (offset == 0) {
                    reports.clear();
                    scrollListener.reset();
                }
                // A missing row list counts as no rows; on a first page this ends in the empty
                // view.
                if (response.getReportResponse() != null) {
                    reports.addAll(response.getReportResponse());
                }
                adapter.notifyDataSetChanged();
                // Visibility follows the whole list, so an empty later page keeps the earlier rows
                // on screen.
                binding.recyclerView.setVisibility(reports.isEmpty() ? View.GONE : View.VISIBLE);
                binding.emptyViewBinding.container.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleOtherError(Call<ReportResponse> call, Response<ReportResponse> response) {
                // Both error paths of the callback end in showError with the request's offset.
                showError(offset);
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                showError(offset);
            }
        });
    }

    public final void showError(int offset) {
        binding.progressBar.setVisibility(View.GONE);
        // Only a failed first page hides the list; after a failed later page the rows stay and
        // only the spinner goes.
        if (offset == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.somethingWentWrongBinding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.add(R.string.string_report_search);
        // Always shown in the toolbar, and collapsing the action view folds the search box back
        // into its icon.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = new SearchView(this);
        searchItem.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting always reloads from offset 0, even when the term is unchanged.
                productName = query.trim();
                fetchReport(0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Clearing the search shows every product again.
                if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(productName)) {
                    productName = "";
                    fetchReport(0);
                }
                // The refetch runs only when a term was active, so clearing an already empty box
                // sends no request; returning false leaves the change to the SearchView's own
                // handling.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
