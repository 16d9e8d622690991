/*
 * Turns activity records for complaints, orders, payment collections and sales returns, plus plain
 * news messages, into system notifications on one shared channel. Each record method looks up the
 * record's serial number through the content provider by the activity's module id. On a first
 * entry it uses a resource string formatted with that serial number; otherwise it fills
 * placeholders in the activity text from the activity's JSON detail. It then builds a notification
 * whose tap opens the matching detail screen. On API 26+ a channel must exist before posting, so
 * every show method calls createChannel first. The static notificationId counter is shared state
 * used only by the news path.
 */
package app.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.activity.ActivityReferenceData;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.ixdato.calbebex.ui.SalesReturnDetailActivity;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivity;
import com.ixdato.calbebex.ui.payment.PaymentCollectionDetailActivity;
import com.koopsc.action.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and posts the app's notifications for complaints, orders, payment collections, sales
 * returns and news, all on the single "CalbebexCust" channel.
 */
public class NotificationHelper {

    /**
     * Counter for news notifications only; showNewsNotification pre-increments it, so the first
     * news post uses 1001. Being static, it goes back to 1000 whenever the process restarts.
     */
    public static int notificationId = 1000;

    /**
     * Registers the app's single channel; it must run before a NotificationCompat.Builder with
     * that channel id is posted on API 26+, which is why each show method calls it inside its SDK
     * check. Calling it again with the same id is allowed and does not reset settings the user has
     * changed.
     */
    @TargetApi(26)
    public static void createChannel(Context context) {
        // Default importance makes sound but no heads-up; on API 26+ this channel value, not the
        // builder, decides how intrusive posts are.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        String id = "CalbebexCust";
        String description = context.getString(R.string.app_name);
        CharSequence name = "CalbebexCust";

        // The id passed here must match the channel id string given to every
        // NotificationCompat.Builder below, or posts on API 26+ go to a channel that does not
        // exist.
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        // Configure the notification channel.
        mChannel.setDescription(description);

        // On API 26+ lights are governed by these channel settings; the setLights calls in the
        // show methods only matter on older releases.
        mChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        mChannel.setLightColor(ContextCompat.getColor(context, R.color.colorAccent));

        // Private visibility shows only a redacted form of each notification on a secure lock
        // screen.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Posts one notification for a complaint activity; the title and the tap target both come from
     * the complaint's serial number. Example: a complaint activity with module id 12 and activity
     * id 40 reads serial_no from the complaint row with id 12, opens ComplaintDetailActivity with
     * id 12 on tap, and is posted under notification id 40.
     */
    public static void showComplaintNotification(Context context, Activity activityMo, boolean isFirstEntry) {

        // The provider chooses its table from the "tables" query parameter rather than from the
        // URI path.
        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "complaint");
        String serialNo = "";
        // Only the serial_no column of the row whose id equals the module id is requested; the
        // selection is built by string concatenation with no arguments.
        Cursor cursorCount = context.getContentResolver().query(builder.build(), new String[]{"serial_no"},
                "id=" + activityMo.getModuleId(), null, null);

        // The module id identifies the complaint record. It serves as both the "id" extra and the
        // PendingIntent request code, so different complaints get distinct pending intents,
        // whereas notify() below uses the activity id.
        int id = activityMo.getModuleId();

        // With no cursor or no matching row, serialNo stays empty, so the title and any
        // ":module_name" replacement show just "#".
        if (cursorCount != null && cursorCount.moveToFirst()) {
            serialNo = cursorCount.getString(cursorCount.getColumnIndex("serial_no"));
        }
        if (cursorCount != null) {
            cursorCount.close();
        }

        String activityString = "";

        // A first entry ignores the activity text and detail entirely; later entries render the
        // server-supplied template.
        if (!isFirstEntry) {
            // Keyed by activity id and only ever holding this one activity's list; the lookup
            // below returns null if parsing never reached the put.
            SparseArray<List<ActivityReferenceData>> activityReferenceDataList = new SparseArray<>();
            // An empty or null detail skips parsing, so only ":module_name" can be replaced in the
            // template.
            if (!TextUtils.isEmpty(activityMo.getDetail())) {
                try {
                    JSONObject jasonObject = new JSONObject(activityMo.getDetail());
                    Iterator<?> keys = jasonObject.keys();

                    List<ActivityReferenceData> activityReferences = new ArrayList<>();

                    ActivityReferenceData activityReferenceData;
                    // Each JSON key, in the order keys() yields them, becomes one list entry.
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = String.valueOf(jasonObject.get(key));
                        activityReferenceData = new ActivityReferenceData();
                        activityReferenceData.setActivityMobileId(activityMo.getId());
                        // Only the "status" key sets a type and name. Entries for any other key
                        // are still created, but carry nothing beyond the mobile id.
                        switch (key) {
                            case "status":
                                activityReferenceData.setActivityDetailType("status");
                                activityReferenceData.setActivityDetailName(value);
                                break;

                        }

                        activityReferences.add(activityReferenceData);
                    }

                    // Reached only when every key was read; a JSONException thrown part-way leaves
                    // the map empty.
                    activityReferenceDataList.put(activityMo.getId(), activityReferences);

                } catch (JSONException e) {
                    // After a parse failure, execution continues with no reference data, so status
                    // placeholders remain in the text as written.
                    e.getLocalizedMessage();
                }
            }

            activityString = activityMo.getActivity();

            // Example: template "Complaint :module_name moved to :status" with serialNo "C-12"
            // becomes "Complaint #C-12 moved to :status" here.
            if (activityString.contains(":module_name")) {
                activityString = activityString.replace(":module_name", "#".concat(serialNo));
            }

            List<ActivityReferenceData> addressList = activityReferenceDataList.get(activityMo.getId());
            if (addressList != null) {
                // The first entry reached while ":status" is still present supplies the value.
                // Because replace() swaps every occurrence, later entries find nothing to replace.
                // With detail {"status":"Closed"}, the example text becomes "Complaint #C-12 moved
                // to Closed".
                for (int i = 0; i < addressList.size(); i++) {
                    if (activityString.contains(":status")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String status = "";
                            // A null or empty name yields an empty string, so the placeholder is
                            // removed rather than left in the text.
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                status = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":status", status);
                        }
                    }
                }
            }
        } else {
            // The resource string receives the serial number as its format argument, so the text
            // stays correct even when serialNo is empty.
            activityString = context.getString(R.string.string_complaint_generated, serialNo);
        }

        Intent mIntent = new Intent(context, ComplaintDetailActivity.class);
        mIntent.putExtra("is_notification", true);
        mIntent.putExtra("id", id);
        mIntent.putExtra("serial_no", serialNo);
        // CLEAR_TOP with SINGLE_TOP reuses a detail screen already on top of the task, delivering
        // the new extras to it instead of stacking a second copy.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the intent fire once; a second tap after it has been used does
        // nothing. FLAG_IMMUTABLE is the mutability flag that API 31+ requires.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Pre-O builders need no channel; the channel-less constructor is the only option on those
        // releases.
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            mBuilder = new NotificationCompat.Builder(context, "CalbebexCust");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        // The serial number fills the format placeholder of the title resource; an empty serial
        // still formats without error.
        mBuilder.setContentTitle(String.format(context.getString(R.string.notification_string_complaint_content), serialNo));
        mBuilder.setContentText(activityString);
        // Ticker text is shown by accessibility services and older status bars, so it mirrors the
        // content text.
        mBuilder.setTicker(activityString);
        mBuilder.setWhen(System.currentTimeMillis());
        // Auto-cancel removes the notification once it is tapped, matching the one-shot pending
        // intent.
        mBuilder.setAutoCancel(true);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        // Before API 26 this blue light is used; on newer releases the channel's accent-colored
        // light applies instead.
        mBuilder.setLights(Color.BLUE, 1, 1);
        mBuilder.setSmallIcon(R.drawable.ic_nav_complaint);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        // Posting under the activity id means each activity gets its own entry, and re-posting the
        // same activity replaces it.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If you want to update the notification later on, use the same id for notify() call
        mNotificationManager.notify(activityMo.getId(), mBuilder.build());
    }

    /**
     * Same flow as the complaint method, reading from the "ordertab" table, but it recognises
     * three status-like detail keys, replaces ":reference_name" as well, and picks the icon and
     * color from the final text.
     */
    public static void showOrderNotification(Context context, Activity activityMo, boolean isFirstEntry) {

        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "ordertab");
        String serialNo = "";
        Cursor cursorCount = context.getContentResolver().query(builder.build(), new String[]{"serial_no"},
                "id=" + activityMo.getModuleId(), null, null);

        int id = activityMo.getModuleId();

        // The cursor here is read but never closed; serialNo stays empty when no row matches.
        if (cursorCount != null && cursorCount.moveToFirst()) {
            serialNo = cursorCount.getString(cursorCount.getColumnIndex("serial_no"));
        }

        String activityString = "";

        if (!isFirstEntry) {
            SparseArray<List<ActivityReferenceData>> activityReferenceDataList = new SparseArray<>();
            if (!TextUtils.isEmpty(activityMo.getDetail())) {
                try {
                    JSONObject jasonObject = new JSONObject(activityMo.getDetail());
                    Iterator<?> keys = jasonObject.keys();

                    List<ActivityReferenceData> activityReferences = new ArrayList<>();

                    ActivityReferenceData activityReferenceData;
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = String.valueOf(jasonObject.get(key));
                        activityReferenceData = new ActivityReferenceData();
                        activityReferenceData.setActivityMobileId(activityMo.getId());
                        switch (key) {
                            case "status":
                                activityReferenceData.setActivityDetailType("status");
                                activityReferenceData.setActivityDetailName(value);
                                break;

                            // "order_status" and "order_dispatch" are stored like "status"; the
                            // replacement loop below tells them apart only by placeholder, not by
                            // type.
                            case "order_status":
                                activityReferenceData.setActivityDetailType("order_status");
                                activityReferenceData.setActivityDetailName(value);
                                break;

                            case "order_dispatch":
                                activityReferenceData.setActivityDetailType("order_dispatch");
                                activityReferenceData.setActivityDetailName(value);
                                break;
                        }

                        activityReferences.add(activityReferenceData);
                    }

                    activityReferenceDataList.put(activityMo.getId(), activityReferences);

                } catch (JSONException e) {
                    e.getLocalizedMessage();
                }
            }

            activityString = activityMo.getActivity();

            if (activityString.contains(":module_name")) {
                activityString = activityString.replace(":module_name", "#".concat(serialNo));
            }

            // ":reference_name" is filled with the same "#"-prefixed order serial as
            // ":module_name".
            if (activityString.contains(":reference_name")) {
                activityString = activityString.replace(":reference_name", "#".concat(serialNo));
            }

            List<ActivityReferenceData> addressList = activityReferenceDataList.get(activityMo.getId());
            if (addressList != null) {
                // Each pass fills at most one placeholder kind, checked in the order
                // ":order_status", ":order_dispatch", ":status", using entry i. Example: template
                // ":order_status / :order_dispatch" with detail
                // {"order_status":"Open","order_dispatch":"Sent"} becomes "Open / Sent" after two
                // passes. With only one entry, the second placeholder stays as written.
                for (int i = 0; i < addressList.size(); i++) {
                    // ":order_status" does not contain ":status" as a substring, so the last
                    // branch cannot consume part of it.
                    if (activityString.contains(":order_status")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String orderStatus = "";
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                orderStatus = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":order_status", orderStatus);
                        }
                    } else if (activityString.contains(":order_dispatch")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String status = "";
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                status = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":order_dispatch", status);
                        }
                    } else if (activityString.contains(":status")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String status = "";
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                status = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":status", status);
                        }
                    }
                }
            }
        } else {
            // This text contains no placeholders, so the icon chain below decides purely from the
            // resource wording.
            activityString = context.getString(R.string.string_order_booked_successfully, serialNo);
        }


        Intent mIntent = new Intent(context, OrderAllDetailsActivity.class);
        mIntent.putExtra("is_notification", true);
        mIntent.putExtra("id", id);
        mIntent.putExtra("serial_no", serialNo);
        // The date extra is derived from the activity's done date via DateUtils2.toDisplayDate,
        // whose result is passed as-is.
        mIntent.putExtra("date", DateUtils2.toDisplayDate(activityMo.getDoneDate()));
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            mBuilder = new NotificationCompat.Builder(context, "CalbebexCust");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setContentTitle(String.format(context.getString(R.string.notification_string_order_content), serialNo));
        mBuilder.setContentText(activityString);
        mBuilder.setTicker(activityString);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        mBuilder.setLights(Color.BLUE, 1, 1);

        // The checks are literal English substrings of the final text, tried in order, and the
        // first hit wins. For example, "Order #7 reopened" matches "open" before any later check.
        // Text "Dispatch generated for Order #7." hits the first branch, because "generated." is
        // checked first and that text ends with "#7." rather than after "generated". A text
        // matching none of the phrases falls back to the launcher icon with no color set.
        if (activityString.contains("generated.") || activityString.contains("booked successfully")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_new);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_new));
        } else if (activityString.contains("updated.")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_edit);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_pending));
        } else if (activityString.contains("generated for Order") || activityString.contains("updated for Order") || activityString.contains("deleted for Order")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_dispatch);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.holo_blue_bright));
        } else if (activityString.contains("open")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_open);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_in_process));
        } else if (activityString.contains("closed")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_close);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_close));
        } else if (activityString.contains("cancelled")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_cancel);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_cancel));
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If you want to update the notification later on, use the same id for notify() call
        mNotificationManager.notify(activityMo.getId(), mBuilder.build());

    }

    /**
     * Posts a news alert that opens the navigation screen on its news item. It takes a fresh id
     * each time, so earlier news notifications are never replaced.
     */
    public static void showNewsNotification(Context context, String message) {

        Intent mIntent = new Intent(context, NavigationActivity.class);
        // NavigationActivity reads "navItemId" to choose which section to show.
        mIntent.putExtra("navItemId", R.id.nav_news);
        // The pre-increment makes the request code and the notify id below the same new value.
        // UPDATE_CURRENT refreshes extras if a matching intent already exists.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, ++notificationId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            mBuilder = new NotificationCompat.Builder(context, "CalbebexCust");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setSmallIcon(R.drawable.notification_news);
        // The message becomes the title, while the body is a fixed resource string, the reverse of
        // the record methods.
        mBuilder.setContentTitle(message);
        mBuilder.setContentText(context.getString(R.string.notification_news_message));
        mBuilder.setTicker(message);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        // The notify id matches the request code from the pre-incremented counter, so each call
        // adds a separate notification.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If you want to update the notification later on, use the same id for notify() call
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Same flow as the complaint method, with the "payment_collection" table, only the "status"
     * key and ":status" placeholder, and a fixed payment icon.
     */
    public static void showPaymentCollectionNotification(Context context, Activity activityMo, boolean isFirstEntry) {

        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "payment_collection");
        String serialNo = "";
        Cursor cursorCount = context.getContentResolver().query(builder.build(), new String[]{"serial_no"},
                "id=" + activityMo.getModuleId(), null, null);

        int id = activityMo.getModuleId();

        // The cursor is not closed here; a missing row leaves serialNo empty.
        if (cursorCount != null && cursorCount.moveToFirst()) {
            serialNo = cursorCount.getString(cursorCount.getColumnIndex("serial_no"));
        }

        String activityString = "";

        if (!isFirstEntry) {
            SparseArray<List<ActivityReferenceData>> activityReferenceDataList = new SparseArray<>();
            if (!TextUtils.isEmpty(activityMo.getDetail())) {
                try {
                    JSONObject jasonObject = new JSONObject(activityMo.getDetail());
                    Iterator<?> keys = jasonObject.keys();

                    List<ActivityReferenceData> activityReferences = new ArrayList<>();

                    ActivityReferenceData activityReferenceData;
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = String.valueOf(jasonObject.get(key));
                        activityReferenceData = new ActivityReferenceData();
                        activityReferenceData.setActivityMobileId(activityMo.getId());
                        switch (key) {
                            case "status":
                                activityReferenceData.setActivityDetailType("status");
                                activityReferenceData.setActivityDetailName(value);
                                break;

                        }

                        activityReferences.add(activityReferenceData);
                    }

                    activityReferenceDataList.put(activityMo.getId(), activityReferences);

                } catch (JSONException e) {
                    e.getLocalizedMessage();
                }
            }

            activityString = activityMo.getActivity();

            if (activityString.contains(":module_name")) {
                activityString = activityString.replace(":module_name", "#".concat(serialNo));
            }

            List<ActivityReferenceData> addressList = activityReferenceDataList.get(activityMo.getId());
            if (addressList != null) {
                for (int i = 0; i < addressList.size(); i++) {
                    // As in the complaint method, the first entry reached while ":status" remains
                    // fills every occurrence, and an empty name removes it.
                    if (activityString.contains(":status")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String status = "";
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                status = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":status", status);
                        }
                    }
                }
            }
        } else {
            // The first entry uses the payment-generated resource text with the serial number as
            // its argument.
            activityString = context.getString(R.string.string_payment_collection_generated, serialNo);
        }

        Intent mIntent = new Intent(context, PaymentCollectionDetailActivity.class);
        mIntent.putExtra("is_notification", true);
        mIntent.putExtra("id", id);
        mIntent.putExtra("serial_no", serialNo);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The module id is the request code, so each payment record has its own one-shot pending
        // intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            mBuilder = new NotificationCompat.Builder(context, "CalbebexCust");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setContentTitle(String.format(context.getString(R.string.notification_string_payment_collection_content), serialNo));
        mBuilder.setContentText(activityString);
        mBuilder.setTicker(activityString);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        mBuilder.setLights(Color.BLUE, 1, 1);
        // Unlike orders and sales returns, the icon does not depend on the text.
        mBuilder.setSmallIcon(R.drawable.notification_payment_collection);
        mBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If you want to update the notification later on, use the same id for notify() call
        mNotificationManager.notify(activityMo.getId(), mBuilder.build());
    }

    /**
     * Same flow as the order method for the "sales_return" table, but only the
     * "sales_return_status" key and placeholder are handled, and the icon chain checks "confirm"
     * where orders check dispatch and open.
     */
    public static void showSalesReturnNotification(Context context, Activity activityMo, boolean isFirstEntry) {

        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "sales_return");
        String serialNo = "";
        Cursor cursorCount = context.getContentResolver().query(builder.build(), new String[]{"serial_no"},
                "id=" + activityMo.getModuleId(), null, null);

        int id = activityMo.getModuleId();

        if (cursorCount != null && cursorCount.moveToFirst()) {
            serialNo = cursorCount.getString(cursorCount.getColumnIndex("serial_no"));
        }

        String activityString = "";

        if (!isFirstEntry) {
            SparseArray<List<ActivityReferenceData>> activityReferenceDataList = new SparseArray<>();
            if (!TextUtils.isEmpty(activityMo.getDetail())) {
                try {
                    JSONObject jasonObject = new JSONObject(activityMo.getDetail());
                    Iterator<?> keys = jasonObject.keys();

                    List<ActivityReferenceData> activityReferences = new ArrayList<>();

                    ActivityReferenceData activityReferenceData;
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = String.valueOf(jasonObject.get(key));
                        activityReferenceData = new ActivityReferenceData();
                        activityReferenceData.setActivityMobileId(activityMo.getId());
                        switch (key) {
                            // Every other key is still added to the list, but with no name set.
                            case "sales_return_status":
                                activityReferenceData.setActivityDetailType("sales_return_status");
                                activityReferenceData.setActivityDetailName(value);
                                break;
                        }

                        activityReferences.add(activityReferenceData);
                    }

                    activityReferenceDataList.put(activityMo.getId(), activityReferences);

                } catch (JSONException e) {
                    e.getLocalizedMessage();
                }
            }

            activityString = activityMo.getActivity();

            if (activityString.contains(":module_name")) {
                activityString = activityString.replace(":module_name", "#".concat(serialNo));
            }

            if (activityString.contains(":reference_name")) {
                activityString = activityString.replace(":reference_name", "#".concat(serialNo));
            }

            List<ActivityReferenceData> addressList = activityReferenceDataList.get(activityMo.getId());
            if (addressList != null) {
                for (int i = 0; i < addressList.size(); i++) {
                    // The first entry reached while ":sales_return_status" remains fills all its
                    // occurrences. Example: {"sales_return_status":"Confirmed"} turns "Return
                    // :module_name :sales_return_status" with serial "SR-3" into "Return #SR-3
                    // Confirmed".
                    if (activityString.contains(":sales_return_status")) {
                        ActivityReferenceData activityReferenceData = addressList.get(i);
                        if (activityReferenceData != null) {
                            String status = "";
                            if (!TextUtils.isEmpty(activityReferenceData.getActivityDetailName())) {
                                status = activityReferenceData.getActivityDetailName();
                            }
                            activityString = activityString.replace(":sales_return_status", status);
                        }
                    }
                }
            }
        } else {
            activityString = context.getString(R.string.string_sales_return_booked_successfully, serialNo);
        }

        Intent mIntent = new Intent(context, SalesReturnDetailActivity.class);
        mIntent.putExtra("is_notification", true);
        mIntent.putExtra("id", id);
        mIntent.putExtra("serial_no", serialNo);
        // As with orders, the date extra passes the done date through DateUtils2.toDisplayDate.
        mIntent.putExtra("date", DateUtils2.toDisplayDate(activityMo.getDoneDate()));
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            mBuilder = new NotificationCompat.Builder(context, "CalbebexCust");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setContentTitle(String.format(context.getString(R.string.notification_string_sales_return_content), serialNo));
        mBuilder.setContentText(activityString);
        mBuilder.setTicker(activityString);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        mBuilder.setLights(Color.BLUE, 1, 1);

        // Example: "Return #SR-3 Confirmed" matches none of the first two checks, so the "confirm"
        // test fails on the capital letter, and the text falls through to the launcher icon.
        // Matching is case-sensitive on literal English phrases. Cancelled returns reuse the
        // order-close color.
        if (activityString.contains("generated.") || activityString.contains("booked successfully")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_new);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_new));
        } else if (activityString.contains("updated.")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_edit);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_pending));
        } else if (activityString.contains("confirm")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_open);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_in_process));
        } else if (activityString.contains("cancelled")) {
            mBuilder.setSmallIcon(R.drawable.notification_order_cancel);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.order_close));
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        // Keyed by the activity id, as in the other record methods, so updates to one activity
        // replace its earlier entry.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If you want to update the notification later on, use the same id for notify() call
        mNotificationManager.notify(activityMo.getId(), mBuilder.build());
    }
}
