/*
 * Takes the result of the forgot-password request and swaps the dialog's spinner for the result
 * panel. On success it shows a green message, and on an error it shows a red one. Every widget is
 * reached through the public fields of the listener that sent the call. The result is left in
 * LoginActivity.showingInput, which the dialog's OK button reads to decide whether to go back to
 * the email form or close the dialog.
 */
package com.ixdato.calbebex.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import com.ixdato.calbebex.model.forgotpassword.ForgotPassword;
import com.koopsc.action.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordCallback implements Callback<ForgotPassword> {
    public final ForgotPasswordClickListener clickListener;

    public ForgotPasswordCallback(ForgotPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
        // Only an exact 200 counts as success. Any other 2xx goes to the error branch, where
        // Retrofit's errorBody is null, so parsing throws, is caught, and the generic error text
        // is shown.
        if (response.isSuccessful() && response.code() == 200) {
            clickListener.sendProgress.setVisibility(View.INVISIBLE);
            clickListener.resultLayout.setVisibility(View.VISIBLE);
            clickListener.okButton.setText(R.string.forgot_password_msg_ok);
            try {
                // A null body makes the next line throw. The catch turns that into the red generic
                // message, and showingInput is still set to false below.
                final ForgotPassword responseModel = response.body();
                clickListener.messageTextView.setText(responseModel.getSuccessDescription());
                clickListener.messageTextView.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, R.color.holo_green_dark));
            }catch (Exception ex)
            {
                clickListener.messageTextView.setText(clickListener.loginActivity.getString(R.string.error_something_problem));
                clickListener.messageTextView.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, R.color.holo_red_dark));
            }
            // false makes the OK button dismiss the dialog instead of returning to the input form.
            clickListener.loginActivity.showingInput = false;
        } else {
            clickListener.sendProgress.setVisibility(View.INVISIBLE);
            clickListener.resultLayout.setVisibility(View.VISIBLE);
            clickListener.messageTextView.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, R.color.holo_red_dark));
            clickListener.okButton.setText(R.string.forgot_password_msg_ok);

            try {
                ResponseBody responseBody = response.errorBody();
                // Error bodies are parsed with the same ForgotPassword model, and its error
                // description replaces the message text, which is already red.
                final ForgotPassword responseModel = new Gson().fromJson(responseBody.string(), ForgotPassword.class);
                clickListener.messageTextView.setText(responseModel.getErrorDescription());
            }catch (Exception ex)
            {
                clickListener.messageTextView.setText(clickListener.loginActivity.getString(R.string.error_something_problem));
            }

            // true lets OK bring the email form back so the user can try again.
            clickListener.loginActivity.showingInput = true;
        }
    }

    @Override
    public void onFailure(Call<ForgotPassword> call, Throwable t) {
        clickListener.sendProgress.setVisibility(View.INVISIBLE);
        clickListener.resultLayout.setVisibility(View.VISIBLE);
        clickListener.messageTextView.setText(clickListener.loginActivity.getString(R.string.error_something_problem));
        clickListener.messageTextView.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, R.color.holo_red_dark));
        // On a transport failure the OK button gets the send-again label, and showingInput is
        // true, so pressing it returns to the form.
        clickListener.okButton.setText(R.string.forgot_password_msg_send_again);
        clickListener.loginActivity.showingInput = true;
    }
}
