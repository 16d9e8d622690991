package com.ixdato.calbebex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final Account account = new Account("customer@example.com", "com.koopsc.action");
    private MyFirebaseMessagingService service;

    @Before
    public void signedInWithData() {
        Bundle userData = new Bundle();
        userData.putString("authtoken", "token");
        AccountManager.get(context).addAccountExplicitly(account, null, userData);
        // Opens the local database, so its file exists.
        context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, null, null, null, null).close();
        AppSettings.setLastSyncTime(context, System.currentTimeMillis() - 60000);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @Test
    public void aTablePushSyncsThatModulesTables() throws Exception {
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("table", "news").build());

        Bundle extras = ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncExtras;
        assertEquals("[{\"name\":\"news\",\"last_id\":\"\",\"utp\":\"\"},{\"name\":\"news_attachment\",\"last_id\":\"\",\"utp\":\"\"}]",
                extras.getString("key_get_new_data"));
        assertTrue(extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
    }

    @Test
    public void aDevicePushLogsOut() {
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("table", "device").build());

        assertEquals("", AccountManager.get(context).getUserData(account, "authtoken"));
    }
}
