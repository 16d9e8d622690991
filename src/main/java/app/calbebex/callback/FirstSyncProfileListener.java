package app.calbebex.callback;

import com.ixdato.calbebex.ui.FirstSyncActivity;

/**
 * Stores the token result from the completion callback d on the activity.
 */
public class FirstSyncProfileListener implements c.b.a.b.f.e_2 {

    public final FirstSyncActivity firstSyncActivity;

    public FirstSyncProfileListener(final FirstSyncActivity firstSyncActivity) {
        this.firstSyncActivity = firstSyncActivity;
    }

    @Override
    public void d(Object result) {
        // The cast assumes the listener is only attached to a task whose result is this type.
        c.b.b.q.a_2 tokenResult = (c.b.b.q.a_2) result;
        firstSyncActivity.fcmToken = tokenResult.b();
    }
}
