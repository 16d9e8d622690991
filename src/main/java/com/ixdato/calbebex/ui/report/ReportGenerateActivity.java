/*
 * Runs a date-ranged order or sales report in two stages on one activity. In the form stage,
 * generateReport checks and converts the two dates. showReport then swaps the content view for one
 * of two result layouts and copies that layout's views into shared fields, so fetchReport and
 * showError work the same on either. fetchReport is the single loader: scrolling asks for the next
 * offset, while retry, search and sort restart at offset 0. fromDate, toDate, sortBy and
 * productName stay in fields, so every page of one listing is asked for with the same filter.
 */
package com.ixdato.calbebex.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderSalesReportAdapter;
import app.databinding.AbstractSyncNowBinding;
import app.databinding.EmptyViewBaseBinding;
import app.databinding.InputFormBaseBinding;
import app.databinding.ProductListBinding;
import app.databinding.SalesReportBindingBase;
import app.databinding.SomethingWentWrongBinding;
import app.databinding.ToolbarBinding;
import app.net.ApiCallback;
import app.notify.DatePickerFragment;
import app.notify.DateUtils2;
import app.notify.EndlessScrollListener;
import app.prefs.AppSettings;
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
 * The order report (report index 1001) or the sales report (any other index but the pending
 * report's): a date range is asked for first, then the report's rows and total are shown in the
 * result layout, with product search, sorting and paging by offset.
 */
public class ReportGenerateActivity extends AppCompatActivity {

    /**
     * When reportIndex equals this, the order layout and getOrderReport are used; any other index
     * gives the sales layout and getSalesReport.
     */
    public static final int ORDER_REPORT = 1001;
    /**
     * Group id that lets onOptionsItemSelected tell the sort items apart from the Up arrow and the
     * search item.
     */
    public static final int SORT_GROUP = 1;
    // The sort_by values, in the order of the sort menu's items.
    public static final String[] SORT_VALUES = {"name", "quantity", "amount"};

    public Context context;
    /**
     * Read from the report_index extra; without it the value is 0, which takes the sales branch.
     */
    public int reportIndex;
    /**
     * Stays null when the index is not found in array_report_index.
     */
    public String reportName;
    public InputFormBaseBinding binding;

    // Views of the result layout, which differs between the order and the sales report.
    public ToolbarBinding toolbarBinding;
    /**
     * Set only in showReport and read by fetchReport and showError, so neither may run before a
     * report is shown.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView totalText;
    public EmptyViewBaseBinding emptyViewBinding;
    public AbstractSyncNowBinding syncNowBinding;
    public SomethingWentWrongBinding somethingWentWrongBinding;

    /**
     * False during the date form, so the menu stays empty until showReport sets it and rebuilds
     * the menu.
     */
    public boolean showingReport;
    /**
     * Start and end bounds from DateUtils2, set before showReport and sent unchanged with every
     * page.
     */
    public String fromDate;
    public String toDate;
    /**
     * Empty until a sort item is picked, then one of SORT_VALUES.
     */
    public String sortBy = "";
    public String productName = "";
    public ArrayList<OrderSalesReport> reports = new ArrayList<>();
    public OrderSalesReportAdapter adapter;
    public EndlessScrollListener scrollListener;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_generate);

        context = getApplicationContext();

        // The title is the report's name in the report list, found by its index.
        reportIndex = getIntent().getIntExtra("report_index", 0);
        int[] reportIndices = getResources().getIntArray(R.array.array_report_index);
        String[] reportNames = getResources().getStringArray(R.array.array_reports);
        // Parallel arrays: the last matching entry wins.
        for (int i = 0; i < reportIndices.length; i++) {
            if (reportIndices[i] == reportIndex) {
                reportName = reportNames[i];
            }
        }

        // The form layout has its own toolbar; the result layout's toolbar is set up again in
        // showReport.
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbarTitle.setText(reportName);

        View.OnClickListener dateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both date fields share this listener, which passes the tapped view on as an
                // EditText, so it must only be set on EditTexts.
                DatePickerFragment.pickInto(ReportGenerateActivity.this, (EditText) view);
            }
        };
        binding.fromDateEditText.setOnClickListener(dateClickListener);
        binding.toDateEditText.setOnClickListener(dateClickListener);

        binding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap validates again; the form stays until the dates pass.
                generateReport();
            }
        });
    }

    /**
     * Checks the dates (both given, from not after to), then shows the report from its first page.
     */
    public final void generateReport() {
        String from = binding.fromDateEditText.getText().toString();
        String to = binding.toDateEditText.getText().toString();
        // Hides an earlier message so that only the current problem, if any, is shown.
        binding.errorText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            binding.errorText.setText(R.string.string_report_select_dates);
            binding.errorText.setVisibility(View.VISIBLE);
        } else if (DateUtils2.convertDateFormat(from, "dd-MM-yyyy", "yyyyMMdd").compareTo(DateUtils2.convertDateFormat(to, "dd-MM-yyyy", "yyyyMMdd")) > 0) {
            // The dates arrive as day-month-year, whose text order does not follow the calendar,
            // so both are turned into year-month-day digit strings, which compare in calendar
            // order; a from date after the to date gets this message, while equal dates pass.
            binding.errorText.setText(R.string.string_report_date_order);
            binding.errorText.setVisibility(View.VISIBLE);
        } else {
            // The from date is taken from the start of its day and the to date to the end of its
            // day; both are stored before showReport because fetchReport reads them.
            fromDate = DateUtils2.toStartOfDay(from);
            toDate = DateUtils2.toEndOfDay(to);
            showReport();
        }
    }

    public final void showReport() {
        if (reportIndex == ORDER_REPORT) {
            // Replacing the content view drops the form; the two result layouts name their views
            // differently, so each branch copies its own into the shared fields.
            ProductListBinding result = DataBindingUtil.setContentView(this, R.layout.activity_order_report);
            toolbarBinding = result.toolbarLayout;
            recyclerView = result.recyclerView;
            progressBar = result.progressBar;
            totalText = result.totalAmountText;
            emptyViewBinding = result.emptyViewBinding;
            syncNowBinding = result.syncNowBinding;
            somethingWentWrongBinding = result.somethingWentWrongBinding;
        } else {
            SalesReportBindingBase result = DataBindingUtil.setContentView(this, R.layout.activity_sales_report);
            toolbarBinding = result.toolbarBinding;
            recyclerView = result.salesReportRecyclerView;
            progressBar = result.salesReportProgressbar;
            totalText = result.salesReportTotalAmountTextView;
            emptyViewBinding = result.emptyViewBinding;
            syncNowBinding = result.syncNowViewBinding;
            somethingWentWrongBinding = result.somethingWentWrongBinding;
        }
        // The new layout brings a new toolbar, which has to become the action bar for the menu and
        // Up arrow to appear on it.
        setSupportActionBar(toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarBinding.toolbarTitle.setText(reportName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the reports list, which fetchReport changes in place.
        adapter = new OrderSalesReportAdapter(this, reports);
        recyclerView.setAdapter(adapter);
        // Each further page starts after the rows already shown.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int nextPage, int total, RecyclerView view) {
                // The next page starts at the number of rows held, e.g. 40 rows ask for offset 40.
                fetchReport(reports.size());
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        syncNowBinding.messageText.setText(R.string.error_no_internet_connection);
        syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts over from the first page.
                fetchReport(0);
            }
        });

        showingReport = true;
        // Rebuilding the menu after the flag is set makes onCreateOptionsMenu add search and sort.
        invalidateOptionsMenu();
        fetchReport(0);
    }

    /**
     * Fetches one page from the given offset; offset 0 replaces the rows shown.
     */
    public final void fetchReport(final int offset) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline, a first page swaps the list for the retry view, while a later page keeps
            // the rows and shows a snackbar.
            if (offset == 0) {
                recyclerView.setVisibility(View.GONE);
                syncNowBinding.container.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showNoInternetSnackbar(context, recyclerView);
            }
            return;
        }
        // Clears state views left from an earlier attempt.
        syncNowBinding.container.setVisibility(View.GONE);
        somethingWentWrongBinding.errorLayout.setVisibility(View.GONE);
        emptyViewBinding.container.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Call<ReportResponse> call;
        // Both services get the same arguments; only the endpoint differs.
        if (reportIndex == ORDER_REPORT) {
            call = ApiClient.getApiService(context).getOrderReport(fromDate, toDate, UserPrefs.getAccountId(context), sortBy, productName, offset);
        } else {
            call = ApiClient.getApiService(context).getSalesReport(fromDate, toDate, UserPrefs.getAccountId(context), sortBy, productName, offset);
        }
        call.enqueue(new ApiCallback<ReportResponse>(context, call) {
            @Override
            public void onSuccess(ReportResponse response) {
                progressBar.setVisibility(View.GONE);
                // A first page replaces the rows and restarts the scroll listener's paging.
                if (offset == 0) {
                    reports.clear();
                    scrollListener.reset();
                }
                // A missing row list adds nothing.
                if (response.getReportResponse() != null) {
                    reports.addAll(response.getReportResponse());
                }
                adapter.notifyDataSetChanged();
                // The total is taken from each response, so the latest page's value replaces the
                // text; an empty or null total shows as 0.0, and the currency code goes through
                // Html.fromHtml so HTML entities in it show as characters.
                totalText.setText(String.format(getString(R.string.string_format_amount_with_currency_sign),
                        Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                        TextUtils.isEmpty(response.getTotal()) ? 0.0 : Double.parseDouble(response.getTotal())));
                // Visibility follows the whole list, so an empty later page leaves earlier rows
                // shown.
                recyclerView.setVisibility(reports.isEmpty() ? View.GONE : View.VISIBLE);
                emptyViewBinding.container.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void handleOtherError(Call<ReportResponse> call, Response<ReportResponse> response) {
                // Both error paths end in showError with the request's offset.
                showError(offset);
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                showError(offset);
            }
        });
    }

    public final void showError(int offset) {
        progressBar.setVisibility(View.GONE);
        // Only a failed first page replaces the list with the error layout; later failures just
        // stop the spinner.
        if (offset == 0) {
            recyclerView.setVisibility(View.GONE);
            somethingWentWrongBinding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The result screen has a product search and a sort choice; both reload from the first page.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items still keeps the menu, which stays empty on the form.
        if (showingReport) {
            MenuItem searchItem = menu.add(R.string.string_report_search);
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = new SearchView(this);
            searchItem.setActionView(searchView);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting always reloads from offset 0 with the trimmed term, keeping the
                    // current sort.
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
                    // Clearing the box refetches only when a term was active; returning false
                    // leaves the change to the SearchView.
                    return false;
                }
            });

            SubMenu sortMenu = menu.addSubMenu(R.string.string_report_sort);
            // Item ids 0 to 2 double as indices into SORT_VALUES, so their order must match that
            // array.
            sortMenu.add(SORT_GROUP, 0, 0, R.string.string_report_sort_name);
            sortMenu.add(SORT_GROUP, 1, 1, R.string.string_report_sort_quantity);
            sortMenu.add(SORT_GROUP, 2, 2, R.string.string_report_sort_amount);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the activity, on the form or the result alike.
            finish();
            return true;
        } else if (item.getGroupId() == SORT_GROUP) {
            // The item id picks the value, e.g. the quantity item (id 1) sets sortBy to
            // "quantity"; the list then reloads from offset 0 with the current search term.
            sortBy = SORT_VALUES[item.getItemId()];
            fetchReport(0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
