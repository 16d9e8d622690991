/*
 * OkHttp interceptor that rebuilds each request's URL with extra query parameters: a fixed source
 * tag, the default time zone ID, the app version name and the email and global user id read from
 * the account. When the constructor flag is set it also adds a device id. addQueryParameter
 * appends, so a name already on the URL is kept and added a second time rather than replaced. Only
 * the URL changes; method, headers and body come from the original request through newBuilder.
 */
package app.net;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.koopsc.action.R;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import core.network.ApiClient;
import app.account.AccountAuthenticator;
import app.permission.PermissionChecker;

public class QueryParamInterceptor implements Interceptor {

    public final Context context;
    /**
     * When true, a device_id parameter is added to each request; its value depends on the phone
     * state permission at the time of the request.
     */
    public final boolean includeDeviceId;


    public QueryParamInterceptor(Context context, boolean includeDeviceId) {
        this.context = context;
        this.includeDeviceId = includeDeviceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        HttpUrl originalHttpUrl = original.url();

        HttpUrl.Builder builder = originalHttpUrl.newBuilder();

        builder.addQueryParameter("request_from", "custAppAnd");
        builder.addQueryParameter("request_timezone", TimeZone.getDefault().getID());
        builder.addQueryParameter("app_version", ApiClient.getAppVersionName(context));
        builder.addQueryParameter("username", AccountAuthenticator.getUserData(context, "email"));
        builder.addQueryParameter("global_user_id", AccountAuthenticator.getUserData(context, "global_user_id"));

        if (includeDeviceId) {
            String deviceId;
            // without the phone state permission an empty device id is sent
            if (new PermissionChecker(context).hasDeniedPermission(Manifest.permission.READ_PHONE_STATE)) {
                // Shown on every request that needs a device id while the permission is denied, on
                // the main thread (requests run on OkHttp's threads).
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getString(R.string.string_help_text), Toast.LENGTH_SHORT).show());
                deviceId = "";
            } else {
                // Once the permission is granted, ANDROID_ID from secure settings is sent as the
                // device id.
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            builder.addQueryParameter("device_id", deviceId);
        }

        HttpUrl httpUrl = builder.build();

        Request.Builder requestBuilder = original.newBuilder()
                .url(httpUrl);

        Request newRequest = requestBuilder.build();

        return chain.proceed(newRequest);
    }

}
