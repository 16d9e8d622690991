/*
 * Runs the sign-in screen. It checks the email and password fields and makes sure the required
 * permissions are granted. Then, on a worker thread, it gets a Firebase messaging token before
 * posting the login request. A successful reply stores the profile and file tenant in preferences.
 * It then either hands an existing device account to a removal callback or creates the account,
 * sets its auth token, enables periodic sync and moves on. Failed replies are handled per HTTP
 * status with toasts, a force-update store, a token refresh or an error screen. The activity also
 * builds the forgot-password dialog, whose OK button shares the showingInput flag with
 * ForgotPasswordCallback. onActivityResult completes the permission loop by retrying the login.
 */
package com.ixdato.calbebex.ui;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import app.account.AccountAuthenticator;
import app.calbebex.callback.AccountLoginCallback;
import app.calbebex.callback.BooleanAccountCallback;
import app.databinding.LoginBindingBase;
import app.permission.PermissionChecker;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import app.sync.SyncAdapter;
import core.network.ApiClient;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.ixdato.calbebex.model.user.User;
import com.ixdato.calbebex.permission.PermissionsActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AccountAuthenticatorActivity {

    // UI references.
    public LoginBindingBase binding;
    /**
     * Built in onCreate from the application context. attemptLogin asks it whether any of
     * REQUIRED_PERMISSIONS is still denied.
     */
    public PermissionChecker permissionChecker;
    /**
     * Request code passed every time PermissionsActivity.launchForResult opens the permission
     * screen.
     */
    public static final int DEFAULT_ACTION = 0;
    public AccountManager accountManager;
    /**
     * Token type under which setAuthToken stores the access token, and also passed to the removal
     * callbacks. It is read from the AUTH_TYPE intent extra in onCreate.
     */
    public String authType;
    public Context appContext;
    /**
     * volatile because it is written on the login worker thread and, after a 406 reply, by a
     * Firebase success listener on the main thread.
     */
    public volatile String fcmToken;
    /**
     * Read by the forgot-password dialog's OK button: true returns to the email form, false closes
     * the dialog. ForgotPasswordCallback sets it for each outcome. Nothing resets it when a new
     * dialog opens, so the last request's value carries over.
     */
    public boolean showingInput = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump step into view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding gives typed access to the login layout's views, used throughout this class.
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);

        appContext = getApplicationContext();
        permissionChecker = new PermissionChecker(appContext);
        accountManager = AccountManager.get(getBaseContext());
        binding.passwordLayout.setTypeface(Typeface.createFromAsset(this.getAssets(), "brandon_medium.otf"));

        // The form is prefilled only when the stored "remember_me" user data is exactly "true". It
        // is written from the checkbox with String.valueOf(isChecked()), so a login with the box
        // unchecked stores "false" and skips this block.
        if (!TextUtils.isEmpty(AccountAuthenticator.getUserData(appContext, "remember_me")) && AccountAuthenticator.getUserData(appContext, "remember_me").equals("true")) {
            Account account = AccountAuthenticator.getAccount(appContext);
            AccountManager ac = AccountManager.get(appContext);
            String emailId = ac.getUserData(account,"email");
            String password = ac.getPassword(account);
            binding.emailEditText.setText(emailId);
            // Puts the cursor after the prefilled email.
            binding.emailEditText.setSelection(emailId.length());
            binding.passwordEditText.setText(password);
            binding.rememberMeCheckBox.setChecked(true);
        }

        // Set up the login form.
        authType = getIntent().getStringExtra("AUTH_TYPE");
        // Default used when the starting intent has no AUTH_TYPE extra.
        if (authType == null)
            authType = "Full access";

        binding.passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Runs on the keyboard's login action id or on IME_NULL, which a hardware Enter
                // key produces, so both submit just like the button.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        Button mEmailSignInButton = (Button) findViewById(R.id.login_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

    }

    /**
     * Attempts to sign in with the account specified by the login form.
     */
    public final void attemptLogin() {
        // Reset errors.
        binding.emailEditText.setError(null);
        binding.passwordEditText.setError(null);

        // Store values at the time of the login attempt.
        String email = binding.emailEditText.getText().toString();
        String password = binding.passwordEditText.getText().toString();

        // cancel and focusView record the first check that fails. The checks run in the order
        // empty email, email format, empty password. A blank email with a blank password therefore
        // reports only the email, and the other field's error is cleared.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            binding.emailLayout.setError(getString(R.string.error_field_required));
            binding.passwordLayout.setError(null);
            // Focus goes to the TextInputLayout that holds the failing field.
            focusView = binding.emailLayout;
            cancel = true;
        } else if (AppUtils.isInvalidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.error_invalid_email));
            binding.passwordLayout.setError(null);
            focusView = binding.emailLayout;
            cancel = true;
        }else if (TextUtils.isEmpty(password)) {
            binding.passwordLayout.setError(getString(R.string.error_field_required));
            binding.emailLayout.setError(null);
            focusView = binding.passwordLayout;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            binding.emailLayout.setError(null);
            binding.passwordLayout.setError(null);
            //check if permissions granted
            if (permissionChecker.hasDeniedPermission(PermissionChecker.REQUIRED_PERMISSIONS)) {
                // If any required permission is denied, login stops here. onActivityResult calls
                // attemptLogin again when PermissionsActivity returns.
                PermissionsActivity.launchForResult(LoginActivity.this,
                        DEFAULT_ACTION,
                        PermissionChecker.REQUIRED_PERMISSIONS);
                return;
            }
            
            if (NetworkUtils.isNetworkAvailable(appContext)) // returns true if internet available
            {
                // Show a progress spinner, and kick off a background task to
                // perform the user login attempt.
                // Launch get Device Info:

                //try Background process
                new Thread() {
                    // A worker thread is needed because Tasks.await blocks, and Play services'
                    // Tasks.await throws if called on the main thread.
                    public void run() {

                        // device model, device id and version sent with the login
                        final String m = Build.MODEL;
                        // d comes from ApiClient.getAppVersionName, and v is always the string
                        // "23".
                        final String d = ApiClient.getAppVersionName(appContext);
                        final String v = String.valueOf(23);

                        // A token cached in UserPrefs is reused. Firebase is asked only when none
                        // is stored.
                        fcmToken = UserPrefs.getGcmId(appContext);
                        if (TextUtils.isEmpty(fcmToken)) {
                            try {
                                // Blocks this worker until Firebase returns the instance id. The
                                // token is saved and then read back from UserPrefs, so fcmToken
                                // matches what is stored.
                                InstanceIdResult instanceIdResult = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId());
                                String newToken = instanceIdResult.getToken();

                                UserPrefs.setGcmId(appContext, newToken);

                                fcmToken = UserPrefs.getGcmId(appContext);
                            } catch (ExecutionException e) {
                                // token unavailable; reported below
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag. fcmToken stays empty, so the
                                // no-token toast below is shown.
                                Thread.currentThread().interrupt();
                            }
                        }
                        // Without a token no request is sent and the form is never hidden.
                        if (!TextUtils.isEmpty(fcmToken))
                        {
                            // showProgress touches views, so this worker posts it to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                   showProgress(LoginActivity.this,true);
                                }
                            });
                            // Sends the typed email and password, three fixed strings, m, d, v and
                            // the token. Retrofit runs one of the handlers below once the call
                            // completes.
                            ApiClient.getApiService(appContext).login(email, password, "password", "1", "CLIENT_SECRET", m, d, v, fcmToken).enqueue(new Callback<User>() {
                                @Override
                                public void onResponse(Call<User> call, Response<User> response) {
                                    int respCode = response.code();
                                    User user = null;

                                    // Any 2xx counts as success here, unlike the forgot-password
                                    // callback, which needs exactly 200.
                                    if (response.isSuccessful()) {

                                        Bundle  data = new Bundle();
                                        user = response.body();
                                        //store the user profile in prefs
                                        String account = new Gson().toJson(user.getProfile());
                                        UserPrefs.setAccount(appContext, account);
                                        // A slash is appended: a file tenant of "acme" is stored
                                        // as "acme/" under file_tenant in USER_PREF.
                                        String tenantId = user.getFileTenant() + "/";
                                        SharedPreferences prefs = appContext.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString("file_tenant", tenantId);
                                        // commit writes synchronously, so the tenant is saved
                                        // before the account steps below run.
                                        editor.commit();

                                        AppSettings.setLatestVersion(appContext, user.getAppVersion());
                                        AppSettings.setVersionDesc(appContext, user.getVersionDescription());

                                        // Any exception while filling the bundles is swallowed.
                                        // data then keeps only the keys put before the throw.
                                        try {
                                            // The account name is the email as typed, untrimmed.
                                            data.putString(AccountManager.KEY_ACCOUNT_NAME, email);
                                            data.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.koopsc.action");
                                            data.putString(AccountManager.KEY_AUTHTOKEN, user.getAccessToken());
                                            // USER_PASS carries the typed password, which becomes
                                            // the account password when the account is added.
                                            data.putString("USER_PASS", password);

                                            //create User Data Bundle
                                            Bundle userData = new Bundle();
                                            userData.putString(AccountManager.KEY_AUTHTOKEN, user.getAccessToken());
                                            userData.putString("user_id", String.valueOf(user.getProfile().getUserId()));
                                            userData.putString("global_user_id", String.valueOf(user.getProfile().getGlobalUserId()));
                                            userData.putString("name", user.getProfile().getName());
                                            userData.putString("email", user.getProfile().getEmail());
                                            userData.putString("refresh_token",user.getRefreshToken());
                                            userData.putString("token_type",user.getTokenType());
                                            // Stores the checkbox as "true" or "false". onCreate
                                            // reads this back to prefill the form.
                                            userData.putString("remember_me", String.valueOf(binding.rememberMeCheckBox.isChecked()));
                                            data.putBundle(AccountManager.KEY_USERDATA, userData);
                                        } catch (Exception ex) {
                                            ex.getLocalizedMessage();
                                        }

                                        // The bundle goes into an Intent so it can be read back
                                        // below and handed whole to the removal callbacks.
                                        final Intent res = new Intent();

                                        //Save Account Use Accounts Manager

                                        res.putExtras(data);
                                        String name = res.getStringExtra(
                                                AccountManager.KEY_ACCOUNT_NAME);
                                        String password = res.getStringExtra(
                                                "USER_PASS");
                                        // The account is built from the stored name and type.
                                        // authtokenType is the activity's authType.
                                        final Account newAccount = new Account(name, res.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
                                        String authtoken = res.getStringExtra(
                                                AccountManager.KEY_AUTHTOKEN);
                                        String authtokenType = authType;

                                        AccountManager mAccountManager = AccountManager.get(appContext);
                                        try
                                        {
                                            String accountType = res.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
                                            // Only the first existing account of this type is
                                            // removed. The callback receives the new account,
                                            // password, token, the stored global_user_id and the
                                            // new one from the response.
                                            Account[] accountsByType = mAccountManager.getAccountsByType(accountType);
                                            if (accountsByType.length > 0) {

                                                String newGuid = res.getBundleExtra(
                                                        AccountManager.KEY_USERDATA).getString("global_user_id");
                                                String primaryGuid = AccountAuthenticator.getUserData(appContext, "global_user_id");
                                                // Above API 22 the removeAccount overload that takes
                                                // an Activity is used. Otherwise the older overload
                                                // with a Boolean callback is used.
                                                if (Build.VERSION.SDK_INT > 22) {
                                                    accountManager.removeAccount(accountsByType[0], LoginActivity.this, new AccountLoginCallback(LoginActivity.this, newAccount, password, res, authtokenType, authtoken, primaryGuid, newGuid), null);
                                                } else {
                                                    // API 22 and below
                                                    accountManager.removeAccount(accountsByType[0], new BooleanAccountCallback(LoginActivity.this, newAccount, password, res, authtokenType, authtoken, primaryGuid, newGuid), null);
                                                }

                                            } else { // Initial login
                                                // Creating the account on the device and setting the auth token we got
                                                // (Not setting the auth token will cause another call to the server to authenticate the user)
                                                accountManager.addAccountExplicitly(newAccount, password, res.getBundleExtra(AccountManager.KEY_USERDATA));
                                                accountManager.setAuthToken(newAccount, authtokenType, authtoken);
                                                //clear prefs
                                                AppUtils.clearSettingPrefs(appContext);
                                                // Set just before navigateToNextScreen, so a first
                                                // login on the device always opens
                                                // FirstSyncActivity.
                                                AppSettings.setFirstSyncDone(appContext, true);
                                                //Enable Sync Adapter
                                                SyncAdapter.enablePeriodicSync(appContext);
                                                navigateToNextScreen();
                                            }
                                        }catch (SecurityException securityException)
                                        {
                                            // AccountManager throws SecurityException when this
                                            // app may not manage the account type. That case only
                                            // shows a short toast.
                                            Toast.makeText(appContext, getString(R.string.string_help_text), Toast.LENGTH_SHORT).show();
                                        }



                                    }
                                    else
                                    {
                                        // Error path: the form is restored before the status is
                                        // reported.
                                        showProgress(LoginActivity.this,false);

                                        respCode = response.code();
                                        ResponseBody responseBody = response.errorBody();

                                        // Statuses without a case, such as 400 or 500, end here
                                        // with only the form restored.
                                        switch (respCode)
                                        {
                                            case 401:
                                            case 403:
                                                try {
                                                    // The error body is parsed into User to read its
                                                    // error description. An OkHttp body can be read only
                                                    // once, so each branch reads it once.
                                                    user = new Gson().fromJson(responseBody.string(), User.class);
                                                    Toast.makeText(LoginActivity.this, "" + user.getErrorDescription(), Toast.LENGTH_SHORT).show();
                                                }catch (IOException ioEx)
                                                {
                                                    Toast.makeText(LoginActivity.this, "" + getString(R.string.error_something_problem), Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                            case 422:
                                                // 422 shows a fixed validation message without
                                                // reading the body.
                                                Toast.makeText(LoginActivity.this, "" + getString(R.string.error_validation_error), Toast.LENGTH_LONG).show();
                                                break;
                                            case 402:
                                                try {
                                                    user = new Gson().fromJson(responseBody.string(), User.class);
                                                    Toast.makeText(LoginActivity.this, "" + user.getErrorDescription(), Toast.LENGTH_SHORT).show();
                                                }catch (IOException ioEx)
                                                {
                                                    Toast.makeText(LoginActivity.this, "" + getString(R.string.error_something_problem), Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                            // 503 and 505 both pass the raw error body to
                                            // AppUtils.storeForceUpdate and differ only in the
                                            // boolean flag.
                                            case 503:
                                                AppUtils.storeForceUpdate(LoginActivity.this, response.errorBody(), true);
                                                break;
                                            case 505:
                                                AppUtils.storeForceUpdate(LoginActivity.this, response.errorBody(), false);
                                                break;
                                            case 406:
                                                try {

                                                    user = new Gson().fromJson(responseBody.string(), User.class);
                                                    // On the "gcm_not_found" error a new token is
                                                    // fetched asynchronously and cached in UserPrefs.
                                                    // Login is not resent, so the next attempt picks the
                                                    // token up from UserPrefs.
                                                    if(user.getError().equals("gcm_not_found"))
                                                    {
                                                        FirebaseInstanceId.getInstance().getInstanceId()
                                                                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<InstanceIdResult>() {
                                                                    @Override
                                                                    public void onSuccess(InstanceIdResult instanceIdResult) {
                                                                        String newToken = instanceIdResult.getToken();

                                                                        UserPrefs.setGcmId(appContext, newToken);

                                                                        fcmToken = UserPrefs.getGcmId(appContext);
                                                                    }
                                                                });
                                                    }
                                                    else
                                                    {
                                                        // Any other 406 error opens DeviceErrorActivity,
                                                        // passing the error and its description as extras.
                                                        startActivity(new Intent(appContext, DeviceErrorActivity.class)
                                                                .putExtra("error", user.getError())
                                                                .putExtra("errorDescription", user.getErrorDescription()));
                                                    }

                                                }catch (IOException ioEx)
                                                {
                                                    Toast.makeText(LoginActivity.this, "" + getString(R.string.error_something_problem), Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<User> call, Throwable t) {
                                    // The failure handler posts to the UI thread before touching
                                    // views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(LoginActivity.this, R.string.error_something_problem, Toast.LENGTH_SHORT).show();
                                            showProgress(LoginActivity.this,false);
                                        }
                                    });
                                }
                            });
                        }else
                        {
                            // no FCM token available
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shown when no token could be read or fetched. The form was
                                    // never hidden.
                                    Toast.makeText(LoginActivity.this, R.string.string_login_fcm_id_error, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }.start();


            }
            else
            {
                // display snack bar saying no internet connection is available
                AppUtils.showNoInternetSnackbar(appContext, binding.loginScreen);
            }
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    public static void showProgress(final LoginActivity context, final boolean show) {
        // Touches views, so callers on other threads must post it to the UI thread, as the login
        // worker does. true hides the form and shows the spinner and message, and false does the
        // reverse.
        context.binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        context.binding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        context.binding.loginMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void navigateToNextScreen() {
        Intent intent;
        // finish() only schedules the close, so starting the next activity afterwards still works.
        // CLEAR_TOP removes activities above an existing instance of the target.
        finish();
        // A true isFirstSyncDone picks FirstSyncActivity; otherwise NavigationActivity.
        if(AppSettings.isFirstSyncDone(appContext)) {
            intent = new Intent(this, FirstSyncActivity.class);
        } else {
            intent = new Intent(this, NavigationActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 retries attemptLogin, which checks permissions again and reopens
        // PermissionsActivity if any is still denied. Any other code reopens it directly.
        if (resultCode == 0)
        {
            attemptLogin();
        }
        else
        {
            PermissionsActivity.launchForResult(LoginActivity.this,
                    DEFAULT_ACTION,
                    PermissionChecker.REQUIRED_PERMISSIONS);
        }
    }

    /**
     * Builds a new dialog on each call. The send listener and the OK button share its views, and
     * showingInput decides what OK does.
     */
    public void forgotPassword(View view)
    {

        AlertDialog.Builder myAlertBuilder =
                new AlertDialog.Builder(LoginActivity.this);


        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container.
        View dialogView = inflater.inflate(R.layout.row_forgot_password, null, false);
        myAlertBuilder.setView(dialogView);
        final AlertDialog dialog = myAlertBuilder.create();
        dialog.setTitle(getString(R.string.forgot_password_dialog_title));

        final LinearLayout inputLayout = (LinearLayout) dialogView.findViewById(R.id.forgot_password_input_layout);
        final LinearLayout resultLayout = (LinearLayout) dialogView.findViewById(R.id.forgot_password_result_layout);
        final ProgressBar sendProgress = (ProgressBar) dialogView.findViewById(R.id.forgot_send_mail_progress);
        final TextInputLayout emailLayout = (TextInputLayout) dialogView.findViewById(R.id.forgot_email_text_input_layout);
        final EditText emailEditText = (EditText) dialogView.findViewById(R.id.forgot_email_edit_text);
        final Button sendButton = (Button) dialogView.findViewById(R.id.forgot_send_mail_button);
        final Button okButton = (Button) dialogView.findViewById(R.id.forgot_ok_button);
        final TextView messageTextView = (TextView) dialogView.findViewById(R.id.forgot_message_textview);
        // mutate() gives this EditText its own background drawable state, so the colour filter
        // does not spread to other views sharing that drawable.
        emailEditText.getBackground().mutate().setColorFilter(ContextCompat.getColor(appContext, R.color.color_background), PorterDuff.Mode.SRC_ATOP);
        emailEditText.setTypeface(Typeface.createFromAsset(getAssets(),"brandon_medium.otf"));
        final InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The listener checks the email and sends the request. Its callback fills resultLayout and
        // sets showingInput.
        sendButton.setOnClickListener(new ForgotPasswordClickListener(this, emailEditText, emailLayout, manager, inputLayout, sendProgress, resultLayout,okButton, messageTextView));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After an error or failure, OK switches back to the email form and asks for the
                // keyboard. After success it closes the dialog.
                if (showingInput) {
                    resultLayout.setVisibility(View.INVISIBLE);
                    inputLayout.setVisibility(View.VISIBLE);
                    manager.showSoftInput(emailEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

}
