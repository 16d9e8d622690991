/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package app.salesreturn.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(SettingsFragment host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
