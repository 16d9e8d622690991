/*
 * Validates the change-password form locally, then sends it with Retrofit and reacts to the result
 * in the callback. On success the new password is stored on the device account and the screen
 * closes. On failure the error body is parsed into the same ForgotPassword type so the server's
 * message can be placed. The submit button is disabled while a request is in flight and re-enabled
 * on both response and failure.
 */
package com.ixdato.calbebex.ui;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.account.AccountAuthenticator;
import app.databinding.ChangePasswordBaseBinding;
import app.utils.AppUtils;
import core.network.ApiClient;

import com.google.gson.Gson;
import com.ixdato.calbebex.model.forgotpassword.ForgotPassword;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the signed-in user's password on the server. Field errors are shown on their fields; an
 * old password the server rejects is shown on the old-password field.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    public ChangePasswordBaseBinding binding;
    public Context context;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // The application context, used by the network call, the toasts and AccountManager below.
        context = getApplicationContext();

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbarTitle.setText(R.string.string_change_password_title);

        // The email is prefilled from the stored account, but it stays editable and is checked
        // like any typed value.
        binding.emailEditText.setText(AccountAuthenticator.getUserData(context, "email"));

        binding.changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }

    public final void changePassword() {
        // Old errors are cleared first so that only the current attempt's error shows.
        binding.emailLayout.setError(null);
        binding.oldPasswordLayout.setError(null);
        binding.newPasswordLayout.setError(null);
        binding.confirmPasswordLayout.setError(null);

        String email = binding.emailEditText.getText().toString().trim();
        // Passwords are not trimmed, so leading or trailing spaces are part of them; only the
        // email is trimmed.
        String oldPassword = binding.oldPasswordEditText.getText().toString();
        String newPassword = binding.newPasswordEditText.getText().toString();
        String confirmPassword = binding.confirmPasswordEditText.getText().toString();

        // The checks stop at the first failure, so only one error shows at a time. For example, an
        // empty old password together with a mismatched confirmation shows only the old-password
        // error.
        if (TextUtils.isEmpty(email)) {
            binding.emailLayout.setError(getString(R.string.error_field_required));
        } else if (AppUtils.isInvalidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.error_invalid_email));
        } else if (TextUtils.isEmpty(oldPassword)) {
            binding.oldPasswordLayout.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(newPassword)) {
            binding.newPasswordLayout.setError(getString(R.string.error_field_required));
        } else if (!newPassword.equals(confirmPassword)) {
            binding.confirmPasswordLayout.setError(getString(R.string.error_password_not_match));
        } else if (NetworkUtils.isNetworkAvailable(context)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Disabling the button keeps a second request from being sent while this one is
            // pending.
            binding.changePasswordButton.setEnabled(false);
            ApiClient.getApiService(context).changePassword(email, oldPassword, newPassword, confirmPassword).enqueue(new Callback<ForgotPassword>() {
                @Override
                public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.changePasswordButton.setEnabled(true);
                    // Only 200 counts as success. Any other 2xx falls to the else branch, where
                    // errorBody is null, so the parse throws and the generic toast shows.
                    if (response.isSuccessful() && response.code() == 200) {
                        // Remember-me on the login screen fills in the account's password.
                        AccountManager.get(context).setPassword(AccountAuthenticator.getAccount(context), newPassword);
                        Toast.makeText(context, response.body().getSuccessDescription(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        try {
                            // The error body has the same shape; a wrong old password comes in
                            // error_data.old_password.
                            ForgotPassword answer = new Gson().fromJson(response.errorBody().string(), ForgotPassword.class);
                            if (answer.getErrorData() != null && answer.getErrorData().getGetOldPassword() != null && !answer.getErrorData().getGetOldPassword().isEmpty()) {
                                // Only the first old-password message is shown.
                                binding.oldPasswordLayout.setError(answer.getErrorData().getGetOldPassword().get(0));
                            } else {
                                // When there is no old-password message, the server's general
                                // description is shown instead.
                                Toast.makeText(context, answer.getErrorDescription(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(context, R.string.error_something_problem, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgotPassword> call, Throwable t) {
                    // Transport and conversion failures land here; the button is re-enabled so the
                    // user can retry.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.changePasswordButton.setEnabled(true);
                    Toast.makeText(context, R.string.error_something_problem, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AppUtils.showNoInternetSnackbar(context, binding.rootLayout);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the up press as handled without calling super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
