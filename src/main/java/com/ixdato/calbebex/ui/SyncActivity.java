/*
 * Full sync screen. startSync resets the view to its syncing state, flags a foreground sync in
 * AppSettings, and sends getData with every table in SyncTableNames. SyncResponseCallback receives
 * this activity, handles each page and asks for the next one through requestData. The progress
 * ring moves through updateProgress. Retry, error details and the finish and exit buttons are
 * wired once in onCreate.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.calbebex.callback.ProgressBarListener;
import app.calbebex.callback.SyncResponseCallback;
import app.databinding.SyncBinding;
import app.prefs.AppSettings;
import app.sync.SyncTableNames;
import app.utils.AppUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.model.reponse.TableResponse;
import com.ixdato.calbebex.utils.CircularProgressBar;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;

/**
 * Full sync of every table, opened from the update prompt. Each getData page is handled by
 * SyncResponseCallback, which asks for the next page here until the server has no more.
 */
public class SyncActivity extends AppCompatActivity {

    public Context context;
    public SyncBinding binding;
    /**
     * Shown in a dialog when countText is tapped; this class never sets it.
     */
    public String errorMessage;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sync);

        context = getApplicationContext();

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-runs the whole sync from the first page, and only when a network is
                // available.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    startSync();
                } else {
                    AppUtils.showNoInternetSnackbar(context, binding.rootLayout);
                }
            }
        });

        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SyncActivity.this).setMessage(errorMessage).show();
            }
        });

        // The task was cleared on the way here, so both buttons lead to the main screen.
        View.OnClickListener openMainScreen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(SyncActivity.this, NavigationActivity.class));
            }
        };
        binding.finishButton.setOnClickListener(openMainScreen);
        binding.exitButton.setOnClickListener(openMainScreen);

        // Unlike retry, the first sync starts without checking the network.
        startSync();
    }

    /**
     * Shows the syncing state and asks for the first page of every table.
     */
    public final void startSync() {
        // Hides the result views left by a finished or failed run and resets the ring to 0%, so
        // startSync also serves for retry.
        binding.statusText.setVisibility(View.GONE);
        binding.countText.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.exitButton.setVisibility(View.GONE);
        binding.finishButton.setVisibility(View.GONE);
        binding.mainProgressBar.setVisibility(View.VISIBLE);
        binding.syncingText.setVisibility(View.VISIBLE);
        binding.receiveDataProgress.setProgress(0);
        binding.receiveDataProgress.setTitle("0%");

        AppSettings.setForegroundSyncRunning(context, true);
        // All tables go in one JSON string built from SyncTableNames.tableNames.
        requestData(AppUtils.buildTableSyncJson(context, SyncTableNames.tableNames).toString());
    }

    public final void requestData(String tables) {
        Call<TableResponse> call = ApiClient.getApiService(context).getData(tables);
        // The callback gets the activity and the call so it can reach this screen and send
        // follow-up requests through requestData.
        call.enqueue(new SyncResponseCallback(this, context, call));
    }

    public static void updateProgress(SyncActivity activity, CircularProgressBar progressBar, int progress) {
        // Animates from the bar's current value, for example 40 to 65, rather than jumping;
        // ProgressBarListener receives the activity and the bar.
        progressBar.animateProgress(progressBar.getProgress(), progress, new ProgressBarListener(activity, progressBar));
    }
}
