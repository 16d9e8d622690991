/*
 * Creates one SyncAdapter per service instance and returns its binder to every bind request.
 */
package app.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The bound service through which the system runs SyncAdapter for the
 * "com.koopsc.action.provider" authority (manifest entry with @xml/syncadapter).
 */
public class SyncService extends Service {
    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context keeps the adapter from holding the service itself.
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onBind runs after onCreate, so syncAdapter is already set here.
        return syncAdapter.getSyncAdapterBinder();
    }
}
