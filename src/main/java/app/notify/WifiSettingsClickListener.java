/*
 * A click handler that opens the system Wi-Fi settings screen. If no activity handles that intent,
 * it shows a toast asking the user to turn on Wi-Fi or mobile data.
 */
package app.notify;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.koopsc.action.R;

public class WifiSettingsClickListener implements View.OnClickListener {

    public final Context context;

    public WifiSettingsClickListener(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // NEW_TASK is needed because the stored context may not be an Activity, and starting
            // an activity from a non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.string_turnon_wifi_or_mobile, Toast.LENGTH_SHORT).show();
        }
    }
}
