/*
 * Dialog listener that shows the host's progress bar and starts a shell command to clear this
 * app's data, restoring the UI with a message if the command cannot be started.
 */
package app.salesreturn.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public class ResetAppClickListener implements DialogInterface.OnClickListener {

    public final SettingsFragment host;

    public ResetAppClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            host.binding.progressBar.setVisibility(View.VISIBLE);

            // exec only starts the process and does not wait for it, so no success path runs here.
            Runtime.getRuntime().exec("pm clear " + host.context.getPackageName());

        } catch (IOException e) {
            // Only reached when exec itself throws, so the progress bar is hidden again and a
            // toast is shown.
            host.binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(host.context, "Unable to reset app, please try again", Toast.LENGTH_LONG).show();
        }
    }
}
