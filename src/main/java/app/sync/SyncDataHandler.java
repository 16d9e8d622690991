/*
 * Moves pending local records from the app's content provider into a sync request, and writes the
 * server's answer back. The getUnsynced* readers and getEditedActivities turn pending rows, with
 * their product, attachment and attribute child rows, into JSON arrays. While reading, they fill
 * the shared attachmentFiles map with local files to upload. buildModulePayload runs those readers
 * for one module or for all of them, and buildAttachmentParts only converts what the map already
 * holds, so it belongs after the payload is built. applyServerResponse writes the returned ids and
 * utp values back by local _id, so those rows stop matching the readers' selections on the next
 * pass.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.notify.NotificationHelper;

import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.reponse.InsertedServerResponse;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps one Context and one attachment map, so files queued while building a payload
 * are still there when buildAttachmentParts runs on the same instance.
 */
public class SyncDataHandler {

    /**
     * Every query, update and notifyChange below goes through this context, and it is also passed
     * to NotificationHelper and ApiClient, so it must be non-null before any method is called.
     */
    public Context context;
    // Local file path -> attachment name, collected while building the payload
    public HashMap<String, String> attachmentFiles;

    /**
     * Starts with an empty attachment map. Nothing in this class removes entries, so files queued
     * by one payload build remain in the map for later builds on the same instance.
     */
    public SyncDataHandler(Context context) {
        this.context = context;
        this.attachmentFiles = new HashMap<>();
    }

