/*
 * Shared base for the sales return, complaint and payment collection detail screens. onCreate
 * reads the intent extras into fields. A subclass then binds its layout, passes its views to
 * setFrame, and either builds its tabs at once or calls fetch. fetch checks the network, shows a
 * blocking progress dialog and enqueues the call; on success the Loaded callback stores the
 * answer, setupPager builds the tabs and showTabs installs them. showOnly keeps exactly one of
 * pager, error view and no-network view visible, and every retry tap goes to the subclass's
 * onClick.
 */
package com.ixdato.calbebex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.net.ApiCallback;
import app.utils.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * What the detail screens of sales returns, complaints and payment collections share, after
 * OrderAllDetailsActivity: the extras the lists and notifications send, the record fetched from
 * the server behind a progress dialog, and the DETAIL and ACTIVITY tabs (is_notification selects
 * ACTIVITY). Each screen binds its layout, hands its views to setFrame and builds its tabs in
 * setupPager.
 */
public abstract class RecordDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application context, used for the network check, the snackbar and the toast.
     */
    public Context appContext;
    /**
     * A new dialog replaces this on each fetch; it is null until the first fetch, which
     * dismissProgress allows for.
     */
    public ProgressDialog progressDialog;
    /**
     * From the filter_status extra: when set, the record is fetched from the server rather than
     * read from the local tables.
     */
    public boolean filterStatus;
    public boolean isNotification;
    /**
     * Local row id from the "_id" extra; 0 when the extra is absent.
     */
    public int localId;
    /**
     * Server record id from the "id" extra; 0 when absent, and SalesReturnDetailActivity then
     * skips its re-sync check.
     */
    public int recordId;
    public String serialNo;
    /**
     * Set by setFrame and null until then, so showOnly and fetch must not run before setFrame.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View errorView;
    public View noInternetView;

    /** What a fetch does with the server's answer before the tabs are built. */
    public interface Loaded<T> {
        /**
         * Runs on success before setupPager, so setupPager can read whatever it stored.
         */
        void onLoaded(T response);
    }

    /** Builds the tabs, from the fetched record in filter mode or else from the local tables. */
    public abstract void setupPager();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();

        // Missing extras leave the defaults: false for the flags, 0 for the ids and null for
        // serialNo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            localId = bundle.getInt("_id");
            recordId = bundle.getInt("id");
            serialNo = bundle.getString("serial_no");
            isNotification = bundle.getBoolean("is_notification", false);
        }
    }

    /** Takes the bound layout's pager, tabs, error view and no-network view (with its retry button). */
    public final void setFrame(ViewPager viewPager, TabLayout tabLayout, View errorView, View noInternetView, View retryButton) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.errorView = errorView;
        this.noInternetView = noInternetView;
        // There are only two tabs, so a limit of 2 keeps both fragments alive when switching
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // The activity itself is the retry listener, so each subclass's onClick decides what to
        // re-run.
        retryButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whether the local table holds rows with this record's id in the given column. A synced
     * record with none here has never been fully synced (or came by notification) and is fetched.
     */
    public final boolean isStoredHere(String table, String idColumn) {
        // Queries the provider's generic record URI, with the table named in the "tables"
        // parameter. For example, table sales_return_product, column sales_return_id and recordId
        // 57 match the rows whose sales_return_id is 57.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", table).build(), null, idColumn + " = ?", new String[]{String.valueOf(recordId)}, null);
        // With no cursor the record counts as stored, so the caller builds from local tables
        // instead of fetching.
        if (cursor == null) {
            return true;
        }
        boolean stored = cursor.getCount() > 0;
        cursor.close();
        return stored;
    }

    /** Shows one of the pager, the error view and the no-network view. */
    public final void showOnly(View shown) {
        // Passing any view other than these three hides all of them.
        viewPager.setVisibility(shown == viewPager ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
        noInternetView.setVisibility(shown == noInternetView ? View.VISIBLE : View.GONE);
    }

    public final void dismissProgress() {
        // Null before the first fetch.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs the call behind a progress dialog with the given message; its answer goes to loaded and
     * the tabs are built. A failure shows the error view, no network the no-network view.
     */
    public final <T> void fetch(Call<T> call, int progressMessage, final Loaded<T> loaded) {
        // Offline, no call is made and no dialog is shown; the retry button on the no-network view
        // is the way back.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            showOnly(noInternetView);
            AppUtils.showNoInternetSnackbar(appContext, viewPager);
            return;
        }
        // Hides an error or no-network view left by an earlier attempt before the new call starts.
        showOnly(viewPager);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(progressMessage));
        // Not cancelable, so the screen cannot be used while the call is in flight; only success
        // or an error dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        call.enqueue(new ApiCallback<T>(this, call) {
            @Override
            public void onSuccess(T response) {
                // Order matters: the answer is stored before setupPager reads it, and the dialog
                // closes only after the tabs exist.
                loaded.onLoaded(response);
                setupPager();
                dismissProgress();
            }

            @Override
            public void handleOtherError(Call<T> call, Response<T> response) {
                // Server responses that ApiCallback passes here get the same error view as
                // transport failures.
                showError();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                showError();
            }
        });
    }

    public final void showError() {
        // Dismissed first so the dialog does not cover the toast and the error view.
        dismissProgress();
        Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
        showOnly(errorView);
    }

    /** Shows the detail fragment and the activity log as the DETAIL and ACTIVITY tabs. */
    public final void showTabs(Fragment detailFragment, Fragment activityLogFragment) {
        // The adapter's fragments and titles lists are filled in step, so index 0 is DETAIL and
        // index 1 is ACTIVITY.
        OrderAllDetailsActivity.OrderPagerAdapter adapter = new OrderAllDetailsActivity.OrderPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(detailFragment);
        adapter.titles.add(getString(R.string.string_tab_detail));
        adapter.fragments.add(activityLogFragment);
        adapter.titles.add(getString(R.string.string_tab_activity));
        viewPager.setAdapter(adapter);
        // Opening from a notification shows the ACTIVITY tab.
        if (isNotification) {
            viewPager.setCurrentItem(1);
        }
        // Runs after the adapter is set, so the tabs are built from its pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
