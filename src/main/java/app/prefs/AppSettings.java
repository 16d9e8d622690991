/*
 * Static accessors over one private-mode shared preferences file that holds sync flags, version
 * info, the currency code and a list limit. Most setters write with commit, which blocks until the
 * value is on disk. Getters fall back to fixed defaults when a key is absent.
 */
package app.prefs;

import android.content.Context;

public class AppSettings {

    private static final String PREF_NAME = "SETTING_PREF";

    public static void setRead(Context context, boolean isRead) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean("is_read", isRead).commit();
    }

    public static boolean shouldResyncComplaints(Context context) {
        // contains() is checked first, so a missing key reads as false; the getBoolean default
        // gives the same result when the key is absent.
        return context.getSharedPreferences(PREF_NAME, 0).contains("resync_complaint_history") && context.getSharedPreferences(PREF_NAME, 0).getBoolean("resync_complaint_history", false);
    }

    public static boolean shouldResyncPayments(Context context) {
        return context.getSharedPreferences(PREF_NAME, 0).contains("resync_payment_history") && context.getSharedPreferences(PREF_NAME, 0).getBoolean("resync_payment_history", false);
    }

    public static boolean hasServerPayment(Context context) {
        // An absent key counts as true, so server payments are assumed to exist until a false is
        // stored.
        return !context.getSharedPreferences(PREF_NAME, 0).contains("has_server_payment") || context.getSharedPreferences(PREF_NAME, 0).getBoolean("has_server_payment", true);
    }

    public static boolean hasServerComplaint(Context context) {
        return !context.getSharedPreferences(PREF_NAME, 0).contains("has_server_complaint") || context.getSharedPreferences(PREF_NAME, 0).getBoolean("has_server_complaint", true);
    }

    public static boolean isFirstSyncDone(Context context) {
        // Defaults to true, so before any value is stored the first sync counts as done.
        return context.getSharedPreferences(PREF_NAME, 0).getBoolean("is_first_sync_done", true);
    }

    public static void setLatestVersion(Context context, int latestVersion) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putInt("latest_version", latestVersion).commit();
    }

    public static void setVersionDesc(Context context, String versionDesc) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putString("version_desc", versionDesc).commit();
    }

    public static void setCountBundleQuantity(Context context, boolean count) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean("count_bundle_quantity", count).commit();
    }

    public static void setCurrencyDecimalCode(Context context, String currencyDecimalCode) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putString("currency_decimal_code", currencyDecimalCode).commit();
    }

    public static void setFirstSyncDone(Context context, boolean isFirstSyncDone) {
        // Unlike the other setters this uses apply, so a read right after it sees the new value in
        // memory while the disk write happens in the background.
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean("is_first_sync_done", isFirstSyncDone).apply();
    }

    public static void setForegroundSyncRunning(Context context, boolean isForegroundSyncRunning) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean("is_foreground_sync_running", isForegroundSyncRunning).commit();
    }

    public static void setLastSyncTime(Context context, long lastSyncTime) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putLong("last_sync_time", lastSyncTime).commit();
    }

    public static void setLogEnabled(Context context, boolean logEnabled) {
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean("log_enable", logEnabled).commit();
    }

    public static String getCurrencyDecimalCode(Context context) {
        // Returns an empty string when no currency code has been stored.
        return context.getSharedPreferences(PREF_NAME, 0).contains("currency_decimal_code") ? context.getSharedPreferences(PREF_NAME, 0).getString("currency_decimal_code", "") : "";
    }

    public static int getLimit(Context context) {
        // Returns 30 when no limit has been stored.
        return context.getSharedPreferences(PREF_NAME, 0).contains("limit") ? context.getSharedPreferences(PREF_NAME, 0).getInt("limit", 30) : 30;
    }

}
