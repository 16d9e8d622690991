/*
 * Static helpers that share no fields; their state lives in SharedPreferences files and in the
 * app's content provider. The filter accessors all work on the FILTER_PREF file, and
 * getFilterStates turns the stored attribute JSON back into one FilterState per attribute. Table
 * sync is a round trip: buildTableSyncJson reads each table's last_id and utp markers to form the
 * request that syncSelectedTables or requestSync passes to SyncAdapter. saveSyncData then writes
 * the answer's rows and afterwards the new markers, so the next request starts where this one
 * ended. The file helpers either re-encode an image or copy bytes.
 */
package app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Patterns;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.model.activity.ActivityType;
import com.ixdato.calbebex.model.brand.AccountBrand;
import com.ixdato.calbebex.model.brand.Brand;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintFeedbackType;
import com.ixdato.calbebex.model.complaint.ComplaintType;
import com.ixdato.calbebex.model.firstsync.Area;
import com.ixdato.calbebex.model.firstsync.Attribute;
import com.ixdato.calbebex.model.firstsync.AttributeOption;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.firstsync.Company;
import com.ixdato.calbebex.model.firstsync.CompanySettings;
import com.ixdato.calbebex.model.firstsync.Data;
import com.ixdato.calbebex.model.firstsync.Product;
import com.ixdato.calbebex.model.firstsync.ProductCategory;
import com.ixdato.calbebex.model.firstsync.ProductDescription;
import com.ixdato.calbebex.model.firstsync.ProductImage;
import com.ixdato.calbebex.model.firstsync.ProductToUnit;
import com.ixdato.calbebex.model.firstsync.ProductUnit;
import com.ixdato.calbebex.model.firstsync.Table;
import com.ixdato.calbebex.model.firstsync.Transport;
import com.ixdato.calbebex.model.firstsync.User;
import com.ixdato.calbebex.model.local.filter.FilterState;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.news.News;
import com.ixdato.calbebex.model.news.NewsAttachment;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.payment.PaymentType;
import com.ixdato.calbebex.model.reponse.TableResponse;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.ixdato.calbebex.model.user.Profile;
import com.ixdato.calbebex.ui.MaintenanceActivity;
import com.koopsc.action.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.AccountAuthenticator;
import app.notify.DeactivatedToastRunnable;
import app.notify.LogoutCallback;
import app.notify.NotificationHelper;
import app.notify.WifiSettingsClickListener;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.sync.SyncAdapter;
import core.network.ApiClient;

/**
 * App-wide helpers: the no-internet message, attachment files, the saved list filters
 * (FILTER_PREF), logout, maintenance and table sync.
 */
public class AppUtils {

    /**
     * Name of the private preferences file behind every filter getter and setter; clearFilterPrefs
     * empties all of it.
     */
    private static final String FILTER_PREF = "FILTER_PREF";

    public static void showNoInternetSnackbar(Context context, View view) {
        // The action button runs a WifiSettingsClickListener built with the same context.
        Snackbar.make(view, context.getString(R.string.error_no_internet_connection), Snackbar.LENGTH_LONG).setAction(R.string.string_settings, new WifiSettingsClickListener(context)).show();
    }

    /**
     * The text after the last dot, e.g. "pdf" for "bill.pdf". A name without a dot is returned
     * whole.
     */
    public static String getFileExtension(String name) {
        // lastIndexOf gives -1 when there is no dot, so substring then starts at 0. Other cases:
        // "archive.tar.gz" gives "gz", "notes." gives "", and case is kept, so "SCAN.JPG" gives
        // "JPG".
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * Icon shown in place of a thumbnail for a file that is not an image.
     */
    public static int getFileIconRes(String extension) {
        // Matching is case-sensitive, so "PDF" gets the default icon. A null extension throws
        // NullPointerException from the string switch.
        switch (extension) {
            case "doc":
            case "docx":
            case "dot":
            case "dotx":
                return R.drawable.ic_word;
            case "xls":
            case "xlsx":
                return R.drawable.ic_excel;
            case "ppt":
            case "pptx":
                return R.drawable.ic_ppt;
            case "pdf":
                return R.drawable.ic_pdf;
            case "txt":
                return R.drawable.ic_txt;
            case "zip":
            case "rar":
                return R.drawable.news_attachment_zip;
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
            case "ogg":
            case "amr":
                return R.drawable.news_attachment_audio;
            case "mp4":
            case "3gp":
            case "mkv":
            case "avi":
            case "mov":
            case "webm":
                return R.drawable.news_attachment_video;
            default:
                return R.drawable.news_attachment_other;
        }
    }

    /**
     * Opens a local file in another app through the FileProvider. The last argument is an
     * extension or a file name.
     */
    public static void openFile(Context context, File file, String extension) {
        // Passing the argument through getFileExtension lets it be either "pdf" or "bill.pdf";
        // both end up as "pdf". An extension that MimeTypeMap does not know gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(extension));
        // The authority is the package name plus ".fileprovider" and must equal the provider
        // declared in the manifest; getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The read grant lets the receiving app open the content URI, and NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getLocalizedMessage();
        }
    }

