/*
 * Retrofit callback base that sends 200 responses to onSuccess and turns error status codes into
 * session actions. On a 401 it reads the stored refresh token from the first account of one
 * account type and asks the API for new tokens. It saves the new tokens in AccountManager and the
 * app settings, then sends a clone of the original call again with this same callback. The static
 * refreshing flag lets only one refresh run at a time, and 401s that arrive meanwhile go to
 * handleOtherError. Subclasses supply onSuccess, handleOtherError and onFailure.
 */
package app.net;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.ixdato.calbebex.model.user.User;

import app.prefs.AppSettings;
import app.utils.AppUtils;
import core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    public final Context context;
    public final Call<T> call;
    /**
     * Counts re-sends after a token refresh; the check in the refresh success branch allows one
     * re-send per callback instance.
     */
    public int retryCount;
    /**
     * Static, so every ApiCallback in the process shares it; it is set before the refresh request
     * and cleared in each branch that handles the refresh result.
     */
    public static boolean refreshing;

    public ApiCallback(Context context, Call<T> call) {
        retryCount = 0;
        this.context = context;
        this.call = call;
    }

    public abstract void onSuccess(T t);

    public abstract void handleOtherError(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        int code = response.code();

        if (response.isSuccessful()) {
            // Only 200 reaches onSuccess; other 2xx codes such as 204 end here without any call.
            if (response.code() == 200) {
                onSuccess(response.body());
            }
        } else {

            switch (code) {

                case 401:
                    // Refresh the access token once and retry the original call;
                    // while a refresh is already running the error goes to handleOtherError.
                    if (!refreshing) {
                        refreshing = true;

                        AccountManager am = AccountManager.get(context);

                        Account[] accounts = am.getAccountsByType("com.koopsc.action");

                        // With no account of this type there is no refresh token, so the session
                        // is ended on the server instead.
                        if (accounts.length > 0) {

                            final Account account = accounts[0];

                            String refreshToken = am.getUserData(account, "refresh_token");
                            String userId = am.getUserData(account, "user_id");
                            String username = am.getUserData(account, "email");
                            am.getUserData(account, "account_id");
                            String model = Build.MODEL;
                            String appVersion = ApiClient.getAppVersionName(context);
                            String appVersionCode = String.valueOf(23);

                            // The refresh uses its own plain Callback rather than an ApiCallback,
                            // so a 401 on the refresh request itself cannot start another refresh.
                            ApiClient.getApiService(context, true).loginWithRefreshToken(refreshToken, userId, username, "refresh_token", "1", "CLIENT_SECRET", model, appVersion, appVersionCode).
                                    enqueue(new Callback<User>() {
                                        @Override
                                        public void onResponse(Call<User> call, Response<User> response) {

                                            if (response.isSuccessful()) {
                                                if (response.code() == 200) {
                                                    User user = response.body();
                                                    // The new access token is stored both as user data
                                                    // and as the account's auth token, and the refresh
                                                    // token is replaced, so later requests and refreshes
                                                    // use the new pair.
                                                    am.setUserData(account, "authtoken", user.getAccessToken());
                                                    am.setAuthToken(account, "Full access", user.getAccessToken());
                                                    am.setUserData(account, "refresh_token", user.getRefreshToken());
                                                    AppSettings.setLatestVersion(context, user.getAppVersion());
                                                    AppSettings.setVersionDesc(context, user.getVersionDescription());
                                                    // Cleared before the re-send so a 401 on the re-sent
                                                    // call can start a new refresh. Example: first 401,
                                                    // refresh, retryCount 0 < 1 so re-send and
                                                    // retryCount becomes 1; a second 401 refreshes
                                                    // again, but 1 < 1 fails, so no third send.
                                                    refreshing = false;
                                                    if (retryCount++ < 1)
                                                        ApiCallback.this.call.clone().enqueue(ApiCallback.this);

                                                } else {
                                                    refreshing = false;
                                                    AppUtils.logoutOnServer(context, true);
                                                }
                                            } else {
                                                refreshing = false;
                                                AppUtils.logoutOnServer(context, true);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<User> call, Throwable t) {
                                            refreshing = false;
                                            AppUtils.logoutOnServer(context, true);
                                            t.getLocalizedMessage();
                                        }
                                    });
                        } else {
                            refreshing = false;
                            AppUtils.logoutOnServer(context, true);
                        }

                    } else {
                        // A 401 that arrives while another refresh is in flight is not re-sent.
                        handleOtherError(call, response);
                    }

                    break;

                // 402 has no break, so it falls through and is handled exactly like 403.
                case 402:

                case 403:
                    AppUtils.logoutAndExit(context);
                    break;
                case 400:
                    AppUtils.logoutOnServer(context, true);
                    break;

                case 503:
                    // 503 and 505 both pass the error body to storeForceUpdate and differ only in
                    // the boolean argument.
                    AppUtils.storeForceUpdate(context, response.errorBody(), true);
                    break;


                case 505:
                    AppUtils.storeForceUpdate(context, response.errorBody(), false);
                    break;

                case 406:
                    AppUtils.logoutAndExit(context);
                    break;

                default:
                    handleOtherError(call, response);
                    break;

            }
        }
    }

}
