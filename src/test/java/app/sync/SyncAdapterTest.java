/*
 * End-to-end sync tests against the test server provided by TestApp. Helpers insert rows through
 * the content provider as the app's screens do, read back single local columns, rename a product
 * on the server and count matching server rows. The tests cover the start-up sync that uploads
 * before it fetches, a fetch-first sync that ends with a "synced" event, an upload the server
 * refuses and the next sync resends, and an unreachable server. Events arrive through the EventBus
 * subscriber into `events`, and freshServer runs after every test to unregister it and reset the
 * server.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.PeriodicSync;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.MaintenanceActivity;
import com.ixdato.calbebex.ui.NavigationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountAuthenticator;
import app.utils.AppUtils;
import core.network.ApiClient;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    static final String AUTHORITY = "com.koopsc.action.provider";

    /**
     * Filled by onEvent; tests poll it with waitFor rather than reading it once.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @After
    public void freshServer() {
        EventBus.getDefault().unregister(this);
        // Runs after every test, so server changes such as renamed products or maintenance mode do
        // not carry over to the next test.
        TestApp.resetServer();
    }

    static long insert(Uri uri, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Arguments alternate column and value. Every value is stored as its String.valueOf form,
        // so 12 becomes "12". An odd count throws when index i + 1 is read.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        // The new row's local _id comes from the last path segment of the returned URI.
        return ContentUris.parseId(TestApp.app().getContentResolver().insert(uri, values));
    }

    /** One column of the local row with that _id (null for NULL). */
    static String local(String table, long rowId, String column) {
        // Reads through the generic table-record URI, with the table named in the "tables" query
        // parameter and filtered on the local _id. The test fails if no such row exists.
        try (Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon()
                .appendQueryParameter("tables", table).build(), new String[]{column}, "_id = ?", new String[]{String.valueOf(rowId)}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    static String productName(int id) {
        try (Cursor cursor = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.PRODUCT_URI, new String[]{"name"}, "id = ?", new String[]{String.valueOf(id)}, null)) {
            // Looks up by server id, not local _id, and returns null when no product has that id.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** A change made on the server after the last sync (the server stamps rows in whole seconds). */
    static void renameProductOnTheServer(String name) throws InterruptedException {
        // Waiting into the next second puts the server's whole-second stamp after the marker of
        // the last fetch, so the next fetch sees the rename.
        TestApp.nextSecond();
        JsonObject product = new JsonObject();
        product.addProperty("id", 2);
        product.addProperty("name", name);
        // Product 2 is the row the tests later read back by name to know a fetch has been stored.
        TestApp.server().put("product", product);
    }

    static long unsyncedPayment(String description) {
        // No server id or utp is given, so the row counts as not yet on the server until a sync
        // answers for it.
        return insert(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, "account_id", 1, "payment_type_id", 1, "amount", 500,
                "date", "2026-12-20 00:00:00", "description", description, "status", 0, "mitp", "2026-12-20 10:00:00");
    }

    static long serverRows(String table, String column, String value) {
        long count = 0;
        for (JsonElement row : TestApp.server().rows(table)) {
            JsonElement cell = row.getAsJsonObject().get(column);
            // A missing or JSON-null cell never matches. Cells are compared by their string form,
            // so a numeric 1 matches "1".
            count += cell != null && value.equals(cell.getAsString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void atStartTheAppUploadsEveryUnsyncedRecordTakesTheAnswerThenFetchesTheChanges() throws Exception {
        TestApp.loggedIn();
        Context app = TestApp.app();
        Account account = AccountAuthenticator.getAccount(app);
        PeriodicSync daily = ContentResolver.getPeriodicSyncs(account, AUTHORITY).get(0);
        // The period is in seconds: 24 * 60 * 60 = 86400, one sync a day.
        assertEquals(24 * 60 * 60, daily.period);
        assertEquals(1, ContentResolver.getIsSyncable(account, AUTHORITY));
        assertTrue(ContentResolver.getSyncAutomatically(account, AUTHORITY));

        // What the user made while offline, as the app's screens store it.
        long order = insert(CALBEBEXContentProvider.ORDERTAB_URI, "date", "2026-12-20 10:00:00", "account_id", 1, "brand_id", 1, "order_status", "pending", "mitp", "2026-12-20 10:00:00");
        long orderLine = insert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, "m_order_id", order, "product_id", 1, "quantity", 12, "rate", 120, "tax", 5,
                "amount_with_tax", 1512, "unit_id", 1, "display_unit_id", 1, "display_quantity", 12, "display_rate", 120, "ledger_type", "sales", "status", 0, "mitp", "2026-12-20 10:00:00");
        long salesReturn = insert(CALBEBEXContentProvider.SALES_RETURN_URI, "date", "2026-12-20 10:05:00", "account_id", 1, "brand_id", 2, "sales_return_status", "pending", "mitp", "2026-12-20 10:05:00");
        insert(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, "_sales_return_id", salesReturn, "product_id", 4, "quantity", 2, "rate", 20,
                "unit_id", 1, "display_unit_id", 1, "display_quantity", 2, "display_rate", 20, "ledger_type", "sales", "status", 0, "mitp", "2026-12-20 10:05:00");
        long payment = unsyncedPayment("Cash at the counter");
        long complaint = insert(CALBEBEXContentProvider.COMPLAINT_URI, "account_id", 1, "date", "2026-12-20 00:00:00", "complaint_status", "open",
                "complaint_type_id", 1, "message", "The lid was cracked.", "mitp", "2026-12-20 10:10:00");
        // The attachment file has to exist on disk to be uploaded; its three bytes are checked on
        // the server further down.
        File photo = new File(ApiClient.getAppFolderPath(app, "Complaint Attachment") + "crack.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        long attachment = insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, "_complaint_id", complaint, "date", "2026-12-20 10:10:00",
                "name", "crack.png", "_url", photo.getPath(), "type", "png", "status", 0);
        long message = insert(CALBEBEXContentProvider.MESSAGE_URI, "message", "Please call me.", "date", "2026-12-20 10:15:00",
                "sender_type", "account", "sender_id", 1, "mitp", "2026-12-20 10:15:00");
        // The activity already has server id 3 but is marked edited, so it is sent as a change to
        // an existing server row.
        long call = insert(CALBEBEXContentProvider.ACTIVITY_URI, "id", 3, "module", "complaint", "module_id", 1, "activity_type_id", 6,
                "activity", "Call the customer about complaint :module_name", "done_status", 1, "is_edited", 1, "utp", "2026-12-09 15:00:00");
        // The server change is made before the start, so only the fetch that follows the upload
        // can bring it in.
        renameProductOnTheServer("Sunrise Green Tea 200g");

        TestApp.launch();
        TestApp.next(NavigationActivity.class);
        // The start-up request asks for local data to be uploaded before anything is fetched.
        assertTrue(ShadowContentResolver.getStatus(account, AUTHORITY).syncExtras.getBoolean("local_data_sync_first"));
        TestApp.runRequestedSync();

        // The renamed product arrives last, in the fetch, so once it is seen every upload answer
        // has been stored.
        TestApp.waitFor(() -> "Sunrise Green Tea 200g".equals(productName(2)));
        assertEquals("SO-4", local("ordertab", order, "serial_no"));
        // The order line takes the server id of its order in place of its local link.
        assertEquals("4", local("order_product", orderLine, "order_id"));
        // The order came back in the fetch that followed the upload, with what only the server fills in.
        assertEquals("Ravi Sales", local("ordertab", order, "owner_name"));
        assertEquals("SR-2", local("sales_return", salesReturn, "serial_no"));
        assertEquals("PC-2", local("payment_collection", payment, "serial_no"));
        assertEquals("CP-2", local("complaint", complaint, "serial_no"));
        // After upload the attachment's url is the file name the server keeps, not the local path.
        assertEquals("crack.png", local("complaint_attachment", attachment, "url"));
        assertEquals(3, TestApp.server().file("complaint", "crack.png").length);
        assertNotNull(local("message", message, "id"));
        assertEquals(1, serverRows("message", "message", "Please call me."));
        // The edited flag is cleared once the server holds the new done_status.
        assertEquals("0", local("activity", call, "is_edited"));
        assertEquals("1", TestApp.serverRow("activity", "id", 3).get("done_status").getAsString());
        boolean orderNotified = false;
        for (Notification shown : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // The order counts as notified when any notification's text contains its new serial
            // number.
            orderNotified |= String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("SO-4");
        }
        assertTrue(orderNotified);
    }

    @Test
    public void aFetchFirstSyncStoresTheChangesThenUploadsAndSaysSynced() throws Exception {
        TestApp.loggedIn();
        long payment = unsyncedPayment("Cheque 000124");
        renameProductOnTheServer("Sunrise Green Tea 150g");
        // Registered only after the setup inserts, so `events` holds only what this sync posts.
        EventBus.getDefault().register(this);

        // As a re-login of the same user asks (AccountLoginCallback).
        SyncAdapter.requestSyncNow(TestApp.app(), AppUtils.buildTableSyncJson(TestApp.app(), new String[]{"product"}).toString(), "all");
        TestApp.runRequestedSync();

        // "synced" can be posted before the upload's answer is stored, so the payment's serial
        // number is awaited separately.
        TestApp.waitFor(() -> events.contains("synced"));
        assertEquals("Sunrise Green Tea 150g", productName(2));
        TestApp.waitFor(() -> local("payment_collection", payment, "serial_no") != null);
        assertEquals("PC-2", local("payment_collection", payment, "serial_no"));
    }

    @Test
    public void anUploadTheServerRefusesLeavesTheRowsForTheNextSyncWhichSendsThemOnce() throws Exception {
        TestApp.loggedIn();
        long payment = unsyncedPayment("Cash, second visit");
        renameProductOnTheServer("Sunrise Green Tea 300g");
        AppUtils.requestSync(TestApp.app(), new String[]{"product"}, "all", true);

        // The server answers 503, which the app turns into the maintenance screen. The finally
        // block turns maintenance off again even if the assertion fails, so the retry below can
        // reach the server.
        TestApp.server().setMaintenance(503);
        try {
            TestApp.runRequestedSync();
            assertEquals(MaintenanceActivity.class.getName(), TestApp.nextIntent().getComponent().getClassName());
        } finally {
            TestApp.server().setMaintenance(0);
        }
        // The refused upload gave the payment no server id, so it stays unsynced for the next run.
        assertNull(local("payment_collection", payment, "id"));

        TestApp.runRequestedSync();
        TestApp.waitFor(() -> "Sunrise Green Tea 300g".equals(productName(2)));
        assertEquals("PC-2", local("payment_collection", payment, "serial_no"));
        // Exactly one server row shows that the retry sent the payment once, not twice.
        assertEquals(1, serverRows("payment_collection", "description", "Cash, second visit"));
    }

    @Test
    public void anUnreachableServerStillEndsTheSyncWithSynced() throws Exception {
        TestApp.loggedIn();
        EventBus.getDefault().register(this);
        String server = System.getProperty("calbebex.api_url");
        int closedPort;
        // Binding port 0 takes a free port. Closing the socket at once leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The API address is read from this system property. The finally block restores it so
        // later tests reach the test server again.
        System.setProperty("calbebex.api_url", "http://127.0.0.1:" + closedPort + "/server/public/common/");
        try {
            SyncAdapter.requestSyncNow(TestApp.app(), AppUtils.buildTableSyncJson(TestApp.app(), new String[]{"product"}).toString(), "all");
            TestApp.runRequestedSync();
            TestApp.waitFor(() -> events.contains("synced"));
        } finally {
            System.setProperty("calbebex.api_url", server);
        }
    }
}