    public static boolean hasExtension(String[] extensions, String path) {
        for (String extension : extensions) {
            // Only the path is lower-cased, so the extensions must be given in lower case. The
            // leading dot keeps "pdf" from matching "file.xpdf", and an empty array always gives
            // false.
            if (path.toLowerCase().endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInvalidEmail(String email) {
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Writes a JPEG copy of the image, at quality 80, to the destination; an image that cannot be
     * decoded is copied as it is.
     */
    public static void compressImage(File source, File destination) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            copyFile(source, destination);
            return;
        }
        // The bitmap keeps its full size and only the encoding changes, so a PNG source ends up as
        // JPEG data whatever the destination is named.
        try (OutputStream out = new FileOutputStream(destination)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Images are compressed into the destination; any other file is copied as it is.
     */
    public static void copyOrCompressImage(File source, File destination) {
        // The source's name, not its content, decides the path: a file whose extension
        // ApiClient.isImageExtension accepts is re-encoded.
        if (ApiClient.isImageExtension(getFileExtension(source.getName()))) {
            compressImage(source, destination);
            return;
        }
        copyFile(source, destination);
    }

    /**
     * Copies the file as it is, also for an image that cannot be decoded.
     */
    private static void copyFile(File source, File destination) {
        // FileOutputStream truncates an existing destination, and try-with-resources closes both
        // streams even when reading or writing fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes just read are written, since the last chunk is usually shorter
                // than 8192.
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
    }

    // The list filters chosen in FilterActivity. The flag means a filter is set and must be applied.
    public static boolean isFilterSaved(Context context) {
        // Mode 0 is MODE_PRIVATE; the result stays false until setFilterSaved(true) has run.
        return context.getSharedPreferences(FILTER_PREF, 0).getBoolean("is_filter_saved", false);
    }

    public static void setFilterSaved(Context context, boolean saved) {
        context.getSharedPreferences(FILTER_PREF, 0).edit().putBoolean("is_filter_saved", saved).apply();
    }

    public static String getMinPrice(Context context) {
        // Prices are kept as strings, and "0" comes back when none was saved.
        return context.getSharedPreferences(FILTER_PREF, 0).getString("min_price", "0");
    }

    public static void setMinPrice(Context context, String minPrice) {
        context.getSharedPreferences(FILTER_PREF, 0).edit().putString("min_price", minPrice).apply();
    }

    public static String getMaxPrice(Context context) {
        return context.getSharedPreferences(FILTER_PREF, 0).getString("max_price", "0");
    }

    public static void setMaxPrice(Context context, String maxPrice) {
        context.getSharedPreferences(FILTER_PREF, 0).edit().putString("max_price", maxPrice).apply();
    }

    public static String getFilterFromDate(Context context) {
        // An empty string, not null, means no from date was saved.
        return context.getSharedPreferences(FILTER_PREF, 0).getString("from_date", "");
    }

    public static void setFilterFromDate(Context context, String fromDate) {
        context.getSharedPreferences(FILTER_PREF, 0).edit().putString("from_date", fromDate).apply();
    }

    public static String getFilterToDate(Context context) {
        return context.getSharedPreferences(FILTER_PREF, 0).getString("to_date", "");
    }

    public static void setFilterToDate(Context context, String toDate) {
        context.getSharedPreferences(FILTER_PREF, 0).edit().putString("to_date", toDate).apply();
    }

    /**
     * The chosen attribute options as FilterActivity.saveFilters stores them:
     * [{"data_id": attributeId, "item_id": [optionIds]}].
     */
    public static JSONArray getFilterAttributes(Context context) {
        try {
            // A missing key gives "[]" and so an empty array; stored text that is not valid JSON
            // also yields an empty array instead of an exception.
            return new JSONArray(context.getSharedPreferences(FILTER_PREF, 0).getString("filter_attributes", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Keyed by data_id. Each option id goes in as both key and value, so the SparseIntArray works
     * as a set: {"data_id":5,"item_id":[2,7]} gives states[5] = FilterState(5, {2:2, 7:7}). A
     * later entry with the same data_id replaces the earlier one.
     */
    public static SparseArray<FilterState> getFilterStates(Context context) {
        SparseArray<FilterState> states = new SparseArray<>();
        JSONArray filters = getFilterAttributes(context);
        for (int index = 0; index < filters.length(); index++) {
            try {
                JSONObject filter = filters.getJSONObject(index);
                int dataId = filter.getInt("data_id");
                JSONArray itemIds = filter.getJSONArray("item_id");
                SparseIntArray rightMenuList = new SparseIntArray();
                for (int itemIndex = 0; itemIndex < itemIds.length(); itemIndex++) {
                    rightMenuList.put(itemIds.getInt(itemIndex), itemIds.getInt(itemIndex));
                }
                states.put(dataId, new FilterState(dataId, rightMenuList));
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
        }
        return states;
    }

    public static void clearFilterPrefs(Context context) {
        // This also removes is_filter_saved, so isFilterSaved returns false afterwards.
        context.getSharedPreferences(FILTER_PREF, 0).edit().clear().apply();
    }

    /** Clears the settings but the version that the login answer announced, which the update prompt reads. */
    public static void clearSettingPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SETTING_PREF", 0);
        // Both values are read before the edit starts. Editor applies clear() before the puts
        // whatever the call order, so the two values survive. commit writes synchronously, so the
        // file is already reset when the method returns.
        prefs.edit().clear().putInt("latest_version", prefs.getInt("latest_version", 0))
                .putString("version_desc", prefs.getString("version_desc", "")).commit();
    }

    /**
     * Tells the server, then logs out locally whatever it answers.
     */
    public static void logoutOnServer(Context context, boolean gotoSplash) {
        // enqueue returns at once, and LogoutCallback runs later on the response or on the
        // failure, so the local logout happens after this method has returned.
        ApiClient.getApiService(context).logout().enqueue(new LogoutCallback(context, gotoSplash));
    }

    /**
     * The device was deactivated: says so on the main thread and logs out locally.
     */
    public static void logoutAndExit(Context context) {
        // The toast goes through the main looper so that this method can be called from a
        // background thread; the logout itself runs right away on the calling thread.
        new Handler(Looper.getMainLooper()).post(new DeactivatedToastRunnable(context));
        AccountAuthenticator.logout(context, true);
    }

    /**
     * Keeps the server's maintenance (flag true) or expired-subscription (false) message for
     * MaintenanceActivity, then opens it.
     */
    public static void storeForceUpdate(Context context, ResponseBody errorBody, boolean isShutdown) {
        String forceUpdate = "";
        try {
            // string() reads and closes the body, so it can be consumed only once; a read failure
            // leaves the empty string to be stored.
            forceUpdate = errorBody.string();
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
        // commit, not apply, so the values are written before MaintenanceActivity starts and reads
        // them.
        context.getSharedPreferences("MaintenancePreference", 0).edit()
                .putString("force_update", forceUpdate)
                .putBoolean("is_shutdown_or_subscription_expired", isShutdown)
                .commit();
        Intent intent = new Intent(context, MaintenanceActivity.class);
        // NEW_TASK allows a non-activity context, and with CLEAR_TASK every earlier activity of
        // the task is finished, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void showMaintenanceScreen(Activity activity) {
        activity.startActivity(new Intent(activity, MaintenanceActivity.class));
        // Finishing the caller keeps it off the back stack behind the maintenance screen.
        activity.finish();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list may be null; then, and also when this process is not listed, the answer is
        // false.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    // Only IMPORTANCE_FOREGROUND counts, so a process that is visible but not in
                    // the foreground gives false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * The getData request for the given tables: [{"name":..,"last_id":..,"utp":..}] with each
     * table's markers from the local "tables" table, "" where there is none yet.
     */
    public static JSONArray buildTableSyncJson(Context context, String[] tables) {
        JSONArray tableArray = new JSONArray();
        for (String table : tables) {
            String lastId = "";
            String utp = "";
            // One query per table, with the name bound through a placeholder.
            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI,
                    new String[]{Table.TABLE_LAST_ID, Table.TABLE_UTP}, Table.TABLE_NAME + " = ?", new String[]{table}, null);
            if (cursor != null) {
                // Only the first matching row is used.
                if (cursor.moveToFirst()) {
                    // A NULL column also becomes "", never the text "null".
                    lastId = cursor.isNull(0) ? "" : cursor.getString(0);
                    utp = cursor.isNull(1) ? "" : cursor.getString(1);
                }
                // Closed inside the loop, so no cursor stays open across tables.
                cursor.close();
            }
            // Example: for {"product"} with last_id 120 and no utp stored, the array gets
            // {"name":"product","last_id":"120","utp":""}.
            try {
                JSONObject tableObject = new JSONObject();
                tableObject.put(Table.TABLE_NAME, table);
                tableObject.put(Table.TABLE_LAST_ID, lastId);
                tableObject.put(Table.TABLE_UTP, utp);
                tableArray.put(tableObject);
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
        }
        return tableArray;
    }

    public static void syncSelectedTables(Context context, String[] tables) {
        // The markers are read at call time; this variant passes null where requestSync passes its
        // own send data.
        SyncAdapter.requestSyncNow(context, buildTableSyncJson(context, tables).toString(), null);
    }

    public static void requestSync(Context context, String[] tables, String sendData, boolean localFirst) {
        // sendData and localFirst go to SyncAdapter unchanged, together with the table request.
        SyncAdapter.requestSyncNow(context, buildTableSyncJson(context, tables).toString(), sendData, localFirst);
    }

    /**
     * Stores one getData answer as the first sync stores its pages, then the tables' new sync
     * markers. A background sync also notifies about new news and activities.
     */
    public static void saveSyncData(Context context, TableResponse response, boolean background) {
        Data data = response.getData();
        if (data != null) {
            // Only the first profile in the list is used.
            if (data.getProfile() != null && data.getProfile().size() > 0) {
                Profile profile = data.getProfile().get(0);
                Profile oldProfile = UserPrefs.getProfile(context);
                // The price-group flag needs an old profile with a non-null group that differs
                // from the new one; on the first sync there is no old profile, so no flag is set.
                if (oldProfile != null && oldProfile.getPriceGroupId() != null && !oldProfile.getPriceGroupId().equals(profile.getPriceGroupId())) {
                    UserPrefs.setPriceGroupChanged(context, true);
                }
                // Set whenever an old profile exists and the amount differs; this method only ever
                // sets the flag to true and never clears it.
                if (oldProfile != null && oldProfile.getOutstandingAmount() != profile.getOutstandingAmount()) {
                    UserPrefs.getPrefs(context).edit().putBoolean("is_outstanding_amount_changed", true).commit();
                }
                // Saved only after both comparisons, since they read the old profile that this
                // call overwrites.
                UserPrefs.setAccount(context, new Gson().toJson(profile));
            }

            // Each list goes through insertRows; a null or empty list is skipped, so tables the
            // answer leaves out are not touched.
            insertRows(context, CALBEBEXContentProvider.COMPANY_URI, data.getCompany(), Company::getContentValues);
            insertRows(context, CALBEBEXContentProvider.USER_URI, data.getUser(), User::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_CATEGORY_URI, data.getProductCategory(), ProductCategory::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_URI, data.getProduct(), Product::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_UNIT_URI, data.getProductUnit(), ProductUnit::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_IMAGE_URI, data.getProductImages(), ProductImage::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_DESCRIPTION_URI, data.getProductDescription(), ProductDescription::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PRODUCT_TO_UNIT_URI, data.getProductToUnit(), ProductToUnit::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ATTRIBUTE_URI, data.getAttribute(), Attribute::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ATTRIBUTE_OPTION_URI, data.getAttributeOption(), AttributeOption::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, data.getAttributeValue(), AttributeValue::getContentValues);
            insertRows(context, CALBEBEXContentProvider.TRANSPORT_URI, data.getTransport(), Transport::getContentValues);
            insertRows(context, CALBEBEXContentProvider.AREA_URI, data.getAreas(), Area::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ACTIVITY_TYPE_URI, data.getActivityType(), ActivityType::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PAYMENT_TYPE_URI, data.getPaymentTypeList(), PaymentType::getContentValues);
            insertRows(context, CALBEBEXContentProvider.BRAND_URI, data.getBrandList(), Brand::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ACCOUNT_BRAND_URI, data.getAccountBrandList(), AccountBrand::getContentValues);
            insertRows(context, CALBEBEXContentProvider.MEDIA_URI, data.getMediaList(), Media::getContentValues);
            insertRows(context, CALBEBEXContentProvider.COMPLAINT_TYPE_URI, data.getComplaintType(), ComplaintType::getContentValues);
            insertRows(context, CALBEBEXContentProvider.COMPLAINT_FEEDBACK_TYPE_URI, data.getComplaintFeedbackType(), ComplaintFeedbackType::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ORDERTAB_URI, data.getOrder(), Order::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ORDER_PRODUCT_URI, data.getOrderProduct(), OrderProduct::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ORDER_DELIVERY_URI, data.getOrderDelivery(), OrderDelivery::getContentValues);
            insertRows(context, CALBEBEXContentProvider.ORDER_DELIVERY_PRODUCT_URI, data.getOrderDeliveryProduct(), OrderDeliveryProduct::getContentValues);
            insertRows(context, CALBEBEXContentProvider.NEWS_URI, data.getNews(), News::getContentValues);
            insertRows(context, CALBEBEXContentProvider.NEWS_ATTACHMENT_URI, data.getNewsAttachments(), NewsAttachment::getContentValues);
            insertRows(context, CALBEBEXContentProvider.MESSAGE_URI, data.getMessage(), Message::getContentValues);
            // The chat marks the new rows read when it opens next (MessageFragment reads "is_read").
            if (data.getMessage() != null && !data.getMessage().isEmpty()) {
                AppSettings.setRead(context, true);
            }
            insertRows(context, CALBEBEXContentProvider.ACTIVITY_URI, data.getActivity(), com.ixdato.calbebex.model.activity.Activity::getContentValues);
            insertRows(context, CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, data.getPaymentCollectionList(), PaymentCollection::getContentValues);
            insertRows(context, CALBEBEXContentProvider.SALES_RETURN_URI, data.getSalesReturn(), SalesReturn::getContentValues);
            insertRows(context, CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, data.getSalesReturnProduct(), SalesReturnProduct::getContentValues);
            insertRows(context, CALBEBEXContentProvider.COMPLAINT_URI, data.getComplaint(), Complaint::getContentValues);
            insertRows(context, CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, data.getComplaintAttachment(), ComplaintAttachment::getContentValues);

            // Each row is inserted on its own, and the last row sets the preferences, as in the
            // first sync.
            if (data.getCompanySetting() != null) {
                for (CompanySettings settings : data.getCompanySetting()) {
                    context.getContentResolver().insert(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, settings.getContentValues());
                    // Only a value of 1 turns bundle counting on; null or any other number turns
                    // it off.
                    AppSettings.setCountBundleQuantity(context, settings.getCountBundleQuantity() != null && settings.getCountBundleQuantity() == 1);
                    AppSettings.setCurrencyDecimalCode(context, settings.getCurrencyDecimalCode());
                }
            }

            // Rows are stored the same way either way; only a background sync adds notifications,
            // one per news item and one per activity of a known module.
            if (background) {
                if (data.getNews() != null) {
                    for (News news : data.getNews()) {
                        NotificationHelper.showNewsNotification(context, news.getTitle());
                    }
                }
                if (data.getActivity() != null) {
                    for (com.ixdato.calbebex.model.activity.Activity activity : data.getActivity()) {
                        // Comparing from the literal avoids a NullPointerException for a null
                        // module, and activities of any other module are stored without a
                        // notification.
                        if ("order".equals(activity.getModule()))
                            NotificationHelper.showOrderNotification(context, activity, false);
                        else if ("payment_collection".equals(activity.getModule()))
                            NotificationHelper.showPaymentCollectionNotification(context, activity, false);
                        else if ("sales_return".equals(activity.getModule()))
                            NotificationHelper.showSalesReturnNotification(context, activity, false);
                        else if ("complaint".equals(activity.getModule()))
                            NotificationHelper.showComplaintNotification(context, activity, false);
                    }
                }
            }
        }

        // The server's new markers, so the next getData asks only for what changed since.
        if (response.getTables() != null) {
            // Runs even when data is null, and only after all row inserts, so an exception while
            // inserting leaves the old markers in place.
            for (Table table : response.getTables()) {
                ContentValues values = new ContentValues();
                values.put(Table.TABLE_LAST_ID, table.getLastId());
                values.put(Table.TABLE_UTP, table.getUtp());
                context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, values, Table.TABLE_NAME + " = ?", new String[]{table.getName()});
            }
        }
        // Recorded on every call, also when the answer carried no data.
        AppSettings.setLastSyncTime(context, System.currentTimeMillis());
    }

    /**
     * Lets insertRows take method references such as Company::getContentValues as the row
     * converter.
     */
    private interface RowValues<T> {
        ContentValues of(T row);
    }

    private static <T> void insertRows(Context context, Uri uri, List<T> rows, RowValues<T> rowValues) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        // The values keep the list's order, and the whole table goes to the provider in one
        // bulkInsert call.
        ContentValues[] values = new ContentValues[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            values[i] = rowValues.of(rows.get(i));
        }
        context.getContentResolver().bulkInsert(uri, values);
    }
}
