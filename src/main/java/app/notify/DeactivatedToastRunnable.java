/*
 * Shows a short toast with the device-deactivated message when run. Because it is a Runnable, it
 * can be posted, for example to a Handler.
 */
package app.notify;

import android.content.Context;
import android.widget.Toast;

import com.koopsc.action.R;

public class DeactivatedToastRunnable implements Runnable {

    public final Context context;

    public DeactivatedToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.string_deactive_device_message, Toast.LENGTH_SHORT).show();
    }
}
