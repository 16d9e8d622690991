/*
 * Click handler that only dismisses the AlertDialog it was given; the SettingsFragment argument is
 * not stored.
 */
package app.salesreturn.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public DismissDialogClickListener(SettingsFragment settingsFragment, AlertDialog create) {
        this.dialog = create;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