    /**
     * Method to get Edited activity
     *
     * @return - JSONArray
     */
    public final JSONArray getEditedActivities() {
        JSONArray jsonArray = new JSONArray();
        Cursor activityQuery = null;
        Uri queryUri = CALBEBEXContentProvider.ACTIVITY_URI;
        // Activities are selected by the is_edited flag, not by id IS NULL as the other readers
        // do, so rows that already carry an id are still sent. applyServerResponse sets the flag
        // back to 0 for each activity the server returns.
        activityQuery = context.getContentResolver().query(queryUri, null, "is_edited = 1", null, null);

        // A null cursor yields an empty array, which buildModulePayload treats as nothing to send
        // for activities.
        if (activityQuery != null) {
            try {
                while (activityQuery.moveToNext()) {
                    JSONObject activityObj = new JSONObject();
                    // The local _id is what applyServerResponse later matches through getmId when
                    // it writes the server's answer back to this row.
                    activityObj.put("_id", activityQuery.getInt(activityQuery.getColumnIndex("_id")));
                    // Every column here follows one pattern: SQL NULL becomes the empty string, so
                    // each activity object carries all keys and the server never receives JSON
                    // null from this reader.
                    activityObj.put("id", activityQuery.isNull(activityQuery.getColumnIndex("id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("id")));
                    // _module_id and module_id, like the _reference_id and reference_id pair
                    // below, are read as separate columns and sent side by side; neither is
                    // derived from the other here.
                    activityObj.put("module", activityQuery.isNull(activityQuery.getColumnIndex("module")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("module")));
                    activityObj.put("_module_id", activityQuery.isNull(activityQuery.getColumnIndex("_module_id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("_module_id")));
                    activityObj.put("module_id", activityQuery.isNull(activityQuery.getColumnIndex("module_id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("module_id")));
                    activityObj.put("reference", activityQuery.isNull(activityQuery.getColumnIndex("reference")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("reference")));
                    activityObj.put("_reference_id", activityQuery.isNull(activityQuery.getColumnIndex("_reference_id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("_reference_id")));
                    activityObj.put("reference_id", activityQuery.isNull(activityQuery.getColumnIndex("reference_id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("reference_id")));
                    activityObj.put("activity_type_id", activityQuery.isNull(activityQuery.getColumnIndex("activity_type_id")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("activity_type_id")));
                    activityObj.put("activity", activityQuery.isNull(activityQuery.getColumnIndex("activity")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("activity")));
                    activityObj.put("due_date", activityQuery.isNull(activityQuery.getColumnIndex("due_date")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("due_date")));
                    activityObj.put("alert", activityQuery.isNull(activityQuery.getColumnIndex("alert")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("alert")));
                    activityObj.put("assigned_to", activityQuery.isNull(activityQuery.getColumnIndex("assigned_to")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("assigned_to")));
                    activityObj.put("created_by", activityQuery.isNull(activityQuery.getColumnIndex("created_by")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("created_by")));
                    activityObj.put("note", activityQuery.isNull(activityQuery.getColumnIndex("note")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("note")));
                    activityObj.put("detail", activityQuery.isNull(activityQuery.getColumnIndex("detail")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("detail")));
                    activityObj.put("done_status", activityQuery.isNull(activityQuery.getColumnIndex("done_status")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("done_status")));
                    activityObj.put("done_date", activityQuery.isNull(activityQuery.getColumnIndex("done_date")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("done_date")));
                    activityObj.put("done_by", activityQuery.isNull(activityQuery.getColumnIndex("done_by")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("done_by")));
                    activityObj.put("status", activityQuery.isNull(activityQuery.getColumnIndex("status")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("status")));
                    activityObj.put("utp", activityQuery.isNull(activityQuery.getColumnIndex("utp")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("utp")));
                    activityObj.put("module_mitp", activityQuery.isNull(activityQuery.getColumnIndex("module_mitp")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("module_mitp")));
                    activityObj.put("reference_mitp", activityQuery.isNull(activityQuery.getColumnIndex("reference_mitp")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("reference_mitp")));
                    activityObj.put("mitp", activityQuery.isNull(activityQuery.getColumnIndex("mitp")) ? "" : activityQuery.getString(activityQuery.getColumnIndex("mitp")));
                    jsonArray.put(activityObj);
                }
                activityQuery.close();
            } catch (JSONException e) {
                // A JSONException stops the loop, and the activities already added stay in the
                // returned array.
                e.getLocalizedMessage();
            }
        }
        return jsonArray;
    }

    /**
     * Attach all files which are not synced
     *
     * @return HashMap<String, RequestBody>
     */
    public HashMap<String, RequestBody> buildAttachmentParts() {
        // Turns every queued local path that still exists on disk into a request body. Paths whose
        // file is gone are dropped without error, so the result can be smaller than
        // attachmentFiles.
        HashMap<String, RequestBody> fileMap = new HashMap<>();
        // Each entry maps a local file path to the name the upload part should carry; the readers
        // fill it, and this method only reads it.
        for (Map.Entry<String, String> files : attachmentFiles.entrySet()) {
            File file = new File(files.getKey());
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                // The key embeds a closing quote and a filename parameter so that, placed inside
                // name="..." of a multipart Content-Disposition header, it reads
                // name="attachment_url[x]"; filename="x". For a queued name photo.jpg the part is
                // attachment_url[photo.jpg] with filename photo.jpg. Two paths queued under the
                // same name collapse to one key, and only one of the files survives.
                fileMap.put("attachment_url[" + files.getValue() + "]\"; filename=\"" + files.getValue(), requestBody);
            }
        }
        return fileMap;
    }

    /**
     * Method to get Unsynced Complaints
     *
     * @return - JSONArray
     */
    public final JSONArray getUnsyncedComplaints() {
        Cursor complaintQuery = null;
        JSONArray jsonArray = new JSONArray();
        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "complaint");
        // Complaints are read through the generic TABLE_RECORD_URI with the table named in the
        // tables query parameter. The id IS NULL AND utp IS NULL selection keeps only rows that
        // applyServerResponse has not yet stamped with a server id and utp.
        complaintQuery = context.getContentResolver().query(builder.build(), null, "id IS NULL AND utp IS NULL ", null, null);

        if (complaintQuery != null) {
            try {
                while (complaintQuery.moveToNext()) {
                    // The local _id is kept because it is the only key linking this complaint to
                    // its attachment and attribute rows, which are queried next.
                    int complaintID = complaintQuery.getInt(complaintQuery.getColumnIndex("_id"));

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("_id", complaintID);
                    // The ternary mixes a String and an int, so account_id is boxed: a number when
                    // set, the empty string when NULL. The server therefore sees two JSON types
                    // for this key, and the same holds for complaint_type_id and created_by.
                    jsonObject.put("account_id", complaintQuery.isNull(complaintQuery.getColumnIndex("account_id")) ? "" : complaintQuery.getInt(complaintQuery.getColumnIndex("account_id")));
                    jsonObject.put("date", complaintQuery.isNull(complaintQuery.getColumnIndex("date")) ? "" : complaintQuery.getString(complaintQuery.getColumnIndex("date")));
                    jsonObject.put("complaint_status", complaintQuery.isNull(complaintQuery.getColumnIndex("complaint_status")) ? "" : complaintQuery.getString(complaintQuery.getColumnIndex("complaint_status")));
                    jsonObject.put("complaint_type_id", complaintQuery.isNull(complaintQuery.getColumnIndex("complaint_type_id")) ? "" : complaintQuery.getInt(complaintQuery.getColumnIndex("complaint_type_id")));
                    jsonObject.put("message", complaintQuery.isNull(complaintQuery.getColumnIndex("message")) ? "" : complaintQuery.getString(complaintQuery.getColumnIndex("message")));
                    jsonObject.put("owner", complaintQuery.isNull(complaintQuery.getColumnIndex("owner")) ? "" : complaintQuery.getString(complaintQuery.getColumnIndex("owner")));
                    jsonObject.put("created_by", complaintQuery.isNull(complaintQuery.getColumnIndex("created_by")) ? "" : complaintQuery.getInt(complaintQuery.getColumnIndex("created_by")));
                    jsonObject.put("mitp", complaintQuery.getString(complaintQuery.getColumnIndex("mitp")));

                    //Get Complaint Attachment
                    Cursor complaintAttachmentCursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, null, "id IS NULL AND _complaint_id = ? ",
                            new String[]{String.valueOf(complaintID)}, null);
                    // Only attachments without an id are sent, matched to the parent by the local
                    // _complaint_id. If the cursor is null, the complaint_attachment key is left
                    // out rather than sent as an empty array.
                    if (complaintAttachmentCursor != null) {
                        // A fresh array is built per complaint, so attachments never mix across
                        // parents.
                        JSONArray cAttachmentJSONArray = new JSONArray();
                        while (complaintAttachmentCursor.moveToNext()) {
                            JSONObject jsonObjectCA = new JSONObject();
                            jsonObjectCA.put("_id", complaintAttachmentCursor.getInt(complaintAttachmentCursor.getColumnIndex("_id")));
                            jsonObjectCA.put("_complaint_id", complaintAttachmentCursor.getInt(complaintAttachmentCursor.getColumnIndex("_complaint_id")));
                            jsonObjectCA.put("date", complaintAttachmentCursor.getString(complaintAttachmentCursor.getColumnIndex("date")));
                            jsonObjectCA.put("name", complaintAttachmentCursor.getString(complaintAttachmentCursor.getColumnIndex("name")));
                            jsonObjectCA.put("status", complaintAttachmentCursor.getInt(complaintAttachmentCursor.getColumnIndex("status")));
                            // _url is the local file path and becomes the attachmentFiles key,
                            // while name becomes the part name used by buildAttachmentParts; _url
                            // itself is not written into the JSON.
                            String url = complaintAttachmentCursor.getString(complaintAttachmentCursor.getColumnIndex("_url"));
                            String name = complaintAttachmentCursor.getString(complaintAttachmentCursor.getColumnIndex("name"));
                            cAttachmentJSONArray.put(jsonObjectCA);
                            // Attachments with no local path are still listed in the JSON but add
                            // no file part. Example: rows (_url "/x/a.jpg", name "a.jpg") and
                            // (_url NULL, name "b.jpg") give two JSON objects but only one map
                            // entry, "/x/a.jpg" -> "a.jpg".
                            if (!TextUtils.isEmpty(url))
                                attachmentFiles.put(url, name);
                        }
                        jsonObject.put("complaint_attachment", cAttachmentJSONArray);
                        complaintAttachmentCursor.close();
                    }

                    //Get Complaint Attribute
                    Cursor attributeCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ATTRIBUTE_URI, null, "id IS NULL AND m_reference_id = ? ",
                            new String[]{String.valueOf(complaintID)}, null);
                    // Attributes are matched on m_reference_id equal to the complaint's local _id.
                    // This selection has no utp test, unlike the order and sales-return attribute
                    // queries.
                    if (attributeCursor != null) {
                        JSONArray attributes = new JSONArray();
                        while (attributeCursor.moveToNext()) {
                            JSONObject jsonObjectA = new JSONObject();
                            jsonObjectA.put("_id", attributeCursor.getInt(attributeCursor.getColumnIndex("_id")));
                            jsonObjectA.put("attribute_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_id")));
                            // NULL fields become the empty string, so the value read back for the
                            // part name below is an empty string rather than missing when the
                            // column is NULL.
                            jsonObjectA.put("attribute_option_id", attributeCursor.isNull(attributeCursor.getColumnIndex("attribute_option_id")) ? "" : attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_option_id")));
                            jsonObjectA.put("foreign_id", attributeCursor.isNull(attributeCursor.getColumnIndex("foreign_id")) ? "" : attributeCursor.getInt(attributeCursor.getColumnIndex("foreign_id")));
                            jsonObjectA.put("value", attributeCursor.isNull(attributeCursor.getColumnIndex("value")) ? "" : attributeCursor.getString(attributeCursor.getColumnIndex("value")));
                            jsonObjectA.put("date_value", attributeCursor.isNull(attributeCursor.getColumnIndex("date_value")) ? "" : attributeCursor.getString(attributeCursor.getColumnIndex("date_value")));
                            String attachment = attributeCursor.getString(attributeCursor.getColumnIndex("_url"));
                            attributes.put(jsonObjectA);
                            // For attributes holding a file, the part name is the attribute's
                            // value column, since attributes have no separate name column. A row
                            // whose value is NULL queues its file under the empty string.
                            if (!TextUtils.isEmpty(attachment))
                                attachmentFiles.put(attachment, jsonObjectA.getString("value"));
                        }
                        // As with attachments, a null cursor leaves the attribute key out of this
                        // complaint's object.
                        jsonObject.put("attribute", attributes);
                        attributeCursor.close();
                    }
                    // The complaint is appended only after both child queries, so a JSONException
                    // in any child row drops this complaint and every later one, while earlier
                    // ones are returned.
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } finally {
                // The finally closes the parent cursor whether the loop ends normally or through a
                // JSONException; child cursors are closed right after their rows are read.
                complaintQuery.close();
            }
        }
        return jsonArray;
    }

    /**
     * Method to get Unsynced Messages
     *
     * @return - JSONArray
     */
    public final JSONArray getUnsyncedMessages() {
        Cursor msgCursor = null;
        // Messages use the same not-yet-stamped selection as complaints but query MESSAGE_URI
        // directly, with no child tables.
        String whereClause = "id IS NULL AND utp IS NULL ";
        Uri queryUri = CALBEBEXContentProvider.MESSAGE_URI;
        msgCursor = context.getContentResolver().query(queryUri, null, whereClause, null, null);
        JSONArray msgJsonArray = new JSONArray();
        if (msgCursor != null) {
            try {
                while (msgCursor.moveToNext()) {
                    // The attachment column is read first so one value can both go into the JSON
                    // and decide whether a file is queued. NULL becomes the empty string, which
                    // queues nothing.
                    String url = msgCursor.isNull(msgCursor.getColumnIndex("_attachment_url")) ? "" : msgCursor.getString(msgCursor.getColumnIndex("_attachment_url"));
                    JSONObject msgObj = new JSONObject();
                    msgObj.put("_id", msgCursor.getInt(msgCursor.getColumnIndex("_id")));
                    msgObj.put("message", msgCursor.isNull(msgCursor.getColumnIndex("message")) ? "" : msgCursor.getString(msgCursor.getColumnIndex("message")));
                    msgObj.put("date", msgCursor.getString(msgCursor.getColumnIndex("date")));
                    msgObj.put("sender_type", msgCursor.getString(msgCursor.getColumnIndex("sender_type")));
                    msgObj.put("sender_id", msgCursor.getInt(msgCursor.getColumnIndex("sender_id")));
                    msgObj.put("_attachment_url", url);
                    msgObj.put("attachment_name", msgCursor.isNull(msgCursor.getColumnIndex("attachment_name")) ? "" : msgCursor.getString(msgCursor.getColumnIndex("attachment_name")));
                    msgObj.put("mitp", msgCursor.getString(msgCursor.getColumnIndex("mitp")));
                    msgJsonArray.put(msgObj);
                    if (!TextUtils.isEmpty(url)) {
                        // For messages the stored value is a file name relative to the "Message
                        // Attachment" folder. The map key is that folder path joined by plain
                        // concatenation, and the part name is the stored value itself. Example:
                        // "note.pdf" is queued as folder path + "note.pdf" -> "note.pdf".
                        attachmentFiles.put(ApiClient.getAppFolderPath(context, "Message Attachment") + url, url);
                    }
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } finally {
                // Closed in finally, so the cursor is released even when a JSONException ends the
                // loop early.
                msgCursor.close();
            }
        }
        return msgJsonArray;
    }

    /**
     * Method to get Unsynced Orders
     *
     * @return - JSONArray
     */
    public final JSONArray getUnsyncedOrders() {
        // orderProductCursor is declared outside the loop and reassigned for each order, and it is
        // closed once that order's products have been read.
        Cursor orderCursor = null, orderProductCursor = null;
        String whereClause = "id IS NULL AND utp IS NULL";
        JSONArray orderJsonArray = new JSONArray();
        // Orders come from the dedicated NOT_SYNC_ORDER_URI, yet the same id IS NULL AND utp IS
        // NULL selection is applied on top of it.
        orderCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ORDER_URI, null, whereClause, null, null);
        if (orderCursor != null) {
            try {
                while (orderCursor.moveToNext()) {
                    JSONObject orderObj = new JSONObject();
                    // The local _id keys both child queries below: m_order_id for products and
                    // m_reference_id for attributes.
                    int orderId = orderCursor.getInt(orderCursor.getColumnIndex("_id"));
                    orderObj.put("_id", orderId);
                    orderObj.put("date", orderCursor.getString(orderCursor.getColumnIndex("date")));
                    // brand_id is sent as text when present and owner as a number; both fall back
                    // to the empty string when NULL.
                    orderObj.put("brand_id", orderCursor.isNull(orderCursor.getColumnIndex("brand_id")) ? "" : orderCursor.getString(orderCursor.getColumnIndex("brand_id")));
                    orderObj.put("owner", orderCursor.isNull(orderCursor.getColumnIndex("owner")) ? "" : orderCursor.getInt(orderCursor.getColumnIndex("owner")));
                    orderObj.put("mitp", orderCursor.getString(orderCursor.getColumnIndex("mitp")));

                    // Products are also filtered on id and utp, so a product row that already has
                    // either is left out even when its order is still pending.
                    String whereClauseProduct = "id IS NULL AND utp IS NULL AND m_order_id = ? ";
                    orderProductCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ORDER_PRODUCT_URI, null,
                            whereClauseProduct, new String[]{String.valueOf(orderId)}, null);
                    if (orderProductCursor != null) {
                        JSONArray orderProductJsonArray = new JSONArray();
                        while (orderProductCursor.moveToNext()) {
                            JSONObject orderProductObj = new JSONObject();
                            orderProductObj.put("_id", orderProductCursor.getInt(orderProductCursor.getColumnIndex("_id")));
                            orderProductObj.put("product_id", orderProductCursor.getInt(orderProductCursor.getColumnIndex("product_id")));
                            // Numeric product fields are read with getDouble and sent as JSON
                            // numbers. quantity, rate and the display_ values travel separately,
                            // and nothing here recomputes tax_amount or the two amount totals from
                            // the others.
                            orderProductObj.put("quantity", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("quantity")));
                            orderProductObj.put("rate", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("rate")));
                            orderProductObj.put("discount", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("discount")));
                            orderProductObj.put("tax", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("tax")));
                            orderProductObj.put("tax_amount", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("tax_amount")));
                            orderProductObj.put("amount_with_tax", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("amount_with_tax")));
                            orderProductObj.put("amount_without_tax", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("amount_without_tax")));
                            orderProductObj.put("remark", orderProductCursor.isNull(orderProductCursor.getColumnIndex("remark")) ? "" : orderProductCursor.getString(orderProductCursor.getColumnIndex("remark")));
                            orderProductObj.put("unit_id", orderProductCursor.getInt(orderProductCursor.getColumnIndex("unit_id")));
                            orderProductObj.put("display_unit_id", orderProductCursor.getInt(orderProductCursor.getColumnIndex("display_unit_id")));
                            orderProductObj.put("display_quantity", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("display_quantity")));
                            orderProductObj.put("display_rate", orderProductCursor.getDouble(orderProductCursor.getColumnIndex("display_rate")));
                            orderProductObj.put("ledger_type", orderProductCursor.getString(orderProductCursor.getColumnIndex("ledger_type")));
                            orderProductObj.put("mitp", orderProductCursor.getString(orderProductCursor.getColumnIndex("mitp")));
                            orderProductJsonArray.put(orderProductObj);
                        }
                        orderProductCursor.close();
                        // order_product is always present, holding the rows found or an empty
                        // array when the cursor is null, so every order object has the same shape.
                        orderObj.put("order_product", orderProductJsonArray);
                    } else
                        orderObj.put("order_product", new JSONArray());

                    // The projection names only the columns read below, including _url, which
                    // decides whether a file is queued but is not written into the JSON.
                    Cursor attributeCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ATTRIBUTE_URI, new String[]{
                                    "_id",
                                    "attribute_id",
                                    "attribute_option_id",
                                    "foreign_id",
                                    "value",
                                    "_url",
                                    "date_value"},
                            "id IS NULL AND utp IS NULL AND m_reference_id = ? ",
                            new String[]{String.valueOf(orderId)}, null);
                    if (attributeCursor != null) {
                        JSONArray attributes = new JSONArray();
                        while (attributeCursor.moveToNext()) {
                            JSONObject jsonObjectA = new JSONObject();
                            jsonObjectA.put("_id", attributeCursor.getInt(attributeCursor.getColumnIndex("_id")));
                            jsonObjectA.put("attribute_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_id")));
                            jsonObjectA.put("attribute_option_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_option_id")));
                            jsonObjectA.put("foreign_id", attributeCursor.getInt(attributeCursor.getColumnIndex("foreign_id")));
                            jsonObjectA.put("value", attributeCursor.getString(attributeCursor.getColumnIndex("value")));
                            jsonObjectA.put("date_value", attributeCursor.getString(attributeCursor.getColumnIndex("date_value")));
                            String attachment = attributeCursor.getString(attributeCursor.getColumnIndex("_url"));
                            attributes.put(jsonObjectA);
                            // The attribute's value string doubles as the upload part name for the
                            // file at _url, the same rule the complaint and payment readers use.
                            if (!TextUtils.isEmpty(attachment))
                                attachmentFiles.put(attachment, jsonObjectA.getString("value"));
                        }
                        // Like order_product, the attribute key is always present on each order
                        // object.
                        orderObj.put("attribute", attributes);
                        attributeCursor.close();
                    } else
                        orderObj.put("attribute", new JSONArray());
                    // The order is appended only after both child queries succeed, so a
                    // JSONException in a child row drops this order and every later one.
                    orderJsonArray.put(orderObj);
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } finally {
                // Released in finally whether or not a JSONException cut the loop short.
                orderCursor.close();
            }
        }
        return orderJsonArray;
    }

    /**
     * Method to get Unsynced Sales Returns
     *
     * @return - JSONArray
     */
    public final JSONArray getUnsyncedSalesReturns() {
        // The child cursors are declared once and reassigned for each sales return, as in
        // getUnsyncedOrders; each is closed after its rows are read.
        Cursor salesReturnCursor = null, salesReturnProdCursor = null, attributeCursor = null;
        JSONArray salesReturnJsonArray = new JSONArray();
        Uri.Builder builder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
        builder.appendQueryParameter("tables", "sales_return");
        // Sales returns are read through TABLE_RECORD_URI with tables=sales_return and the same
        // not-yet-stamped selection as orders.
        salesReturnCursor = context.getContentResolver().query(builder.build(), null, "id IS NULL AND utp IS NULL", null, null);
        if (salesReturnCursor != null) {
            try {
                while (salesReturnCursor.moveToNext()) {
                    JSONObject salesReturnObj = new JSONObject();
                    // The local _id links the sales return to its product rows through
                    // _sales_return_id and to its attributes through m_reference_id.
                    int salesReturnId = salesReturnCursor.getInt(salesReturnCursor.getColumnIndex("_id"));
                    salesReturnObj.put("_id", salesReturnId);
                    salesReturnObj.put("date", salesReturnCursor.getString(salesReturnCursor.getColumnIndex("date")));
                    salesReturnObj.put("brand_id", salesReturnCursor.isNull(salesReturnCursor.getColumnIndex("brand_id")) ? "" : salesReturnCursor.getString(salesReturnCursor.getColumnIndex("brand_id")));
                    salesReturnObj.put("owner", salesReturnCursor.isNull(salesReturnCursor.getColumnIndex("owner")) ? "" : salesReturnCursor.getInt(salesReturnCursor.getColumnIndex("owner")));
                    salesReturnObj.put("mitp", salesReturnCursor.getString(salesReturnCursor.getColumnIndex("mitp")));

                    // --- Sales Return Product --//
                    Uri.Builder salesReturProductbuilder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
                    // Products come from the same generic URI with tables=sales_return_product and
                    // are linked through _sales_return_id, not the m_order_id used for order
                    // products.
                    salesReturProductbuilder.appendQueryParameter("tables", "sales_return_product");
                    String orderProductWhereClause = "id IS NULL AND utp IS NULL AND _sales_return_id     = ? ";
                    salesReturnProdCursor = context.getContentResolver().query(salesReturProductbuilder.build(), null,
                            orderProductWhereClause, new String[]{String.valueOf(salesReturnId)}, null);
                    // The product fields and their JSON shape match order_product exactly; only
                    // the parent key and the JSON array name differ.
                    if (salesReturnProdCursor != null) {
                        JSONArray salesReturnProductJsonArray = new JSONArray();
                        while (salesReturnProdCursor.moveToNext()) {
                            JSONObject salesReturnProductObj = new JSONObject();
                            salesReturnProductObj.put("_id", salesReturnProdCursor.getInt(salesReturnProdCursor.getColumnIndex("_id")));
                            salesReturnProductObj.put("product_id", salesReturnProdCursor.getInt(salesReturnProdCursor.getColumnIndex("product_id")));
                            salesReturnProductObj.put("quantity", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("quantity")));
                            salesReturnProductObj.put("rate", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("rate")));
                            salesReturnProductObj.put("discount", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("discount")));
                            salesReturnProductObj.put("tax", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("tax")));
                            salesReturnProductObj.put("tax_amount", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("tax_amount")));
                            salesReturnProductObj.put("amount_with_tax", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("amount_with_tax")));
                            salesReturnProductObj.put("amount_without_tax", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("amount_without_tax")));
                            salesReturnProductObj.put("remark", salesReturnProdCursor.isNull(salesReturnProdCursor.getColumnIndex("remark")) ? "" : salesReturnProdCursor.getString(salesReturnProdCursor.getColumnIndex("remark")));
                            salesReturnProductObj.put("unit_id", salesReturnProdCursor.getInt(salesReturnProdCursor.getColumnIndex("unit_id")));
                            salesReturnProductObj.put("display_unit_id", salesReturnProdCursor.getInt(salesReturnProdCursor.getColumnIndex("display_unit_id")));
                            salesReturnProductObj.put("display_quantity", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("display_quantity")));
                            salesReturnProductObj.put("display_rate", salesReturnProdCursor.getDouble(salesReturnProdCursor.getColumnIndex("display_rate")));
                            salesReturnProductObj.put("ledger_type", salesReturnProdCursor.getString(salesReturnProdCursor.getColumnIndex("ledger_type")));
                            salesReturnProductObj.put("mitp", salesReturnProdCursor.getString(salesReturnProdCursor.getColumnIndex("mitp")));
                            salesReturnProductJsonArray.put(salesReturnProductObj);
                        }
                        salesReturnProdCursor.close();
                        // sales_return_product is always present, and it is an empty array when
                        // the cursor is null.
                        salesReturnObj.put("sales_return_product", salesReturnProductJsonArray);
                    } else
                        salesReturnObj.put("sales_return_product", new JSONArray());

                    // ---  Attribute --//
                    attributeCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ATTRIBUTE_URI,
                            new String[]{
                                    "_id",
                                    "attribute_id",
                                    "attribute_option_id",
                                    "foreign_id",
                                    "value",
                                    "_url",
                                    "date_value"},
                            "id IS NULL AND utp IS NULL AND m_reference_id = ? ",
                            new String[]{String.valueOf(salesReturnId)}, null);
                    // Attributes use the same projection and selection as order attributes, keyed
                    // by the sales return's local _id.
                    if (attributeCursor != null) {
                        JSONArray attributes = new JSONArray();
                        while (attributeCursor.moveToNext()) {
                            JSONObject jsonObjectA = new JSONObject();
                            jsonObjectA.put("_id", attributeCursor.getInt(attributeCursor.getColumnIndex("_id")));
                            jsonObjectA.put("attribute_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_id")));
                            jsonObjectA.put("attribute_option_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_option_id")));
                            jsonObjectA.put("foreign_id", attributeCursor.getInt(attributeCursor.getColumnIndex("foreign_id")));
                            jsonObjectA.put("value", attributeCursor.getString(attributeCursor.getColumnIndex("value")));
                            jsonObjectA.put("date_value", attributeCursor.getString(attributeCursor.getColumnIndex("date_value")));
                            String attachment = attributeCursor.getString(attributeCursor.getColumnIndex("_url"));
                            attributes.put(jsonObjectA);
                            if (!TextUtils.isEmpty(attachment))
                                attachmentFiles.put(attachment, jsonObjectA.getString("value"));
                        }
                        // The attribute key is always present, empty when the cursor is null.
                        salesReturnObj.put("attribute", attributes);
                        attributeCursor.close();
                    } else
                        salesReturnObj.put("attribute", new JSONArray());
                    // Appended only after both child queries, so an exception in a child row drops
                    // this sales return and every later one.
                    salesReturnJsonArray.put(salesReturnObj);
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } finally {
                salesReturnCursor.close();
            }
        }
        return salesReturnJsonArray;
    }

    /**
     * Method to get Unsynced Payment Collections
     *
     * @return - JSONArray
     */
    public final JSONArray getUnsyncedPaymentCollections() {
        Cursor paymentCollCursor = null, attributeCursor = null;
        JSONArray paymentCollectionJsonArray = new JSONArray();
        String whereClause = null;
        // No selection is passed, so which payment collections count as pending depends on
        // NOT_SYNC_PAYMENT_COLLECTION_URI alone, with no id or utp test here.
        paymentCollCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_PAYMENT_COLLECTION_URI, null, whereClause, null, null);

        if (paymentCollCursor != null) {
            try {
                while (paymentCollCursor.moveToNext()) {
                    // The local _id is the m_reference_id that ties attribute rows to this
                    // collection, and the mid that applyServerResponse later matches.
                    int paymentCollId = paymentCollCursor.getInt(paymentCollCursor.getColumnIndex("_id"));
                    JSONObject paymentCollecObj = new JSONObject();
                    paymentCollecObj.put("_id", paymentCollId);
                    // account_id, payment_type_id, created_by and owner are numbers when set and
                    // empty strings when NULL. amount is read with getDouble, so it is always a
                    // number.
                    paymentCollecObj.put("account_id", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("account_id")) ? "" : paymentCollCursor.getInt(paymentCollCursor.getColumnIndex("account_id")));
                    paymentCollecObj.put("payment_type_id", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("payment_type_id")) ? "" : paymentCollCursor.getInt(paymentCollCursor.getColumnIndex("payment_type_id")));
                    paymentCollecObj.put("amount", paymentCollCursor.getDouble(paymentCollCursor.getColumnIndex("amount")));
                    paymentCollecObj.put("date", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("date")) ? "" : paymentCollCursor.getString(paymentCollCursor.getColumnIndex("date")));
                    paymentCollecObj.put("description", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("description")) ? "" : paymentCollCursor.getString(paymentCollCursor.getColumnIndex("description")));
                    paymentCollecObj.put("created_by", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("created_by")) ? "" : paymentCollCursor.getInt(paymentCollCursor.getColumnIndex("created_by")));
                    paymentCollecObj.put("owner", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("owner")) ? "" : paymentCollCursor.getInt(paymentCollCursor.getColumnIndex("owner")));
                    // bill_detail is copied as stored text; nothing here parses it.
                    paymentCollecObj.put("bill_detail", paymentCollCursor.isNull(paymentCollCursor.getColumnIndex("bill_detail")) ? "" : paymentCollCursor.getString(paymentCollCursor.getColumnIndex("bill_detail")));
                    paymentCollecObj.put("mitp", paymentCollCursor.getString(paymentCollCursor.getColumnIndex("mitp")));

                    // ---  Attribute --//
                    attributeCursor = context.getContentResolver().query(CALBEBEXContentProvider.NOT_SYNC_ATTRIBUTE_URI, null,
                            "id IS NULL AND m_reference_id = ? ",
                            new String[]{String.valueOf(paymentCollId)}, null);
                    // Payment attributes use the complaint form of the query: all columns, no utp
                    // test and NULL-guarded fields. The attribute key is omitted when the cursor
                    // is null.
                    if (attributeCursor != null) {
                        JSONArray attributes = new JSONArray();
                        while (attributeCursor.moveToNext()) {
                            JSONObject jsonObjectA = new JSONObject();
                            jsonObjectA.put("_id", attributeCursor.getInt(attributeCursor.getColumnIndex("_id")));
                            jsonObjectA.put("attribute_id", attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_id")));
                            jsonObjectA.put("attribute_option_id", attributeCursor.isNull(attributeCursor.getColumnIndex("attribute_option_id")) ? "" : attributeCursor.getInt(attributeCursor.getColumnIndex("attribute_option_id")));
                            jsonObjectA.put("foreign_id", attributeCursor.isNull(attributeCursor.getColumnIndex("foreign_id")) ? "" : attributeCursor.getInt(attributeCursor.getColumnIndex("foreign_id")));
                            jsonObjectA.put("value", attributeCursor.isNull(attributeCursor.getColumnIndex("value")) ? "" : attributeCursor.getString(attributeCursor.getColumnIndex("value")));
                            jsonObjectA.put("date_value", attributeCursor.isNull(attributeCursor.getColumnIndex("date_value")) ? "" : attributeCursor.getString(attributeCursor.getColumnIndex("date_value")));
                            String attachment = attributeCursor.getString(attributeCursor.getColumnIndex("_url"));
                            attributes.put(jsonObjectA);
                            if (!TextUtils.isEmpty(attachment))
                                attachmentFiles.put(attachment, jsonObjectA.getString("value"));
                        }
                        paymentCollecObj.put("attribute", attributes);
                        attributeCursor.close();
                    }
                    // The collection is appended only after its attributes are read, so an
                    // exception there drops it and every later one.
                    paymentCollectionJsonArray.put(paymentCollecObj);
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } finally {
                paymentCollCursor.close();
            }
        }
        return paymentCollectionJsonArray;
    }

    /**
     * Method to prepare JSON to Request server
     *
     * @param moduleName - Module Name; any other value collects every module
     * @return - JSONObject
     */
    public JSONObject buildModulePayload(String moduleName) {
        // Keys are added only for non-empty arrays, so a module with nothing pending is absent
        // rather than empty, and with nothing pending anywhere the result is {}.
        JSONObject jsonObject = new JSONObject();

        try {
            // moduleName must not be null, because switching on a null String throws
            // NullPointerException. Example: "complaint" with one pending complaint and no edited
            // activities gives {"complaint":[...]} and may queue that complaint's files.
            switch (moduleName) {
                case "order":
                    JSONArray orderJsonArray = getUnsyncedOrders();
                    if (orderJsonArray.length() > 0)
                        jsonObject.put("order", orderJsonArray);
                    break;
                case "sales_return":
                    JSONArray salesReturnJsonArray = getUnsyncedSalesReturns();
                    if (salesReturnJsonArray.length() > 0)
                        jsonObject.put("sales_return", salesReturnJsonArray);
                    break;
                case "payment_collection":
                    JSONArray paymentCollJsonArray = getUnsyncedPaymentCollections();
                    if (paymentCollJsonArray.length() > 0)
                        jsonObject.put("payment_collection", paymentCollJsonArray);
                    break;
                case "complaint":
                    JSONArray complaintJsonArray = getUnsyncedComplaints();
                    if (complaintJsonArray.length() > 0)
                        jsonObject.put("complaint", complaintJsonArray);
                    break;
                case "message":
                    JSONArray messageJsonArray = getUnsyncedMessages();
                    if (messageJsonArray.length() > 0)
                        jsonObject.put("message", messageJsonArray);
                    break;
                // Any name not listed, such as "all" or "", runs every reader in this sequence:
                // order, sales_return, payment_collection, complaint, message. Each one adds its
                // files to attachmentFiles.
                default:
                    JSONArray allOrders = getUnsyncedOrders();
                    if (allOrders.length() > 0)
                        jsonObject.put("order", allOrders);
                    JSONArray allSalesReturns = getUnsyncedSalesReturns();
                    if (allSalesReturns.length() > 0)
                        jsonObject.put("sales_return", allSalesReturns);
                    JSONArray allPaymentCollections = getUnsyncedPaymentCollections();
                    if (allPaymentCollections.length() > 0)
                        jsonObject.put("payment_collection", allPaymentCollections);
                    JSONArray allComplaints = getUnsyncedComplaints();
                    if (allComplaints.length() > 0)
                        jsonObject.put("complaint", allComplaints);
                    JSONArray allMessages = getUnsyncedMessages();
                    if (allMessages.length() > 0)
                        jsonObject.put("message", allMessages);
                    break;
            }
            // Edited activities are appended after the switch for every moduleName, so even a
            // single-module request carries them.
            JSONArray activityJsonArray = getEditedActivities();
            if (activityJsonArray.length() > 0)
                jsonObject.put("activity", activityJsonArray);
        } catch (JSONException e) {
            // The readers catch their own JSONExceptions, so this catch covers the puts made in
            // this method; whatever was put before a failure is still returned.
            e.getLocalizedMessage();
        }
        return jsonObject;
    }

    /**
     * Method to apply Server response to Client database
     *
     * @param sResponse - Server Response
     */
    public void applyServerResponse(InsertedServerResponse sResponse) {
        // getData() must return an object. Each module list inside it may be null, and that
        // section is then skipped.
        ArrayList<Order> orderList = sResponse.getData().getOrderList();
        if (orderList != null && orderList.size() > 0) {
            for (Order order : orderList) {
                ContentValues orderContent = new ContentValues();
                // The server id and utp written here take this order out of getUnsyncedOrders' id
                // IS NULL AND utp IS NULL selection. serial_no and tnc from the response are
                // stored alongside.
                orderContent.put("id", order.getId());
                orderContent.put("serial_no", order.getSerialNo());
                orderContent.put("tnc", order.getTnc());
                orderContent.put("utp", order.getUtp());
                // The row is found by the response's mid, which is the local _id that
                // getUnsyncedOrders sent. The update goes to ORDERTAB_URI, while the read used
                // NOT_SYNC_ORDER_URI.
                context.getContentResolver().update(CALBEBEXContentProvider.ORDERTAB_URI, orderContent, "_id=" + order.getMid(), null);

                /**
                 Update Order Product
                 */
                order.getMid();
                // The product list is walked with size(), so the response must carry a list,
                // possibly empty, for each order.
                ArrayList<OrderProduct> orderProduct = order.getOrderProductList();
                for (int i = 0; i < orderProduct.size(); i++) {
                    OrderProduct orderProductObj = orderProduct.get(i);
                    ContentValues orderProductContent = new ContentValues();
                    orderProductContent.put("id", orderProductObj.getId());
                    orderProductContent.put("order_id", orderProductObj.getOrderId());
                    orderProductContent.put("utp", orderProductObj.getUtp());
                    // Each product is matched by its own mid, not the order's, and receives the
                    // order_id and utp from the response, which also takes it out of the product
                    // selection in getUnsyncedOrders.
                    context.getContentResolver().update(CALBEBEXContentProvider.ORDER_PRODUCT_URI, orderProductContent, "_id=?", new String[]{String.valueOf(orderProductObj.getMid())});
                }
                /** Update Attribute values */
                updateAttributeValues(order.getAttributeList());
            }
            // Observers of ORDERTAB_URI are notified once after the whole loop, not once per
            // order; for a null or empty list the section, notification included, is skipped.
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.ORDERTAB_URI, null);
        }

        // --- SalesReturn ---
        ArrayList<SalesReturn> salesReturnList = sResponse.getData().getSalesReturnList();
        if (salesReturnList != null && salesReturnList.size() > 0) {
            for (SalesReturn salesReturn : salesReturnList) {
                ContentValues salesReturnContent = new ContentValues();
                salesReturnContent.put("id", salesReturn.getId());
                salesReturnContent.put("serial_no", salesReturn.getSerialNo());
                salesReturnContent.put("tnc", salesReturn.getTnc());
                salesReturnContent.put("utp", salesReturn.getUtp());
                // Mirrors the order section: id and utp leave the not-yet-stamped selection, and
                // the row is matched by the local _id echoed as mid.
                context.getContentResolver().update(CALBEBEXContentProvider.SALES_RETURN_URI, salesReturnContent, "_id=" + salesReturn.getMid(), null);

                /**
                 Update Sales Return Product
                 */
                ArrayList<SalesReturnProduct> salesReturnProduct = salesReturn.getSalesReturnProduct();
                // As with order products, the list is read with size(), so the response must carry
                // one, possibly empty, for each sales return.
                for (int i = 0; i < salesReturnProduct.size(); i++) {
                    SalesReturnProduct salesReturnProObj = salesReturnProduct.get(i);
                    ContentValues salesReturnPContent = new ContentValues();
                    salesReturnPContent.put("id", salesReturnProObj.getId());
                    salesReturnPContent.put("sales_return_id", salesReturnProObj.getSalesReturnId());
                    salesReturnPContent.put("utp", salesReturnProObj.getUtp());
                    // Products receive sales_return_id and utp from the response and are matched
                    // by their own mid.
                    context.getContentResolver().update(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, salesReturnPContent, "_id=?", new String[]{String.valueOf(salesReturnProObj.getMid())});
                }
                /** Update Attribute values */
                updateAttributeValues(salesReturn.getAttribute());
            }
            // One notification for SALES_RETURN_URI after all sales returns are written.
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.SALES_RETURN_URI, null);
        }

        // --- PaymentCollection ---
        ArrayList<PaymentCollection> paymentCollList = sResponse.getData().getPaymentCollections();
        // This section tests only for null, so an empty list still reaches the notifyChange below
        // with no rows updated.
        if (paymentCollList != null) {
            for (PaymentCollection collection : paymentCollList) {
                ContentValues paymentCollectionContent = new ContentValues();
                paymentCollectionContent.put("id", collection.getId());
                paymentCollectionContent.put("account_id", collection.getAccountId());
                paymentCollectionContent.put("serial_no", collection.getSerialNo());
                paymentCollectionContent.put("tnc", collection.getTnc());
                paymentCollectionContent.put("utp", collection.getUtp());
                // account_id is also overwritten from the response here, which the order and
                // sales-return sections do not do.
                context.getContentResolver().update(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, paymentCollectionContent, "_id = " + collection.getmId(), null);

                /** Update Attribute values */
                updateAttributeValues(collection.getAttribute());
            }
            // Raised once per response that carries a payment list, even an empty one.
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, null);
        }

        //--- Complaint ---//
        ArrayList<Complaint> complaintList = sResponse.getData().getComplaint();
        if (complaintList != null && complaintList.size() > 0) {
            for (Complaint complaint : complaintList) {
                ContentValues complaintContent = new ContentValues();
                complaintContent.put("id", complaint.getId());
                complaintContent.put("account_id", complaint.getAccountId());
                complaintContent.put("serial_no", complaint.getSerialNo());
                complaintContent.put("utp", complaint.getUtp());
                // Complaint rows get id, account_id, serial_no and utp; no tnc is written for
                // complaints.
                context.getContentResolver().update(CALBEBEXContentProvider.COMPLAINT_URI, complaintContent, "_id = " + complaint.getMid(), null);

                // Unlike the product lists above, the attachment list is checked for null before
                // use, so a complaint may come back without attachments.
                List<ComplaintAttachment> complaintAttachment = complaint.getComplaintAttachment();
                if (complaintAttachment != null && complaintAttachment.size() > 0) {
                    for (ComplaintAttachment caObj : complaintAttachment) {
                        ContentValues complaintAttContent = new ContentValues();
                        complaintAttContent.put("id", caObj.getId());
                        complaintAttContent.put("complaint_id", caObj.getComplaintId());
                        complaintAttContent.put("url", caObj.getUrl());
                        complaintAttContent.put("utp", caObj.getUtp());
                        // The server url goes to the url column while the local path stays in
                        // _url, the column getUnsyncedComplaints reads for uploads. The returned
                        // id removes the attachment from that reader's id IS NULL selection.
                        context.getContentResolver().update(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, complaintAttContent, "_id=?", new String[]{String.valueOf(caObj.getmId())});
                    }
                }
                /** Update Attribute values */
                updateAttributeValues(complaint.getAttribute());
            }
            // Notified once after every complaint, its attachments and its attributes have been
            // written.
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.COMPLAINT_URI, null);
        }

        //--- Activity ---//
        ArrayList<Activity> activityList = sResponse.getData().getActivityList();
        // This section writes rows and raises user notifications but calls no notifyChange.
        if (activityList != null && activityList.size() > 0) {
            for (Activity activity : activityList) {
                ContentValues activityContent = new ContentValues();
                activityContent.put("id", activity.getId());
                activityContent.put("reference_id", activity.getReferenceId());
                activityContent.put("module_id", activity.getModuleId());
                activityContent.put("utp", activity.getUtp());
                // Clearing is_edited is what stops getEditedActivities from sending this activity
                // again.
                activityContent.put("is_edited", 0);
                // Matched by getmId, the local _id that getEditedActivities sent.
                context.getContentResolver().update(CALBEBEXContentProvider.ACTIVITY_URI, activityContent, "_id = " + activity.getmId(), null);

                // One notification is shown per returned activity, chosen by its module string; a
                // module outside these four updates the row but shows nothing. Every branch passes
                // true.
                if (activity.getModule().equals("order"))
                    NotificationHelper.showOrderNotification(context, activity, true);
                else if (activity.getModule().equals("payment_collection"))
                    NotificationHelper.showPaymentCollectionNotification(context, activity, true);
                else if (activity.getModule().equals("sales_return"))
                    NotificationHelper.showSalesReturnNotification(context, activity, true);
                else if (activity.getModule().equals("complaint"))
                    NotificationHelper.showComplaintNotification(context, activity, true);
            }
        }

        //--- Message ---//
        ArrayList<Message> messageList = sResponse.getData().getMessagesList();
        // Messages have no child rows, and this section also calls no notifyChange.
        if (messageList != null && messageList.size() > 0) {
            for (Message message : messageList) {
                ContentValues messageContent = new ContentValues();
                messageContent.put("id", message.getId());
                messageContent.put("attachment_url", message.getAttachmentUrl());
                messageContent.put("utp", message.getUtp());
                // The server's attachment_url is stored in its own column, next to the local
                // _attachment_url. The returned id and utp take the message out of
                // getUnsyncedMessages' selection.
                context.getContentResolver().update(CALBEBEXContentProvider.MESSAGE_URI, messageContent, "_id = " + message.getMid(), null);
            }
        }
    }

    /**
     * Method to update Attribute values in client database
     * @param attributeValueList - Attribute values returned from Server
     */
    public final void updateAttributeValues(ArrayList<AttributeValue> attributeValueList) {
        // The list must be non-null, since size() is read before the loop; len is read once, so
        // the list should not change while the updates run.
        for (int i = 0, len = attributeValueList.size(); i < len; i++) {
            AttributeValue attributeObj = attributeValueList.get(i);
            ContentValues attributeContent = new ContentValues();
            // id, reference_id and utp are always written; after this an attribute no longer
            // matches the readers' id IS NULL selections.
            attributeContent.put("id", attributeObj.getId());
            attributeContent.put("reference_id", attributeObj.getReferenceId());
            attributeContent.put("utp", attributeObj.getUtp());
            // Empty or null values from the server are skipped, so the local value and date_value
            // are kept. Example: a response with value "" and date_value set updates only
            // date_value.
            if (!TextUtils.isEmpty(attributeObj.getValue()))
                attributeContent.put("value", attributeObj.getValue());
            if (!TextUtils.isEmpty(attributeObj.getDateValue()))
                attributeContent.put("date_value", attributeObj.getDateValue());
            // Rows are matched by mid, the local _id the readers sent as _id for each attribute.
            context.getContentResolver().update(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, attributeContent, "_id=?", new String[]{String.valueOf(attributeObj.getMid())});
        }
    }
}
