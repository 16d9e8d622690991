/*
 * Checks the email typed into the forgot-password dialog. If the network is available, it hides
 * the keyboard and the input form, shows the spinner, and enqueues the forgot-password API call.
 * Every dialog widget is kept as a public final field, so the ForgotPasswordCallback handed to the
 * call can update the same views, and the owning LoginActivity's showingInput flag, when the reply
 * arrives.
 */
package com.ixdato.calbebex.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.utils.AppUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

public class ForgotPasswordClickListener implements View.OnClickListener {
    public final InputMethodManager inputMethodManager;
    public final LoginActivity loginActivity;
    public final EditText emailEditText;
    public final TextInputLayout emailLayout;
    public final LinearLayout inputLayout;
    public final ProgressBar sendProgress;
    public final LinearLayout resultLayout;
    public final Button okButton;
    public final TextView messageTextView;

    public ForgotPasswordClickListener(LoginActivity loginActivity,
                                       EditText emailEditText,
                                       TextInputLayout emailLayout,
                                       InputMethodManager inputMethodManager,
                                       LinearLayout inputLayout,
                                       ProgressBar sendProgress,
                                       LinearLayout resultLayout,
                                       Button okButton,
                                       TextView messageTextView)
    {
        this.loginActivity = loginActivity;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.inputMethodManager = inputMethodManager;
        this.inputLayout = inputLayout;
        this.sendProgress = sendProgress;
        this.resultLayout = resultLayout;
        this.okButton = okButton;
        this.messageTextView = messageTextView;
    }

    @Override
    public void onClick(View view) {
        String emailString = emailEditText.getText().toString().trim();
        // Emptiness is tested on the raw text but format on the trimmed string. An entry of only
        // spaces passes this check and reaches isInvalidEmail as an empty string.
        if (TextUtils.isEmpty(emailEditText.getText()))
        {
            emailLayout.setError(loginActivity.getString(R.string.error_field_required));
        }else if (AppUtils.isInvalidEmail(emailString)) {
            emailLayout.setError(loginActivity.getString(R.string.error_invalid_email));
        }else
        {
            // Clears an error left by an earlier click before sending.
            emailLayout.setError(null);

            if(NetworkUtils.isNetworkAvailable(loginActivity.appContext)) // returns true if internet available
            {
                // Do the call
                if (loginActivity.getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // INVISIBLE keeps the input form's space in the layout, so the dialog keeps its
                // size while the spinner runs. The callback later reveals the result panel. The
                // keyboard above is hidden with the clicked button's window token, and only when
                // the activity has a focused view.
                inputLayout.setVisibility(View.INVISIBLE);
                sendProgress.setVisibility(View.VISIBLE);
                // The trimmed email is passed as both request arguments. The callback gets this
                // listener so it can reach the same dialog views.
                core.network.ApiClient.getApiService(loginActivity.appContext, false).getForgotPasswordResponse(emailString, emailString).enqueue(new ForgotPasswordCallback(this));
            }else {
                // Without a connection nothing is sent and the input form stays visible. Only a
                // long, centred toast is shown.
                Toast toast = Toast.makeText(loginActivity.appContext, R.string.error_no_internet_connection, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
