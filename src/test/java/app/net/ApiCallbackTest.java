package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixdato.calbebex.model.firstsync.forceupdate.ForceUpdate;
import com.ixdato.calbebex.model.news.NewsResponse;
import com.ixdato.calbebex.model.user.User;
import com.ixdato.calbebex.ui.MaintenanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import server.StandInServer;
import testsupport.TestApp;

/** ApiCallback's answers to 401 and 503, on a call made as the screens make it. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private StandInServer server;
    private Application context;
    private AccountManager accountManager;
    private Account account;
    /**
     * Counts onSuccess calls from callNews. It is atomic because the callback runs on OkHttp's
     * thread while the test thread reads it.
     */
    private final AtomicInteger successes = new AtomicInteger();

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // ApiCallback.refreshing is static, so it is set back to false before each test instead of
        // carrying over from the previous one.
        ApiCallback.refreshing = false;

        // The login as LoginActivity makes it and stores it.
        User user = ApiClient.getApiService(context).login("customer@example.com", "secret123", "password", "1",
                "CLIENT_SECRET", Build.MODEL, ApiClient.getAppVersionName(context), "23", "fcm-token").execute().body();
        // Stored under the keys the tests read back later. authtoken is the entry each test checks
        // after its call.
        Bundle userData = new Bundle();
        userData.putString("authtoken", user.getAccessToken());
        userData.putString("refresh_token", user.getRefreshToken());
        userData.putString("token_type", user.getTokenType());
        userData.putString("email", "customer@example.com");
        userData.putString("user_id", String.valueOf(user.getProfile().getUserId()));
        account = new Account("customer@example.com", "com.koopsc.action");
        accountManager = AccountManager.get(context);
        // addAccountExplicitly stores the password and user data in one step, so the account holds
        // its tokens before any request is made.
        accountManager.addAccountExplicitly(account, "secret123", userData);
    }

    @After
    public void resetServer() {
        // Puts the server back, so expired or revoked tokens and maintenance mode do not reach the
        // next test.
        TestApp.resetServer();
    }

    /**
     * Sends one news request and blocks until answered is true. The condition differs per test
     * because a failed refresh or a maintenance answer never reaches onSuccess.
     */
    private void callNews(BooleanSupplier answered) {
        Call<NewsResponse> call = ApiClient.getApiService(context).getNewsHistory();
        call.enqueue(new ApiCallback<NewsResponse>(context, call) {
            @Override
            public void onSuccess(NewsResponse response) {
                successes.incrementAndGet();
            }

            @Override
            public void handleOtherError(Call<NewsResponse> call, Response<NewsResponse> response) {
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
            }
        });
        // Retrofit answers on OkHttp's thread here (on the main looper on a device).
        TestApp.waitFor(answered::getAsBoolean);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetriedOnce() throws Exception {
        // Read before expiry so the test can show afterwards that the stored token was replaced.
        String oldToken = accountManager.getUserData(account, "authtoken");
        server.expireTokens();

        // Waits for the first success. The equality with 1 below then shows that exactly one
        // success had arrived by that point.
        callNews(() -> successes.get() > 0);

        assertEquals(1, successes.get());
        // A changed authtoken shows the refreshed token was written back to the account.
        assertNotEquals(oldToken, accountManager.getUserData(account, "authtoken"));
    }

    @Test
    public void aFailedRefreshLogsOut() throws Exception {
        server.revokeTokens();

        // Logout is detected by the stored authtoken becoming the empty string, not by the account
        // being removed.
        callNews(() -> "".equals(accountManager.getUserData(account, "authtoken")));

        assertEquals(0, successes.get());
        assertEquals("", accountManager.getUserData(account, "authtoken"));
    }

    @Test
    public void maintenanceStoresTheServersMessage() throws Exception {
        // A 503 answer is what makes the callback take the maintenance path.
        server.setMaintenance(503);

        // The started activity is the signal to stop waiting. The stored message is read only
        // after it appears.
        callNews(() -> shadowOf(context).peekNextStartedActivity() != null);

        // The message is kept as ForceUpdate JSON under force_update in the MaintenancePreference
        // file. If nothing was stored, the empty default makes fromJson return null, and the next
        // line fails.
        ForceUpdate message = new Gson().fromJson(context.getSharedPreferences("MaintenancePreference", 0)
                .getString("force_update", ""), ForceUpdate.class);
        assertEquals("Under maintenance", message.getHeading());
        // Both the stored shutdown flag and the launched MaintenanceActivity are checked, not just
        // one of them.
        assertTrue(ApiClient.isMaintenanceShutdown(context));
        assertEquals(MaintenanceActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }
}
