/*
 * Shows the user's sales targets for a chosen period as rows of circular progress bars. On
 * creation it draws the targets cached in the content provider, then fetches fresh ones for the
 * saved or first period. A successful fetch replaces the cached rows, saves the period and its
 * range text to TARGET_PREF, and redraws. The spinner and the retry button both go through
 * fetchTargets, and selectedIndex lets the spinner be put back when offline. Period keys are
 * spinner labels lowercased with spaces turned into underscores.
 */
package app.salesreturn.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account.AccountAuthenticator;
import app.databinding.FormScrollBinding;
import app.databinding.RowTargetBinding;
import app.net.ApiCallback;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.notify.DateUtils2;
import app.utils.AppUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.customertarget.CustomerTarget;
import com.ixdato.calbebex.model.customertarget.CustomerTargetResponse;
import com.ixdato.calbebex.utils.CircularProgressBar;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TargetFragment extends Fragment {

    public FormScrollBinding binding;
    public Context context;

    /**
     * Index of the spinner item last applied; offline selections revert to it and retry reloads
     * it.
     */
    public int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_target, container, false);
        context = getActivity();

        String date = DateUtils2.getCurrentDate();
        context.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).edit().putString("date", date).commit();

        // Shows the range text saved by the last successful fetch, or an empty string before any
        // fetch, until the new answer arrives.
        binding.timeIndicatorText.setText(context.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).getString("target_period_range", ""));

        String targetPeriod = context.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).getString("target_period", "");
        // With no saved period the first spinner item is used; for example, a label "This Month"
        // becomes the key "this_month".
        if (TextUtils.isEmpty(targetPeriod)) {
            targetPeriod = (String) binding.spinner.getItemAtPosition(0);
            targetPeriod = targetPeriod.replace(" ", "_").toLowerCase();
            selectedIndex = 0;
            binding.spinner.setSelection(0, false);
        } else {
            SpinnerAdapter adapter = binding.spinner.getAdapter();
            int n = adapter.getCount();
            // This loop looks for the item whose key matches the saved period. With no match,
            // selectedIndex keeps its value (0 for a new fragment), while the saved key is still
            // fetched below.
            for (int i = 0; i < n; i++) {
                String period = (String) adapter.getItem(i);
                String periodKey = period.replace(" ", "_").toLowerCase();
                if (targetPeriod.equals(periodKey)) {
                    selectedIndex = i;
                    // The false argument turns off the selection animation.
                    binding.spinner.setSelection(i, false);
                }
            }
        }

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Online, the chosen period is fetched and becomes selectedIndex even before the
                // answer arrives. Offline, the sync-now view replaces the content and the spinner
                // jumps back to the previous period.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    String targetPeriod = (String) binding.spinner.getItemAtPosition(i);
                    fetchTargets(targetPeriod.replace(" ", "_").toLowerCase());
                    selectedIndex = i;
                } else {
                    binding.syncNowView.container.setVisibility(View.VISIBLE);
                    binding.errorView.root.setVisibility(View.GONE);
                    binding.emptyTargetLayout.setVisibility(View.GONE);
                    binding.mainContainer.setVisibility(View.GONE);
                    binding.spinner.setSelection(selectedIndex, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.syncNowView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads the period at selectedIndex, the last one chosen while online.
                String targetPeriod = (String) binding.spinner.getItemAtPosition(selectedIndex);
                fetchTargets(targetPeriod.replace(" ", "_").toLowerCase());
            }
        });

        // Cached rows are drawn first so the screen has content while the network call runs.
        populateTargetRows();
        fetchTargets(targetPeriod);

        return binding.getRoot();
    }

    /**
     * Rebuilds the list from every row of the target table. It clears old rows, scrolls to the
     * top, and adds one row per record with title, target and achievement text and an animated
     * progress bar. An empty or null cursor shows the empty layout instead, and the cursor is
     * closed on both branches.
     */
    public final void populateTargetRows() {
        binding.subContainer.removeAllViews();
        binding.scrollView.scrollTo(0, 0);

        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.TARGET_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            binding.mainContainer.setVisibility(View.VISIBLE);
            binding.emptyTargetLayout.setVisibility(View.GONE);

            while (cursor.moveToNext()) {
                RowTargetBinding targetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_target, null, false);

                String type = cursor.getString(cursor.getColumnIndex("type_name"));
                String typeCode = cursor.getString(cursor.getColumnIndex("type"));
                double target = cursor.getDouble(cursor.getColumnIndex("target"));
                double achievement = cursor.getDouble(cursor.getColumnIndex("achievement"));

                // The percentage is truncated to int: an achievement of 45 against a target of 60
                // gives 4500/60 = 75. The maths is in doubles, so a target of 0 gives Infinity,
                // which casts to Integer.MAX_VALUE, or NaN when the achievement is also 0, which
                // casts to 0.
                final int achievedPercent = (int) (achievement * 100 / target);

                targetBinding.mainTitleView.setText(type);
                // Type codes containing "amount" in any case are shown as currency amounts. Other
                // types are counts truncated to whole numbers, so 12.7 shows as 12.
                if (typeCode.toLowerCase().contains("amount")) {
                    String currencyCode = AppSettings.getCurrencyDecimalCode(context);
                    targetBinding.totalTargetText.setText(String.format(getString(R.string.string_format_amount_with_currency_sign), Html.fromHtml(currencyCode), target));
                    targetBinding.totalAchievedText.setText(String.format(getString(R.string.string_format_amount_with_currency_sign), Html.fromHtml(currencyCode), achievement));
                } else {
                    targetBinding.totalTargetText.setText(String.valueOf(((int)target)));
                    targetBinding.totalAchievedText.setText(String.valueOf(((int)achievement)));
                }
                // A maximum of 100 matches the percentage scale; larger values are clamped only in
                // the title text below.
                targetBinding.progressBar.setMax(100);

                binding.subContainer.addView(targetBinding.getRoot());

                final RowTargetBinding row = targetBinding;
                row.progressBar.animateProgress(0, achievedPercent, new CircularProgressBar.ProgressListener() {
                    @Override
                    public void onAnimationStart() {}

                    @Override
                    public void onAnimationEnd() {
                        // A zero percentage gets its title set explicitly at the end, so a zero
                        // row still reads "0%".
                        if (achievedPercent == 0) {
                            row.progressBar.setTitle("0%");
                        }
                    }

                    @Override
                    public void onProgressUpdate(int i) {
                        // Over-achievement such as 150 is shown as "100%" in the title.
                        if (i > 100) {
                            row.progressBar.setTitle("100%");
                        } else {
                            row.progressBar.setTitle(i + "%");
                        }
                    }
                });
            }

            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            binding.emptyTargetLayout.setVisibility(View.VISIBLE);
            binding.mainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads targets for a period key from the server. Offline it does nothing and leaves the
     * current view as it is. With no auth header it logs the user out instead of calling the
     * server.
     */
    public final void fetchTargets(final String period) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.syncNowView.container.setVisibility(View.GONE);

            String authHeader = AccountAuthenticator.getAuthHeader(context);
            if (!TextUtils.isEmpty(authHeader)) {
                Call<CustomerTargetResponse> call = ApiClient.getApiService(context).getCustomerTarget(UserPrefs.getAccountId(context), period);
                call.enqueue(new ApiCallback(context, call) {
                    @Override
                    public void onSuccess(Object o) {
                        binding.errorView.root.setVisibility(View.GONE);

                        CustomerTargetResponse response = (CustomerTargetResponse)o;
                        // The period is saved only here, on success, so TARGET_PREF stays in step
                        // with what the target table holds and the next screen opens on the last
                        // period that actually loaded.
                        context.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).edit().putString("target_period", period).commit();
                        context.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).edit().putString("target_period_range", response.getPeriod()).commit();
                        binding.timeIndicatorText.setText(response.getPeriod());

                        // All cached targets are removed before the new ones are inserted, so the
                        // table holds only this period. An empty answer leaves the table empty,
                        // and the redraw then shows the empty layout.
                        context.getContentResolver().delete(CALBEBEXContentProvider.TARGET_URI, null, null);

                        ArrayList<CustomerTarget> targets = response.getUserTargets();
                        if (targets.size() > 0) {
                            ContentValues contentValues[] = new ContentValues[targets.size()];
                            for (int i = 0; i < targets.size(); i++) {
                                CustomerTarget target = targets.get(i);
                                contentValues[i] = target.getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.TARGET_URI, contentValues);
                        }

                        // An answer that comes after the user left the screen is stored but not shown.
                        if (isAdded())
                            populateTargetRows();
                    }

                    @Override
                    public void handleOtherError(Call call, Response response) {
                        // Both error paths hide the list and the empty layout and show the error
                        // view; the cached rows stay in the table for the next redraw.
                        binding.emptyTargetLayout.setVisibility(View.GONE);
                        binding.mainContainer.setVisibility(View.GONE);
                        binding.errorView.root.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        binding.emptyTargetLayout.setVisibility(View.GONE);
                        binding.mainContainer.setVisibility(View.GONE);
                        binding.errorView.root.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                AppUtils.logoutOnServer(context, true);
            }
        }
    }
}
