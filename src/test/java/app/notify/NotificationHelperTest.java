/*
 * Calls each NotificationHelper entry point, reads the posted notification back from the shadow
 * NotificationManager by its id, then fires its content intent and inspects the activity that
 * would start. record inserts the row a notification refers to into the app's content provider, so
 * the helper can look up its serial number through the activity's module id. activity builds the
 * record that carries the notification id, the module id, the template text and the JSON detail.
 * The worked texts show how placeholders in a template are filled.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.ixdato.calbebex.ui.SalesReturnDetailActivity;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivity;
import com.ixdato.calbebex.ui.payment.PaymentCollectionDetailActivity;
import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aComplaintUpdateNamesTheComplaintAndOpensIt() {
        // Complaint row 12 with serial C-12. The activity's module id, 12, points at it.
        Context context = record(CALBEBEXContentProvider.COMPLAINT_URI, 12, "C-12");

        // The template ':module_name is :status' with detail status resolved becomes '#C-12 is
        // resolved'. :module_name turns into '#' plus the row's serial number, and :status is
        // taken from the detail JSON.
        NotificationHelper.showComplaintNotification(context, activity(5, 12, ":module_name is :status", "{\"status\":\"resolved\"}"), false);

        // Notifications are looked up by the activity's id, 5 here.
        Notification shown = shown(5);
        assertEquals("#C-12 is resolved", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = opened(shown);
        assertEquals(ComplaintDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(12, tap.getIntExtra("id", 0));
        assertEquals("C-12", tap.getStringExtra("serial_no"));
    }

    @Test
    public void anOrderUpdateFillsItsOrderStatusAndOpensTheOrder() {
        Context context = record(CALBEBEXContentProvider.ORDERTAB_URI, 30, "O-30");

        // :order_status is filled from the detail key of the same name, giving '#O-30 closed'.
        NotificationHelper.showOrderNotification(context, activity(6, 30, ":module_name :order_status", "{\"order_status\":\"closed\"}"), false);

        Notification shown = shown(6);
        assertEquals("#O-30 closed", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(OrderAllDetailsActivity.class.getName(), opened(shown).getComponent().getClassName());
    }

    @Test
    public void aNewPaymentCollectionOrSalesReturnIsAnnouncedAndOpensItsScreen() {
        Context context = record(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, 8, "PC-8");
        // record returns the same application context each time, so the first return value serves
        // both inserts.
        record(CALBEBEXContentProvider.SALES_RETURN_URI, 9, "SR-9");

        // With a null template and true as the last argument, the text is the fixed wording
        // checked below, with the serial number after '#'.
        NotificationHelper.showPaymentCollectionNotification(context, activity(7, 8, null, null), true);
        NotificationHelper.showSalesReturnNotification(context, activity(8, 9, null, null), true);

        assertEquals("Payment collection #PC-8 generated.", shown(7).extras.getString(Notification.EXTRA_TEXT));
        Intent payment = opened(shown(7));
        assertEquals(PaymentCollectionDetailActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(8, payment.getIntExtra("id", 0));
        assertEquals("Sales return #SR-9 booked successfully", shown(8).extras.getString(Notification.EXTRA_TEXT));
        Intent salesReturn = opened(shown(8));
        assertEquals(SalesReturnDetailActivity.class.getName(), salesReturn.getComponent().getClassName());
        assertEquals("SR-9", salesReturn.getStringExtra("serial_no"));
    }

    @Test
    public void eachNewsHasItsOwnNotificationThatOpensTheNews() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper's notificationId counter is read before posting. The two news items are
        // expected under the next two ids, so each news item gets its own notification instead of
        // replacing the last one.
        int first = NotificationHelper.notificationId + 1;

        NotificationHelper.showNewsNotification(context, "Holiday hours");
        NotificationHelper.showNewsNotification(context, "Year-end offer");

        // The news headline becomes the title, and the body is a fixed line.
        assertEquals("Holiday hours", shown(first).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have new news", shown(first + 1).extras.getString(Notification.EXTRA_TEXT));
        Intent news = opened(shown(first + 1));
        assertEquals(NavigationActivity.class.getName(), news.getComponent().getClassName());
        // The tap opens NavigationActivity on the news item through the navItemId extra.
        assertEquals(R.id.nav_news, news.getIntExtra("navItemId", 0));
    }

    private static Notification shown(int id) {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Taps the notification: the screen its pending intent starts. */
    private static Intent opened(Notification shown) {
        // Checked before sending, so a mutable pending intent fails the test even if it opens the
        // right screen.
        assertTrue(shown.contentIntent.isImmutable());
        try {
            shown.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled pending intent becomes a test failure, so the helper needs no checked
            // exception in its signature.
            throw new AssertionError(e);
        }
        // Sending the pending intent records the start on the application's shadow.
        // getNextStartedActivity takes that start off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Context record(Uri table, int id, String serialNo) {
        // The provider is set up before the insert so the resolver has a provider to take the row.
        Robolectric.setupContentProvider(CALBEBEXContentProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("serial_no", serialNo);
        context.getContentResolver().insert(table, values);
        return context;
    }

    /**
     * Builds the activity record the helpers take. Its id doubles as the notification id, moduleId
     * links to the recorded row, text is the template and detail is the JSON that fills it.
     */
    private static Activity activity(int id, int moduleId, String text, String detail) {
        Activity activity = new Activity();
        activity.setId(id);
        activity.setModuleId(moduleId);
        activity.setActivity(text);
        activity.setDetail(detail);
        activity.setDoneDate("2026-12-01 10:00:00");
        return activity;
    }
}
