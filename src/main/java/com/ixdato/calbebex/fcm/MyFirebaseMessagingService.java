/*
 * Handles Firebase Cloud Messaging events. A refreshed token goes to UserPrefs. A data message
 * does local work only when AccountAuthenticator returns a non-empty authtoken and the local
 * database file exists. A message with a table key becomes a list of local tables for
 * AppUtils.syncSelectedTables, throttled against a stored last sync time; the value device logs
 * out instead. A message with system_log_enabled switches logging, and any other payload is
 * ignored.
 */
package com.ixdato.calbebex.fcm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.activity.ActivityType;

import app.account.AccountAuthenticator;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;

import java.io.File;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        // The token is handed to UserPrefs as the gcm id, and nothing else is done with it here.
        UserPrefs.setGcmId(this,s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0 && !TextUtils.isEmpty(AccountAuthenticator.getUserData(context,"authtoken"))){

            // Reached only for a non-empty data payload while a non-empty authtoken is stored. The
            // flag stays false if the path lookup throws.
            boolean dataInitiated = false;
            try {
                // The database file standing on disk is taken to mean local data has been set up.
                // Without it the payload is dropped, so no sync or logout runs before the first
                // data load.
                File dbFile = context.getDatabasePath("ActionwareC.db");
                dataInitiated = dbFile.exists();
            } catch (Exception e) {
                String error = e.getLocalizedMessage();
            }
            if(dataInitiated){

                Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

                Map<String, String> data = remoteMessage.getData();

                if (data.containsKey("table")) {
                    String[] tables = null;
                    String table = remoteMessage.getData().get("table");
                    long syncStartTime = System.currentTimeMillis();

                    //Checker for sync starttime to counter multiple syncs
                    Context appContext = getApplicationContext();
                    // Reads last_sync_time from SETTING_PREF, which this class never writes. When
                    // the key is absent the current time is used, so the check below fails and
                    // nothing syncs.
                    long lastSyncTime = appContext.getSharedPreferences("SETTING_PREF", 0).contains("last_sync_time")
                            ? appContext.getSharedPreferences("SETTING_PREF", 0)
                            .getLong("last_sync_time", System.currentTimeMillis()) : System.currentTimeMillis();
                    // Syncs only if more than 50,000 ms have passed since the stored time. With a
                    // last sync at 1,000,000 and a push at 1,040,000, the test 1,040,000 >
                    // 1,050,000 is false, so the push is skipped; a push at 1,060,000 passes.
                    if (syncStartTime > (lastSyncTime + 50000)) {
                        // Maps the pushed table name to every local table that depends on it, so
                        // related rows refresh together; for example, ordertab also pulls
                        // attribute_value and activity rows. A name with no case leaves tables
                        // null, and nothing syncs.
                        switch (table) {
                            case Activity.TABLE_ACTIVITY:
                                tables = new String[]{ActivityType.TABLE_ACTIVITY_TYPE, Activity.TABLE_ACTIVITY};
                                break;
                            case "area":
                                tables = new String[]{"area"};
                                break;
                            case "account":
                                tables = new String[]{"account", "account_brand", "profile"};
                                break;
                            case "brand":
                                tables = new String[]{"brand"};
                                break;
                            case Media.TABLE_MEDIA:
                                tables = new String[]{Media.TABLE_MEDIA};
                                break;
                            case "attribute":
                                tables = new String[]{"attribute", "attribute_option"};
                                break;
                            case "product":
                                tables = new String[]{"product", "product_image", "product_description", "attribute_value", "product_category", "product_to_unit"};
                                break;
                            case "ordertab":
                                tables = new String[]{"ordertab", "order_product", "order_log", "attribute_value", "order_delivery", "order_delivery_product", Activity.TABLE_ACTIVITY};
                                break;
                            case "product_unit":
                                tables = new String[]{"product_unit","attribute_option"};
                                break;
                            case "company":
                                tables = new String[]{"company", "company_settings", "profile"};
                                break;
                            case "user":
                                tables = new String[]{"user"};
                                break;
                            case "news":
                                tables = new String[]{"news", "news_attachment"};
                                break;
                            case "complaint":
                                tables =  new String[] {"complaint", "complaint_attachment", "attribute_value", Activity.TABLE_ACTIVITY};
                                break;
                            case "payment_collection":
                                tables =  new String[] {"payment_type", "payment_collection", "attribute_value", Activity.TABLE_ACTIVITY};
                                break;
                            case "message":
                                tables = new String[]{"message"};
                                break;
                            case "sales_return":
                                tables = new String[]{"sales_return","sales_return_product","attribute_value",Activity.TABLE_ACTIVITY};
                                break;
                            case "transport":
                                tables = new String[]{"transport"};
                                break;
                            // A device push ends the session instead of syncing and returns at
                            // once, so the sync call below never runs.
                            case "device":
                                AppUtils.logoutAndExit(getApplicationContext());
                                return;
                        }
                        if (tables != null)
                            AppUtils.syncSelectedTables(getApplicationContext(), tables);
                    }
                } else if (data.containsKey("system_log_enabled")) {
                    try {
                        // Boolean.parseBoolean yields true only for "true" in any letter case, so
                        // any other value, including a missing one, turns logging off. If the call
                        // throws, logging is forced off.
                        AppSettings.setLogEnabled(context, Boolean.parseBoolean(data.get("system_log_enabled")));
                    } catch (Exception e) {
                        AppSettings.setLogEnabled(context, false);
                    }
                }
            }
        }
    }

}
