/*
 * Tests of SyncDataHandler on its own. buildModulePayload gathers unsynced rows into a JSON object
 * keyed by module, with order lines nested under their order and edited activities always
 * included. buildAttachmentParts, called on the same handler after the payload is built, maps
 * multipart part names to files that still exist. applyServerResponse writes server ids back into
 * local rows. Row helpers are shared from SyncAdapterTest.
 */
package app.sync;

import static app.sync.SyncAdapterTest.insert;
import static app.sync.SyncAdapterTest.local;
import static app.sync.SyncAdapterTest.unsyncedPayment;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.reponse.InsertedServerResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import core.network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class SyncDataHandlerTest {

    /**
     * Robolectric gives each test a fresh application, so every test starts on an empty database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Set<String> keys(JSONObject object) {
        // A TreeSet makes the comparison independent of the order of the JSON keys.
        Set<String> keys = new TreeSet<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    private static String file(String folder, String name) throws Exception {
        File file = new File(folder + name);
        // One byte is enough for the file to exist on disk.
        Files.write(file.toPath(), new byte[]{1});
        return file.getPath();
    }

    @Test
    public void aModulesPayloadHoldsOnlyItsUnsyncedRowsAndAlwaysTheEditedActivities() throws Exception {
        // On an empty database even "all" yields an empty object.
        assertEquals(0, new SyncDataHandler(context).buildModulePayload("all").length());
        // This order has a server id and utp, so it is already synced and must not appear in the
        // payload.
        insert(CALBEBEXContentProvider.ORDERTAB_URI, "id", 1, "date", "2026-12-10 10:15:00", "utp", "2026-12-10 10:15:00");
        long order = insert(CALBEBEXContentProvider.ORDERTAB_URI, "date", "2026-12-20 10:00:00", "mitp", "2026-12-20 10:00:00");
        insert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, "m_order_id", order, "product_id", 1, "quantity", 3, "mitp", "2026-12-20 10:00:00");
        unsyncedPayment("Cash");
        insert(CALBEBEXContentProvider.ACTIVITY_URI, "id", 3, "module", "complaint", "done_status", 1, "is_edited", 1);
        // An activity that is not edited is left out, whatever its module.
        insert(CALBEBEXContentProvider.ACTIVITY_URI, "id", 4, "module", "order", "done_status", 0, "is_edited", 0);

        JSONObject payload = new SyncDataHandler(context).buildModulePayload("order");

        // Asking for "order" leaves out the payment, yet edited activities are still added.
        assertEquals(Set.of("activity", "order"), keys(payload));
        JSONArray orders = payload.getJSONArray("order");
        assertEquals(1, orders.length());
        assertEquals(order, orders.getJSONObject(0).getLong("_id"));
        // A column never set is sent as an empty string rather than left out.
        assertEquals("", orders.getJSONObject(0).getString("brand_id"));
        // The quantity was stored as the text "3" but comes back as the number 3.0.
        assertEquals(3.0, orders.getJSONObject(0).getJSONArray("order_product").getJSONObject(0).getDouble("quantity"), 0);
        assertEquals(1, payload.getJSONArray("activity").length());
        assertEquals("3", payload.getJSONArray("activity").getJSONObject(0).getString("id"));
        assertEquals(Set.of("activity", "order", "payment_collection"), keys(new SyncDataHandler(context).buildModulePayload("all")));
    }

    @Test
    public void everyLocalFileThatStillExistsIsAPartNamedAsItsRecordSendsIt() throws Exception {
        String complaints = ApiClient.getAppFolderPath(context, "Complaint Attachment");
        long complaint = insert(CALBEBEXContentProvider.COMPLAINT_URI, "date", "2026-12-20 00:00:00", "message", "Torn", "mitp", "2026-12-20 10:00:00");
        insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, "_complaint_id", complaint, "name", "torn.png", "_url", file(complaints, "torn.png"), "status", 0);
        // This file is never written, so its record yields no part.
        insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, "_complaint_id", complaint, "name", "gone.png", "_url", complaints + "gone.png", "status", 0);
        file(ApiClient.getAppFolderPath(context, "Message Attachment"), "terms.pdf");
        insert(CALBEBEXContentProvider.MESSAGE_URI, "message", "", "_attachment_url", "terms.pdf", "attachment_name", "terms.pdf", "mitp", "2026-12-20 10:00:00");
        long payment = unsyncedPayment("Cheque");
        insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, "m_reference_id", payment, "attribute_id", 2, "value", "cheque.jpg",
                "_url", file(ApiClient.getAppFolderPath(context, "Attribute"), "cheque.jpg"));

        SyncDataHandler handler = new SyncDataHandler(context);
        // The parts come from the same handler after the payload has been built, which is the
        // order of calls the test keeps.
        handler.buildModulePayload("all");

        // Each key closes the part name's quote and appends a filename, so the part header carries
        // the file's name. Only the three files that exist appear.
        assertEquals(Set.of("attachment_url[torn.png]\"; filename=\"torn.png", "attachment_url[terms.pdf]\"; filename=\"terms.pdf",
                "attachment_url[cheque.jpg]\"; filename=\"cheque.jpg"), handler.buildAttachmentParts().keySet());
    }

    @Test
    public void answeredAttributeValuesTakeTheServerIdsAndKeepTheirValueWhenTheAnswerHasNone() {
        // A local attribute value with no server id yet.
        long value = insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, "m_reference_id", 1, "attribute_id", 1, "value", "Leave at the gate");
        // The answer matches the value by its local _id, assigns server id 40 and reference 9, and
        // sends an empty value.
        InsertedServerResponse answer = new Gson().fromJson("{\"result\":\"success\",\"data\":{\"order\":[{\"_id\":1,\"id\":9,\"serial_no\":\"SO-9\","
                + "\"order_product\":[],\"attribute\":[{\"_id\":" + value + ",\"id\":40,\"reference_id\":9,\"utp\":\"2026-12-20 10:00:00\",\"value\":\"\"}]}]}}",
                InsertedServerResponse.class);

        new SyncDataHandler(context).applyServerResponse(answer);

        assertEquals("40", local("attribute_value", value, "id"));
        assertEquals("9", local("attribute_value", value, "reference_id"));
        // The empty value in the answer does not overwrite the text stored locally.
        assertEquals("Leave at the gate", local("attribute_value", value, "value"));
    }
}
