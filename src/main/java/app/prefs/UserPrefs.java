/*
 * Static accessors over a private-mode shared preferences file that holds the push id, a
 * price-group flag, a file tenant and the user's profile as JSON. setAccount writes the JSON
 * string, and each profile getter calls getProfile, which parses it with Gson. When no profile is
 * stored, each getter returns its own fallback value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.ixdato.calbebex.model.user.Profile;

public class UserPrefs {

    private static final String USER_PREF = "USER_PREF";

    public static void setGcmId(Context context, String gcmId) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREF, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gcm_id", gcmId);
        editor.commit();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(USER_PREF, 0);
    }

    public static void setPriceGroupChanged(Context context, boolean isChange) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREF, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_price_group_changed", isChange);
        editor.commit();
    }

    public static String getGstType(Context context) {
        Profile profile = getProfile(context);
        // Returns an empty string when no profile is stored.
        return profile != null ? profile.getGstType() : "";
    }

    public static void setAccount(Context context, String account) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREF, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("account", account);
        editor.commit();
    }

    public static int getAccountId(Context context) {
        Profile profile = getProfile(context);
        // Returns 0 when no profile is stored.
        return profile != null ? profile.getAccountId() : 0;
    }

    public static String getName(Context context) {
        Profile profile = getProfile(context);
        return profile != null ? profile.getName() : "";
    }

    public static Integer getPlaceOfSupplyId(Context context) {
        Profile profile = getProfile(context);
        if (profile != null) {
            return profile.getPlaceOfSupplyId();
        }
        // With no profile this returns -1, whereas getLevel returns 0; when a profile exists its
        // own value is returned unchanged.
        return -1;
    }

    public static String getAssignBrand(Context context) {
        Profile profile = getProfile(context);
        // An empty string covers both a missing profile and a missing brand.
        return profile != null && profile.getAssignBrand() != null ? profile.getAssignBrand() : "";
    }

    // the profile is stored as JSON under "account"
    public static Profile getProfile(Context context) {
        // A new Gson parse runs on every call, so each caller gets a fresh Profile object, and
        // changes made to it are not saved back.
        return context.getSharedPreferences(USER_PREF, 0).contains("account") ? new Gson().fromJson(context.getSharedPreferences(USER_PREF, 0).getString("account", ""), Profile.class) : null;
    }

    public static double getCreditLimit(Context context) {
        Profile profile = getProfile(context);
        // -1 marks either a missing profile or a profile without a credit limit.
        return profile != null && profile.getCreditLimit() != null ? profile.getCreditLimit() : -1;
    }

    public static Integer getLevel(Context context) {
        Profile profile = getProfile(context);
        if (profile != null) {
            return profile.getLevel();
        }
        // 0 is returned only when no profile exists; otherwise the stored level is returned as is.
        return 0;
    }

    public static double getOutstandingAmount(Context context) {
        Profile profile = getProfile(context);
        // Returns 0 when no profile is stored.
        return profile != null ? profile.getOutstandingAmount() : 0;
    }

    public static int getParentId(Context context) {
        Profile profile = getProfile(context);
        // Returns 0 when there is no profile or the profile has no parent.
        return profile != null && profile.getParent() != null ? profile.getParent() : 0;
    }

    public static String getParentName(Context context) {
        Profile profile = getProfile(context);
        // TextUtils.isEmpty covers null and empty names, so both give an empty string, as does a
        // missing profile.
        return profile != null && !TextUtils.isEmpty(profile.getParentName()) ? profile.getParentName() : "";
    }

    public static String getFileTenant(Context context) {
        return context.getSharedPreferences(USER_PREF, 0).getString("file_tenant", "");
    }

    public static String getGcmId(Context context) {
        // Returns null, not an empty string, when no push id has been stored.
        return context.getSharedPreferences(USER_PREF, 0).getString("gcm_id", null);
    }

}
