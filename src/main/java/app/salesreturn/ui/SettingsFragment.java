/*
 * Settings screen fragment. onCreateView inflates the layout, stores the host activity as context,
 * and registers the fragment itself as click listener for four text rows. onClick dispatches on
 * the clicked view's id: contact us and change password start their activities, while reset app
 * and logout open confirmation dialogs. The dialog listeners read this fragment's context field.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ButtonBarBinding;
import app.databinding.SettingsBinding;

import com.ixdato.calbebex.ui.ChangePasswordActivity;
import com.ixdato.calbebex.ui.ContactUsActivity;
import com.koopsc.action.R;

public class SettingsFragment extends Fragment implements View.OnClickListener
{
    public SettingsBinding binding;
    /**
     * Set in onCreateView and read by the dialog builders and by LogoutClickListener.
     */
    public Context context;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        context = getActivity();

        binding.logoutText.setOnClickListener(this);
        binding.changePasswordText.setOnClickListener(this);
        binding.contactUsText.setOnClickListener(this);
        binding.resetAppText.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Only the two navigation cases break out to startActivity, so intent is non-null there.
        // The dialog cases and unknown ids return first.
        switch (view.getId())
        {
            case R.id.setting_reset_app:
                // The Reset button is handled by ResetAppClickListener and the Cancel button by
                // DismissClickListener, both constructed with this fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                builder.setTitle("Reset App");
                String buttonTextAction = "Reset";
                builder.setMessage(Html.fromHtml(getString(R.string.string_reset_app_message)));
                ResetAppClickListener buttonClickListenerAction = new ResetAppClickListener(this);
                builder.setPositiveButton(buttonTextAction, buttonClickListenerAction);
                DismissClickListener buttonClickListenerCancel = new DismissClickListener(this);
                builder.setNegativeButton("Cancel", buttonClickListenerCancel);
                builder.show();
                return;
            case R.id.setting_contact_us:
                intent = new Intent(this.context, ContactUsActivity.class);
                break;
            case R.id.setting_change_password:
                intent = new Intent(this.context, ChangePasswordActivity.class);
                break;
            case R.id.setting_logout:
                AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(this.context);
                // Inflated with a null parent because the view is handed to the dialog through
                // setView rather than attached here.
                ButtonBarBinding bottomButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.row_logout_dialogs, null, false);
                logoutBuilder.setView(bottomButtonBinding.getRoot());
                AlertDialog logoutDialog = logoutBuilder.create();
                logoutDialog.setTitle(getString(R.string.logout_dialog_title));
                logoutDialog.show();
                // Both listeners receive the created dialog so they can dismiss it. They are set
                // after show() on buttons inside the inflated view.
                bottomButtonBinding.cancelButton.setOnClickListener(new DismissDialogClickListener(this, logoutDialog));
                bottomButtonBinding.confirmButton.setOnClickListener(new LogoutClickListener(this, logoutDialog));
                return;
            // Clicks on any other view id do nothing.
            default:
                return;
        }

        startActivity(intent);
    }

}
