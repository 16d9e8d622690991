/*
 * Confirm-button handler for the logout dialog: it dismisses the dialog, calls
 * AppUtils.logoutOnServer with the settings fragment's context, then shows the logout-success
 * toast.
 */
package app.salesreturn.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.utils.AppUtils;

import com.koopsc.action.R;

public class LogoutClickListener implements View.OnClickListener
{
    public final SettingsFragment settingsFragment;
    public final AlertDialog dialog;

    public LogoutClickListener(SettingsFragment settingsFragment, AlertDialog create) {
        this.settingsFragment = settingsFragment;
        this.dialog = create;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Uses the context field that SettingsFragment.onCreateView sets, so it relies on that
        // view having been created.
        AppUtils.logoutOnServer(this.settingsFragment.context, true);
        Toast.makeText(this.settingsFragment.context, R.string.string_logout_success_message, Toast.LENGTH_SHORT).show();
    }
}
