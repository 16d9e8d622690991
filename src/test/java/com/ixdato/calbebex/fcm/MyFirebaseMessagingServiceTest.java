/*
 * Drives the app's Firebase messaging service through Robolectric to check what each kind of data
 * push does. A "table" push asks for a sync of that table and the tables tied to it, and is
 * dropped in several states; a "device" push clears the auth token; "system_log_enabled" turns
 * HTTP logging on or off; a new-token intent stores the token. Each test sets up a signed-in state
 * with TestApp.loggedIn or the lighter signedInWithData. It then reads back the sync request the
 * service made from ShadowContentResolver. The After hook resets the test server so rows put by
 * one test don't reach the next.
 */
package com.ixdato.calbebex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import core.network.ApiClient;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * This must be the account that signs in, because requestedSync looks up the sync status by
     * this exact account.
     */
    private final Account account = new Account(TestApp.EMAIL, "com.koopsc.action");

    /** Delivers a data message as Firebase hands it to the app's messaging service. */
    private static void push(String key, String value) {
        // The message is turned into its intent form and given the RECEIVE action, so handleIntent
        // treats it as an incoming data message rather than another kind of intent.
        Intent intent = new RemoteMessage.Builder("server@fcm.googleapis.com").addData(key, value).build().toIntent();
        // A fresh service is set up for every push, so only stored state (account data, settings,
        // database) carries from one push to the next.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(intent.setAction("com.google.android.c2dm.intent.RECEIVE"));
    }

    /** Logged in with a local database, the last sync a minute ago. */
    private void signedInWithData() {
        Bundle userData = new Bundle();
        userData.putString("authtoken", "token");
        AccountManager.get(context).addAccountExplicitly(account, null, userData);
        // The query is made only for its side effect of opening the provider's database; the
        // cursor is closed at once, and a later test deletes that database to model the state
        // before the first sync.
        context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, null, null, null, null).close();
        // Sixty seconds back is outside the 50-second window tested below, so without other blocks
        // a push is acted on.
        AppSettings.setLastSyncTime(context, System.currentTimeMillis() - 60000);
    }

    private Bundle requestedSync() {
        // Null means no sync was requested for this account and provider authority; otherwise
        // syncExtras hold what the service asked the sync to fetch.
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, "com.koopsc.action.provider");
        return status == null ? null : status.syncExtras;
    }

    @After
    public void freshServer() {
        TestApp.resetServer();
    }

    @Test
    public void aPushNamingATableSyncsItsTables() throws Exception {
        TestApp.loggedIn();
        TestApp.nextSecond();
        JsonObject news = new JsonObject();
        news.addProperty("title", "Holiday hours");
        news.addProperty("text", "Closed on the 25th.");
        news.addProperty("status", 0);
        // Puts a news row on the test server that exists only there, so the sync must download it
        // before it shows up locally.
        TestApp.server().put("news", news);

        push("table", "news");
        TestApp.runRequestedSync();

        // The sync finishes asynchronously, so the test polls until exactly one local row with the
        // pushed title appears.
        TestApp.waitFor(() -> {
            try (Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.NEWS_URI, null, "title = ?", new String[]{"Holiday hours"}, null)) {
                return cursor.getCount() == 1;
            }
        });
        // The extras list the tables to fetch as a JSON array of objects: a news push yields two
        // entries, the second being news_attachment, so one push also fetches the table that hangs
        // off it.
        JSONArray tables = new JSONArray(requestedSync().getString("key_get_new_data"));
        assertEquals(2, tables.length());
        assertEquals("news_attachment", tables.getJSONObject(1).getString("name"));
    }

    @Test
    public void aPushIsIgnoredForAnUnknownTableWithin50SecondsOfTheLastSyncLoggedOutOrBeforeTheFirstSync() {
        signedInWithData();
        push("table", "unknown");
        assertNull(requestedSync());

        // Forty seconds is inside the 50-second window, so even a known table is ignored.
        AppSettings.setLastSyncTime(context, System.currentTimeMillis() - 40000);
        push("table", "news");
        assertNull(requestedSync());

        // The sync time is put back outside the window, so that from here only the emptied token
        // blocks the push.
        AppSettings.setLastSyncTime(context, System.currentTimeMillis() - 60000);
        AccountManager.get(context).setUserData(account, "authtoken", "");
        push("table", "news");
        assertNull(requestedSync());

        // Before the first data load there is no local database.
        AccountManager.get(context).setUserData(account, "authtoken", "token");
        // The device has a token again and the sync time is old, so the missing database file is
        // the only reason this push is dropped.
        context.deleteDatabase("ActionwareC.db");
        push("table", "news");
        assertNull(requestedSync());
    }

    @Test
    public void aDevicePushLogsOut() {
        signedInWithData();

        push("table", "device");

        // Logging out leaves the account in place with an empty token, which is the same state the
        // earlier test uses to mean logged out.
        assertEquals("", AccountManager.get(context).getUserData(account, "authtoken"));
    }

    @Test
    public void aLogSwitchPushTurnsTheAppsLoggingOnAndOff() {
        signedInWithData();

        push("system_log_enabled", "true");
        assertTrue(logsCalls());

        push("system_log_enabled", "false");
        assertFalse(logsCalls());
    }

    /** Whether the app's server calls go through OkHttp's logging interceptor. */
    private boolean logsCalls() {
        // The Retrofit instance is built at the moment of the check, so its interceptor list
        // reflects the logging setting the last push left.
        for (Interceptor interceptor : ((OkHttpClient) ApiClient.createRetrofit(context, true).callFactory()).interceptors()) {
            if (interceptor instanceof HttpLoggingInterceptor) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNewPushTokenIsStored() {
        // A NEW_TOKEN intent with a "token" extra is how the service receives a refreshed token,
        // and it goes through handleIntent without any RemoteMessage.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "new-token"));

        assertEquals("new-token", UserPrefs.getGcmId(context));
    }
}
