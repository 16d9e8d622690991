/*
 * Receives the Firebase instance-ID result and saves its token string in
 * FirstSyncActivity.fcmToken, the field FirstSyncCallback sets to null at the start of every sync
 * page.
 */
package app.calbebex.callback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.ixdato.calbebex.ui.FirstSyncActivity;

/**
 * Stores the token result from the completion callback onSuccess on the activity.
 */
public class FirstSyncProfileListener implements OnSuccessListener {

    public final FirstSyncActivity firstSyncActivity;

    public FirstSyncProfileListener(final FirstSyncActivity firstSyncActivity) {
        this.firstSyncActivity = firstSyncActivity;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener is raw, so the result arrives as Object and is cast; a result of another
        // type throws ClassCastException.
        InstanceIdResult tokenResult = (InstanceIdResult) result;
        firstSyncActivity.fcmToken = tokenResult.getToken();
    }
}
