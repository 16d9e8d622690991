package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.ui.OrderAllDetailsActivity;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aComplaintUpdateNamesTheComplaintAndOpensIt() {
        Context context = record(CALBEBEXContentProvider.COMPLAINT_URI, 12, "C-12");

        NotificationHelper.showComplaintNotification(context, activity(5, 12, ":module_name is :status", "{\"status\":\"resolved\"}"), false);

        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals("#C-12 is resolved", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shown.contentIntent.isImmutable());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ComplaintDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(12, tap.getIntExtra("id", 0));
        assertEquals("C-12", tap.getStringExtra("serial_no"));
    }

    @Test
    public void anOrderUpdateFillsItsOrderStatusAndOpensTheOrder() {
        Context context = record(CALBEBEXContentProvider.ORDERTAB_URI, 30, "O-30");

        NotificationHelper.showOrderNotification(context, activity(6, 30, ":module_name :order_status", "{\"order_status\":\"closed\"}"), false);

        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(6);
        assertEquals("#O-30 closed", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(OrderAllDetailsActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static Context record(Uri table, int id, String serialNo) {
        Robolectric.setupContentProvider(CALBEBEXContentProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("serial_no", serialNo);
        context.getContentResolver().insert(table, values);
        return context;
    }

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
