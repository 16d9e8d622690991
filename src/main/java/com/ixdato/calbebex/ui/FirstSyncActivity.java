/*
 * Runs the first data download after login. It fetches a Firebase instance token for a new
 * account, makes sure required permissions are granted, gets an account auth token through
 * AccountManager, then sends the list of tables to sync through a Retrofit call. The AppSettings
 * first-sync flag steers the flow: while it reads true, the database is wiped on start and
 * SyncTask runs, and when it reads false the activity goes straight to NavigationActivity.
 * syncStep and syncData are shared with SyncTask and FirstSyncCallback. Failures reset the
 * database, set the flag to true and post FirstSyncHideRunnable, and the retry button restarts
 * from step 1.
 */
package com.ixdato.calbebex.ui;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.calbebex.callback.FirstSyncCallback;
import app.calbebex.callback.FirstSyncHideRunnable;
import app.calbebex.callback.FirstSyncProfileListener;
import app.database.DatabaseHelper;
import app.databinding.ProgressRetryBaseBinding;
import app.permission.PermissionChecker;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import core.network.ApiClient;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ixdato.calbebex.model.firstsync.FirstSync;
import com.ixdato.calbebex.network.RetrofitInterfaces;
import com.ixdato.calbebex.permission.PermissionsActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FirstSyncActivity extends AppCompatActivity {

    public Context context;

    public PermissionChecker permissionHelper;
    public RetrofitInterfaces apiService;

    public ProgressRetryBaseBinding binding;

    /**
     * True when UserPrefs has no account key; it adds the profile table to the sync and triggers
     * the Firebase token request.
     */
    public boolean isNewAccount;
    /**
     * Filled later on the main thread by the Firebase listener, so it can still be null when
     * SyncTask first reads it.
     */
    public String fcmToken;

    /**
     * Built only on step 1 and sent again unchanged on any later step.
     */
    public JSONArray syncData;
    /**
     * Starts at 1, and the retry button sets it back to 1 so that syncData is rebuilt.
     */
    public int syncStep = 1;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_sync);

        context = getApplicationContext();

        // Starting while the flag is set wipes any partial data left by an earlier attempt before
        // syncing again.
        if (AppSettings.isFirstSyncDone(context))
            DatabaseHelper.resetDatabase(context);

        permissionHelper = new PermissionChecker(this);
        apiService = ApiClient.getApiService(context);

        //------Prepare FCM token if new user is logging in-----
        if (!UserPrefs.getPrefs(context).contains("account")) {
            isNewAccount = true;
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    fcmToken = instanceIdResult.getToken();
                }
            });
        }

        //------Check for required permissions-----
        // if permission is denied, open permission activity view
        if (permissionHelper.hasDeniedPermission(PermissionChecker.REQUIRED_PERMISSIONS)) {
            // The sync waits for permissions; the result comes back through onActivityResult,
            // which then requests the auth token.
            PermissionsActivity.launchForResult(FirstSyncActivity.this, 0, PermissionChecker.REQUIRED_PERMISSIONS);
        } else {
            requestAuthToken();
        }

        binding.progressRetryRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Each failure cleared the database, so the sync starts again from its first page.
                    syncStep = 1;

                    // if permission is denied, open permission activity view
                    if (permissionHelper.hasDeniedPermission(PermissionChecker.REQUIRED_PERMISSIONS)) {
                        PermissionsActivity.launchForResult(FirstSyncActivity.this, 0, PermissionChecker.REQUIRED_PERMISSIONS);
                    } else {
                        requestAuthToken();
                    }

                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.errorView.setVisibility(View.GONE);
                } else {
                    AppUtils.showNoInternetSnackbar(context, binding.contentView);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 0 continues to the auth token request, and any other code reopens
        // PermissionsActivity, so the flow loops there until 0 comes back.
        if (resultCode == 0) {
            requestAuthToken();
        } else {
            PermissionsActivity.launchForResult(FirstSyncActivity.this, 0, PermissionChecker.REQUIRED_PERMISSIONS);
        }
    }

    //------Request user auth token-----
    public final void requestAuthToken() {

        final AccountManager mAccountManager = AccountManager.get(FirstSyncActivity.this);
        String authTokenType = "Full access";
        // Asks for a token of type "Full access" for an account of type com.koopsc.action. Passing
        // the activity lets AccountManager show its own account selection or login screens when
        // needed, and the null handler makes the callback run on the main thread.
        mAccountManager.getAuthTokenByFeatures("com.koopsc.action", authTokenType, null, FirstSyncActivity.this, null, null, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                Bundle bnd = null;
                try {
                    bnd = future.getResult();
                    final String authToken = bnd.getString(AccountManager.KEY_AUTHTOKEN);
                    if (authToken != null) {

                        //------check if first sync is still required-----
                        if (AppSettings.isFirstSyncDone(context)) {

                            // show the progress circular view and message
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.progressRetryFailedTextView.setVisibility(View.VISIBLE);

                            //------Trigger the async function to request the first sync from the server-----
                            new SyncTask().execute();
                        } else {

                            finish();
                            // start navigation activity
                            startActivity(new Intent(FirstSyncActivity.this, NavigationActivity.class));
                            overridePendingTransition(0, 0);
                        }
                    } else {

                        // A null token leaves the activity open with only a toast and no sync
                        // started.
                        Toast.makeText(context, R.string.string_error_clear_data, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // Any failure, such as cancelled account selection, closes the activity and
                    // sets the flag, so the next start wipes the database and runs the sync again.
                    FirstSyncActivity.this.finish();
                    AppSettings.setFirstSyncDone(context, true);
                }
            }
        }, null);
    }

    public class SyncTask extends AsyncTask<Void, Void, Void> {

        public final FirstSyncActivity firstSyncActivity = FirstSyncActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs on a background thread, which is why every view change below is posted with
            // runOnUiThread.
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {

                    if (syncStep == 1) {

                        //------Prepare FCM token if new user is logging in-----
                        if (isNewAccount && TextUtils.isEmpty(fcmToken)) {
                            // If the token requested in onCreate has not arrived yet,
                            // FirstSyncProfileListener is registered for a fresh instance id
                            // result.
                            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FirstSyncProfileListener(FirstSyncActivity.this));
                        }

                        //------Prepare the sync data to be uploaded-----

                        //------Collect table names-----
                        ArrayList<String> tableNames = new ArrayList<>();
                        if (isNewAccount) {
                            tableNames.add("profile");
                            // Stores whatever fcmToken holds at this moment, which may be before
                            // the Firebase result has arrived.
                            UserPrefs.setGcmId(context, fcmToken);
                        }
                        // Entries are sent in this order, and profile comes first only for a new
                        // account.
                        tableNames.add("product_category");
                        tableNames.add("product_unit");
                        tableNames.add("product");
                        tableNames.add("product_image");
                        tableNames.add("product_description");
                        tableNames.add("attribute");
                        tableNames.add("attribute_option");
                        tableNames.add("attribute_value");
                        tableNames.add("company");
                        tableNames.add("company_settings");
                        tableNames.add("user");
                        tableNames.add("transport");
                        tableNames.add("activity_type");
                        tableNames.add("payment_type");
                        tableNames.add("product_to_unit");
                        tableNames.add("brand");
                        tableNames.add("account_brand");
                        tableNames.add("media");
                        tableNames.add("complaint_type");
                        tableNames.add("complaint_feedback_type");
                        tableNames.add("area");

                        //------Create JSON array for above collected entries-----
                        JSONObject tableEntry = new JSONObject();
                        try {
                            syncData = new JSONArray();
                            for (String tableName : tableNames) {
                                // A new object is created after each put because JSONArray keeps
                                // the reference; reusing one object would make every entry read
                                // area.
                                tableEntry.put("name", tableName);
                                tableEntry.put("last_id", "");
                                syncData.put(tableEntry);
                                tableEntry = new JSONObject();
                            }
                        } catch (JSONException e) {
                            e.getLocalizedMessage();
                        }
                    }

                    //------Create a new API call and request the company first sync-----
                    Call<FirstSync> sync = apiService.firstSync(
                            syncData.toString(),
                            fcmToken
                    );
                    // The call is enqueued, so doInBackground returns at once and
                    // FirstSyncCallback, given the activity and the call, handles the response.
                    sync.enqueue(new FirstSyncCallback(FirstSyncActivity.this, FirstSyncActivity.this, sync));

                } catch (Exception e) {
                    e.getLocalizedMessage();

                    // hide progress view and then show error view; views change on the main thread only
                    runOnUiThread(() -> binding.progressBar.setVisibility(View.INVISIBLE));
                    AppSettings.setFirstSyncDone(context, true);

                    // destroy Database entries
                    DatabaseHelper.resetDatabase(context);
                    AppSettings.setFirstSyncDone(context, true);

                    runOnUiThread(new FirstSyncHideRunnable(this));
                }
            } else {

                // Without a network nothing is sent: partial data is cleared and the flag is set
                // so that a retry or a later start runs the full sync again.
                DatabaseHelper.resetDatabase(context);

                AppSettings.setFirstSyncDone(context, true);

                runOnUiThread(new FirstSyncHideRunnable(this));
            }

            return null;
        }
    }
}
