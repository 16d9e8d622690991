/*
 * Shows a stored maintenance or subscription-expired message and, while the server shutdown flag
 * is set and a network is available, asks the server whether maintenance has ended. onCreate reads
 * a ForceUpdate saved as JSON in the "MaintenancePreference" store, fills the heading and
 * description, and picks one of two layouts. verifyMaintenance shows a non-cancelable progress
 * dialog around the asynchronous checkMaintenance call. A successful response waits three seconds,
 * clears the stored message and restarts from SplashScreenActivity. An unsuccessful response or a
 * failure only dismisses the dialog, so the screen stays up.
 */
package com.ixdato.calbebex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.calbebex.callback.MaintenanceRetryListener;
import app.calbebex.callback.WebLinkClickListener;
import app.databinding.MaintenanceErrorBinding;
import core.network.ApiClient;
import com.google.gson.Gson;
import com.ixdato.calbebex.model.firstsync.forceupdate.ForceUpdate;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceActivity extends AppCompatActivity {

    public Context context;
    public String link;
    /**
     * link holds the link address after a scheme is added; MaintenanceRetryListener and
     * WebLinkClickListener are both given this activity.
     */
    public MaintenanceErrorBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance);

        context = getApplicationContext();

        // enqueue returns at once, so the message below is bound before any response arrives.
        if (ApiClient.isMaintenanceShutdown(context) && NetworkUtils.isNetworkAvailable(context)) {
            verifyMaintenance();
        }

        // The maintenance message is stored as JSON in the preferences
        ForceUpdate item;
        if (context.getSharedPreferences("MaintenancePreference", Context.MODE_PRIVATE).contains("force_update")) {
            // A missing key leaves item null. A stored empty string makes Gson return null. In
            // both cases nothing is bound and the layout keeps its defaults.
            item = new Gson().fromJson(context.getSharedPreferences("MaintenancePreference", Context.MODE_PRIVATE)
                    .getString("force_update", ""), ForceUpdate.class);
        } else {
            item = null;
        }

        if (item != null) {
            binding.headingTextView.setText(item.getHeading());
            binding.descriptionTextView.setText(item.getDescription());

            binding.retryButton.setOnClickListener(new MaintenanceRetryListener(this));

            // The same stored message drives two screens: with the shutdown flag set it is a maintenance
            // screen with retry and optional link, otherwise the expired-subscription image with
            // no actions.
            if (ApiClient.isMaintenanceShutdown(context)) {
                binding.layoutActions.setVisibility(View.VISIBLE);
                binding.imageStatus.setImageResource(R.drawable.icon_maintenance);
                // An empty or null link hides the button, and the link field is left unset.
                if (TextUtils.isEmpty(item.getLink())) {
                    binding.buttonLink.setVisibility(View.GONE);
                } else {
                    link = item.getLink();
                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        link = "http://" + link;
                    }
                    binding.buttonLink.setVisibility(View.VISIBLE);
                    binding.buttonLink.setOnClickListener(new WebLinkClickListener(this));
                }
            } else {
                binding.imageStatus.setImageResource(R.drawable.icon_subscription_expired);
                binding.layoutActions.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    public final void verifyMaintenance() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_maintenance_verifying));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Passes false to getApiService, as every call in this activity does.
        ApiClient.getApiService(context, false).checkMaintenance().enqueue(new Callback<ForceUpdate>() {
            @Override
            public void onResponse(Call<ForceUpdate> call, Response<ForceUpdate> response) {
                if (response.isSuccessful()) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The three-second delay can outlast the activity, so a destroyed
                            // activity skips the dismiss, the clearing and the restart.
                            if (isDestroyed()) {
                                return;
                            }
                            progressDialog.dismiss();

                            SharedPreferences prefs = context.getSharedPreferences("MaintenancePreference",
                                    Context.MODE_PRIVATE);
                            // commit writes synchronously, so the stored message is gone before
                            // the splash screen starts.
                            prefs.edit().clear().commit();

                            finish();

                            Intent i = new Intent(context, SplashScreenActivity.class);
                            // With CLEAR_TOP, activities stacked above an existing splash instance
                            // are removed rather than a second copy being stacked.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    }, 3000);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ForceUpdate> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


}
