package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.account.AccountAuthenticator;
import app.sync.SyncService;

import com.ixdato.calbebex.ui.FirstSyncActivity;
import com.ixdato.calbebex.ui.LoginActivity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import server.StandInServer;

/**
 * What the UI tests share: the stand-in server, the app pointed at it, waiting for the app's
 * background work, following the screens the app starts, and bringing the app to "logged in and
 * first sync done" through its own screens.
 *
 * <ul>
 * <li>{@link #server()} starts server.StandInServer once per test JVM (on a free loopback port)
 * and sets the system properties calbebex.api_url / calbebex.upload_url that ApiClient reads.
 * Every helper below calls it, so a test only calls it itself to reach the server's state
 * (rows, put, setMaintenance, expireTokens...). The server's state lives as long as the JVM: a
 * test that changes the server's data calls {@link #resetServer()} in an @After method, and one
 * that turns on maintenance turns it off again in a finally block.</li>
 * <li>{@link #waitFor(Callable)} runs Robolectric's paused main looper and lets the real
 * background threads (OkHttp calls, AsyncTasks, the login thread) work until the condition
 * holds; it fails the test after ten seconds. {@link #settle()} does the same for a fixed
 * short time, for "nothing more happens" checks.</li>
 * <li>{@link #nextIntent()} waits for the next activity the app starts and returns its intent;
 * {@link #next(Class)} also checks its class and builds it (create, start, resume, visible) with
 * the app's own intent, as the system would. {@link #launch()} starts the manifest's launcher
 * activity the same way.</li>
 * <li>{@link #logIn(LoginActivity, String, String)} types the credentials and taps the login
 * button; {@link #loggedIn()} goes launcher, splash, login with the seed customer (permissions
 * granted as the user would in PermissionsActivity), first sync, and returns the main screen.</li>
 * <li>{@link #alert()} is the alert dialog showing last (a button's listener runs once the looper
 * runs: settle() after the click).</li>
 * <li>{@link #runRequestedSync()} runs the sync the app asked for last.</li>
 * <li>{@link #open(NavigationActivity, int)} taps a drawer item and returns the screen it shows;
 * {@link #tab(FragmentActivity, ViewPager, Class)} returns a detail screen's tab once its pager
 * has made it ({@link #layOut(Activity)} lays a screen out as a frame would).</li>
 * <li>{@link #serverRow(String, Object...)} finds a row of the server's table;
 * {@link #nextSecond()} waits for the server's next time stamp.</li>
 * </ul>
 * The first sync asks AccountManager.getAuthTokenByFeatures, which Robolectric lacks:
 * {@link AccountManagerShadow} is named in src/test/resources/robolectric.properties
 * (shadows=testsupport.AccountManagerShadow).
 */
public final class TestApp {

    /** The seed customer of stubs/server/seed.json. */
    public static final String EMAIL = "customer@example.com";
    public static final String PASSWORD = "secret123";

    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static StandInServer server;

    private TestApp() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("calbebex.api_url", server.apiUrl());
            System.setProperty("calbebex.upload_url", server.uploadUrl());
        }
        return server;
    }

    /** A fresh server with the seed data, for tests that changed the server's data (call it in @After). */
    public static synchronized void resetServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        server();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and the app's background work until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app work for a short while (for checks that nothing else happens). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app finish its background work (OkHttp calls, loaders) and deliver the results, up
     * to ten seconds: until no thread has been in such work for a while.
     */
    static void finishBackgroundWork() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        try {
            while (quiet < 5 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                quiet = backgroundWorkRunning() ? 0 : quiet + 1;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean backgroundWorkRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("okhttp3.RealCall") || frame.getClassName().startsWith("androidx.loader.content.ModernAsyncTask")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The server stamps rows in whole seconds: after this, a change made now comes after the last sync's stamp. */
    public static void nextSecond() throws InterruptedException {
        Thread.sleep(1000);
    }

    /**
     * The last (newest) row of the server's table whose fields hold the given values, given as
     * field, value, field, value...; null when none does.
     */
    public static JsonObject serverRow(String table, Object... fieldsAndValues) {
        JsonObject found = null;
        for (JsonElement row : server().rows(table)) {
            JsonObject candidate = row.getAsJsonObject();
            boolean matches = true;
            for (int i = 0; i < fieldsAndValues.length && matches; i += 2) {
                JsonElement cell = candidate.get((String) fieldsAndValues[i]);
                matches = cell != null && !cell.isJsonNull() && String.valueOf(fieldsAndValues[i + 1]).equals(cell.getAsString());
            }
            if (matches) {
                found = candidate;
            }
        }
        return found;
    }

    /** Measures and lays out the screen, as a frame would, so pagers and lists make their pages and rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** Waits for the screen's pager, lays the screen out so the pager makes its tabs, and returns the tab of the given type. */
    public static <T extends Fragment> T tab(FragmentActivity activity, ViewPager pager, Class<T> type) {
        waitFor(() -> pager.getAdapter() != null);
        layOut(activity);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** Taps the drawer item and returns the screen it puts in the main screen's container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(NavigationActivity main, int itemId) {
        main.binding.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Opens the list and, while its server answer is held back, leaves it for another drawer item;
     * then lets the answer arrive. The stand-in server answers under its own lock, so holding the
     * lock keeps the answer back until the list is gone.
     */
    public static <T extends Fragment> void leaveWhileFetching(NavigationActivity main, int listItem, Predicate<T> fetching, int nextItem) {
        synchronized (server()) {
            T list = open(main, listItem);
            waitFor(() -> fetching.test(list));
            open(main, nextItem);
            assertFalse(list.isAdded());
        }
        settle();
    }

    /** The last alert dialog the app put up that is still showing (progress dialogs are skipped). */
    public static AlertDialog alert() {
        AlertDialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent nextIntent() {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the app starts an activity, checks it is the given one and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent started = nextIntent();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Starts the activity the manifest names as the launcher, as the home screen would. */
    public static Activity launch() throws Exception {
        server();
        // The system creates Picasso's content provider (merged in from its library) as the
        // process starts, and Picasso.get() reads the context it keeps; Robolectric creates
        // providers only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
        clearFileProviderRoots();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launcher);
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /**
     * A new process starts with no FileProvider roots; this JVM keeps those of the earlier tests,
     * whose storage folders Robolectric has replaced.
     */
    public static void clearFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Types the credentials and taps login. */
    public static void logIn(LoginActivity login, String email, String password) {
        login.binding.emailEditText.setText(email);
        login.binding.passwordEditText.setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Permissions granted as the user would in PermissionsActivity, then launcher and splash: the login screen. */
    public static LoginActivity loginScreen() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        launch();
        return next(LoginActivity.class);
    }

    /** Launcher, login with the seed customer and first sync: the main screen as the user sees it. */
    public static NavigationActivity loggedIn() throws Exception {
        logIn(loginScreen(), EMAIL, PASSWORD);
        next(FirstSyncActivity.class);
        return next(NavigationActivity.class);
    }

    /**
     * Runs the sync the app requested last as the system's sync manager does: binds SyncService,
     * and starts the adapter through its binder, as the system, with the request's extras.
     */
    public static void runRequestedSync() throws Exception {
        Account account = AccountAuthenticator.getAccount(app());
        Bundle extras = ShadowContentResolver.getStatus(account, "com.koopsc.action.provider").syncExtras;
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class).onBind(new Intent("android.content.SyncAdapter")));
        SyncResult[] finished = new SyncResult[1];
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished[0] = result;
            }
        }, "com.koopsc.action.provider", account, extras);
        waitFor(() -> finished[0] != null);
    }
}
