/*
 * Exposes the app's SQLite database to content resolvers through one authority, with the first
 * path segment of each URI naming a table. A query goes through the UriMatcher: a registered path
 * runs hand-written SQL that reads its inputs from the URI's query parameters. An unregistered
 * path, or a registered one whose required parameter is absent, falls back to a plain query of the
 * first-segment table. Insert, bulkInsert, update and delete always write that first-segment
 * table. Insert and bulkInsert go through upsert, which merges server rows by "id". Every write
 * that changes rows notifies the written URI, and each returned cursor watches its own query URI,
 * so the helper created in onCreate must exist before any call.
 */
package com.ixdato.calbebex.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import app.database.DatabaseHelper;
import app.prefs.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's local database (DatabaseHelper), reached through
 * "content://com.koopsc.action.provider/<table>". Writes go to the table the first path segment
 * names and notify observers of the URI only when rows changed. Queries read that table, except
 * where a constant below says it returns joined rows; the URIs without a table are query-only.
 */
public class CALBEBEXContentProvider extends ContentProvider {

    private static final String AUTHORITY = "com.koopsc.action.provider";
    /**
     * Every public URI is built on this base, so segment 0 of each one is the table that writes
     * and fallback queries use.
     */
    private static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * A query here falls back to reading "tables". Cursors register for descendants, so a change
     * notified on SYNC_URI, a child of this URI, also reaches a cursor opened here.
     */
    public static final Uri TABLES_URI = Uri.withAppendedPath(BASE_URI, "tables");
    /** Updates every row of "tables" (the sync marker of each table). */
    public static final Uri SYNC_URI = Uri.withAppendedPath(TABLES_URI, "sync");
    /**
     * The plain table URIs from here on have no matcher entry. A query on one of them falls
     * through to the named table, with the caller's projection, selection, arguments and order
     * passed unchanged.
     */
    public static final Uri COMPANY_URI = Uri.withAppendedPath(BASE_URI, "company");
    public static final Uri USER_URI = Uri.withAppendedPath(BASE_URI, "user");
    public static final Uri AREA_URI = Uri.withAppendedPath(BASE_URI, "area");
    public static final Uri COMPANY_SETTINGS_URI = Uri.withAppendedPath(BASE_URI, "company_settings");
    public static final Uri TRANSPORT_URI = Uri.withAppendedPath(BASE_URI, "transport");
    public static final Uri BRAND_URI = Uri.withAppendedPath(BASE_URI, "brand");
    public static final Uri ACCOUNT_BRAND_URI = Uri.withAppendedPath(BASE_URI, "account_brand");
    public static final Uri MEDIA_URI = Uri.withAppendedPath(BASE_URI, "media");
    public static final Uri PAYMENT_TYPE_URI = Uri.withAppendedPath(BASE_URI, "payment_type");
    public static final Uri COMPLAINT_TYPE_URI = Uri.withAppendedPath(BASE_URI, "complaint_type");
    public static final Uri COMPLAINT_FEEDBACK_TYPE_URI = Uri.withAppendedPath(BASE_URI, "complaint_feedback_type");
    public static final Uri ACTIVITY_TYPE_URI = Uri.withAppendedPath(BASE_URI, "activity_type");
    public static final Uri TARGET_URI = Uri.withAppendedPath(BASE_URI, "target");
    public static final Uri NEWS_ATTACHMENT_URI = Uri.withAppendedPath(BASE_URI, "news_attachment");
    public static final Uri PRODUCT_CATEGORY_URI = Uri.withAppendedPath(BASE_URI, "product_category");
    public static final Uri PRODUCT_UNIT_URI = Uri.withAppendedPath(BASE_URI, "product_unit");
    public static final Uri PRODUCT_IMAGE_URI = Uri.withAppendedPath(BASE_URI, "product_image");
    public static final Uri PRODUCT_DESCRIPTION_URI = Uri.withAppendedPath(BASE_URI, "product_description");
    public static final Uri PRODUCT_TO_UNIT_URI = Uri.withAppendedPath(BASE_URI, "product_to_unit");
    public static final Uri ATTRIBUTE_URI = Uri.withAppendedPath(BASE_URI, "attribute");
    public static final Uri ACTIVITY_URI = Uri.withAppendedPath(BASE_URI, "activity");
    public static final Uri MESSAGE_URI = Uri.withAppendedPath(BASE_URI, "message");
    public static final Uri ORDER_PRODUCT_URI = Uri.withAppendedPath(BASE_URI, "order_product");
    public static final Uri ORDER_DELIVERY_URI = Uri.withAppendedPath(BASE_URI, "order_delivery");
    public static final Uri COMPLAINT_ATTACHMENT_URI = Uri.withAppendedPath(BASE_URI, "complaint_attachment");
    public static final Uri SALES_RETURN_PRODUCT_URI = Uri.withAppendedPath(BASE_URI, "sales_return_product");
    /** Its item URI (PRODUCT_URI/<server id>) queries the product with its category, unit and brand names. */
    public static final Uri PRODUCT_URI = Uri.withAppendedPath(BASE_URI, "product");
    /** Queried with "attribute_id=(3,8,11)", the active options of those attributes by name. */
    public static final Uri ATTRIBUTE_OPTION_URI = Uri.withAppendedPath(BASE_URI, "attribute_option");
    /**
     * Queried with "reference_id", "column_name" (reference_id or m_reference_id) and "module", the
     * record's values joined to their attribute, grouped by section. A delete on this URI takes a
     * module name as its selection and removes the values of that module's attributes; its item
     * URI takes an SQL selection.
     */
    public static final Uri ATTRIBUTE_VALUE_URI = Uri.withAppendedPath(BASE_URI, "attribute_value");
    /** Queried with "offset", one page of news, newest first. */
    public static final Uri NEWS_URI = Uri.withAppendedPath(BASE_URI, "news");
    /** Queries the order list with its amount, delivery count and brand name. */
    public static final Uri ORDERTAB_URI = Uri.withAppendedPath(BASE_URI, "ordertab");
    /** Queried with "order_delivery_id" and "order_id", the delivery's product lines. */
    public static final Uri ORDER_DELIVERY_PRODUCT_URI = Uri.withAppendedPath(BASE_URI, "order_delivery_product");
    /** Queries collections with their payment type name; "base_id" and "base_column" pick one. */
    public static final Uri PAYMENT_COLLECTION_URI = Uri.withAppendedPath(BASE_URI, "payment_collection");
    /** Queries complaints with their type names; "base_id" and "base_column" pick one. */
    public static final Uri COMPLAINT_URI = Uri.withAppendedPath(BASE_URI, "complaint");
    /** Queries the sales return list with its amount and brand name. */
    public static final Uri SALES_RETURN_URI = Uri.withAppendedPath(BASE_URI, "sales_return");

    // Rows not yet sent to the server (no server id and no utp), whatever selection is added.
    public static final Uri NOT_SYNC_ORDER_URI = Uri.withAppendedPath(ORDERTAB_URI, "not_sync");
    /**
     * Each NOT_SYNC URI keeps its table as segment 0. The NOT_SYNC case queries that segment, and
     * writes through these URIs land in the same table.
     */
    public static final Uri NOT_SYNC_ORDER_PRODUCT_URI = Uri.withAppendedPath(ORDER_PRODUCT_URI, "not_sync");
    public static final Uri NOT_SYNC_PAYMENT_COLLECTION_URI = Uri.withAppendedPath(PAYMENT_COLLECTION_URI, "not_sync");
    /**
     * This path is matched as NOT_SYNC, not ATTRIBUTE_VALUE. A delete through it therefore takes
     * an ordinary SQL selection instead of a module name.
     */
    public static final Uri NOT_SYNC_ATTRIBUTE_URI = Uri.withAppendedPath(ATTRIBUTE_VALUE_URI, "not_sync");

    // Query-only URIs.
    /** "tables=<table>": the named table with the caller's projection, selection and order. */
    public static final Uri TABLE_RECORD_URI = Uri.withAppendedPath(BASE_URI, "table_record");
    /** "query_string=<SQL>": runs the SQL with the selection arguments. */
    public static final Uri RAW_QUERY_URI = Uri.withAppendedPath(BASE_URI, "raw_query");
    /**
     * "source=<attribute source>": id and name of the lookup records; the selection is a search
     * text and the sort order may carry a LIMIT clause.
     */
    public static final Uri SOURCE_LOOKUP_URI = Uri.withAppendedPath(BASE_URI, "source_lookup");
    /**
     * Messages with the sender's name and image: "new_message=true" gives the unread ones, oldest
     * first; otherwise "offset" gives a page, newest first. Kept outside MESSAGE_URI so that a
     * message change does not reload a page.
     */
    public static final Uri ACCOUNT_MESSAGE_URI = Uri.withAppendedPath(BASE_URI, "account_message");
    /**
     * Done activities of a record ("module", "module_id", "column_name", "activity_type_id") with
     * the user, done-by and type names; "serial_no" comes back as module_name.
     */
    public static final Uri DONE_ACTIVITY_URI = Uri.withAppendedPath(ACTIVITY_URI, "done");
    /** "order_id": the order's deliveries with transport name, product count and amount. */
    public static final Uri ORDER_DELIVERY_CONTENT_URI = Uri.withAppendedPath(ORDER_DELIVERY_URI, "detail");
    /** "id" and "column_name" (order_id or m_order_id): the order's active product lines. */
    public static final Uri ORDER_PRODUCT_CONTENT_URI = Uri.withAppendedPath(ORDER_PRODUCT_URI, "detail");
    /** "id" and "column_name" (sales_return_id or _sales_return_id): the return's active lines. */
    public static final Uri SALES_RETURN_PRODUCT_CONTENT_URI = Uri.withAppendedPath(SALES_RETURN_PRODUCT_URI, "detail");
    /** "module=<module>": id and name of that module's active attributes. */
    public static final Uri FILTER_ATTRIBUTE_URI = Uri.withAppendedPath(ATTRIBUTE_URI, "filter");
    /**
     * Has no matcher entry, so a query on it reads the attribute_option table directly with the
     * caller's selection and order.
     */
    public static final Uri FILTER_ATTRIBUTE_OPTION_URI = Uri.withAppendedPath(ATTRIBUTE_OPTION_URI, "filter");

    /**
     * Match codes only need to be distinct and different from UriMatcher.NO_MATCH (-1). Both query
     * and delete switch on them.
     */
    private static final int PRODUCT_ITEM = 1;
    private static final int ATTRIBUTE_OPTION = 2;
    private static final int ATTRIBUTE_VALUE = 3;
    private static final int NEWS = 4;
    private static final int ORDERTAB = 5;
    private static final int ORDER_DELIVERY_PRODUCT = 6;
    private static final int PAYMENT_COLLECTION = 7;
    private static final int COMPLAINT = 8;
    private static final int SALES_RETURN = 9;
    /**
     * Shared by four paths. The handler tells them apart by the table in segment 0.
     */
    private static final int NOT_SYNC = 10;
    private static final int TABLE_RECORD = 11;
    private static final int RAW_QUERY = 12;
    private static final int SOURCE_LOOKUP = 13;
    private static final int ACCOUNT_MESSAGE = 14;
    private static final int DONE_ACTIVITY = 15;
    private static final int ORDER_DELIVERY_DETAIL = 16;
    private static final int ORDER_PRODUCT_DETAIL = 17;
    private static final int SALES_RETURN_PRODUCT_DETAIL = 18;
    private static final int FILTER_ATTRIBUTE = 19;

    /**
     * Paths that are not registered yield NO_MATCH. No case handles that value, so the cursor
     * stays null and the query falls back to the table.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // "#" matches only a numeric segment. "product/abc" is therefore not matched and falls
        // back to a plain query of the product table.
        URI_MATCHER.addURI(AUTHORITY, "product/#", PRODUCT_ITEM);
        URI_MATCHER.addURI(AUTHORITY, "attribute_option", ATTRIBUTE_OPTION);
        URI_MATCHER.addURI(AUTHORITY, "attribute_value", ATTRIBUTE_VALUE);
        URI_MATCHER.addURI(AUTHORITY, "news", NEWS);
        URI_MATCHER.addURI(AUTHORITY, "ordertab", ORDERTAB);
        URI_MATCHER.addURI(AUTHORITY, "order_delivery_product", ORDER_DELIVERY_PRODUCT);
        URI_MATCHER.addURI(AUTHORITY, "payment_collection", PAYMENT_COLLECTION);
        URI_MATCHER.addURI(AUTHORITY, "complaint", COMPLAINT);
        URI_MATCHER.addURI(AUTHORITY, "sales_return", SALES_RETURN);
        // All four not_sync paths map to one code. Their first segment is the only thing that
        // differs.
        URI_MATCHER.addURI(AUTHORITY, "ordertab/not_sync", NOT_SYNC);
        URI_MATCHER.addURI(AUTHORITY, "order_product/not_sync", NOT_SYNC);
        URI_MATCHER.addURI(AUTHORITY, "payment_collection/not_sync", NOT_SYNC);
        URI_MATCHER.addURI(AUTHORITY, "attribute_value/not_sync", NOT_SYNC);
        URI_MATCHER.addURI(AUTHORITY, "table_record", TABLE_RECORD);
        URI_MATCHER.addURI(AUTHORITY, "raw_query", RAW_QUERY);
        URI_MATCHER.addURI(AUTHORITY, "source_lookup", SOURCE_LOOKUP);
        URI_MATCHER.addURI(AUTHORITY, "account_message", ACCOUNT_MESSAGE);
        URI_MATCHER.addURI(AUTHORITY, "activity/done", DONE_ACTIVITY);
        URI_MATCHER.addURI(AUTHORITY, "order_delivery/detail", ORDER_DELIVERY_DETAIL);
        URI_MATCHER.addURI(AUTHORITY, "order_product/detail", ORDER_PRODUCT_DETAIL);
        URI_MATCHER.addURI(AUTHORITY, "sales_return_product/detail", SALES_RETURN_PRODUCT_DETAIL);
        URI_MATCHER.addURI(AUTHORITY, "attribute/filter", FILTER_ATTRIBUTE);
    }

    /** Attribute sources whose records are rows of "area" of that type ("all_area": any type). */
    private static final List<String> AREA_SOURCES = Arrays.asList("country", "state", "city", "area", "all_area");
    /** The other tables an attribute source can name. */
    private static final String[] LOOKUP_TABLES = {"user", "company", "transport", "brand", "product", "product_category",
            "product_unit", "payment_type", "activity_type", "complaint_type", "complaint_feedback_type"};

    /** Name of the record an attribute value's foreign_id points to, from the table its source names. */
    private static final String FOREIGN_VALUE;

    static {
        // Builds one CASE expression. Example: source "city" reads the name from area, source
        // "brand" reads it from brand, and an unknown source gives NULL because there is no ELSE.
        // It depends on the aliases a and av, which only the ATTRIBUTE_VALUE query defines.
        StringBuilder foreignValue = new StringBuilder("CASE WHEN a.source IN ('" + String.join("','", AREA_SOURCES) + "')"
                + " THEN (SELECT name FROM area WHERE id = av.foreign_id)");
        // Each lookup table name serves both as the source value compared and as the table read,
        // so adding a table to LOOKUP_TABLES is all a new source needs.
        for (String table : LOOKUP_TABLES) {
            foreignValue.append(" WHEN a.source = '").append(table).append("' THEN (SELECT name FROM ").append(table)
                    .append(" WHERE id = av.foreign_id)");
        }
        // The closing END names the column foreign_value in the result.
        FOREIGN_VALUE = foreignValue.append(" END AS foreign_value").toString();
    }

    /** Columns of a product line (alias l): the line, its product's name, default image and display unit. */
    private static final String PRODUCT_LINE_COLUMNS = "l.*, p.name, pu.decimal_point, pu.name AS display_unit_name,"
            + " (SELECT url FROM product_image WHERE product_id = l.product_id AND status = 0 ORDER BY is_default DESC LIMIT 1) AS url";
    /**
     * The LEFT JOINs keep a line whose product or unit row is missing, leaving its names NULL. The
     * aliases p and pu are the ones PRODUCT_LINE_COLUMNS reads. Its url subquery takes the active
     * image with is_default first, or NULL when there is none.
     */
    private static final String PRODUCT_LINE_JOINS = " LEFT JOIN product p ON p.id = l.product_id"
            + " LEFT JOIN product_unit pu ON pu.id = l.display_unit_id";
    /**
     * Starts with a comma so it can follow PRODUCT_LINE_COLUMNS. It is NULL when product_to_unit
     * has no row for that product and unit. Only the order and sales return detail queries add it;
     * delivery lines do not get it.
     */
    private static final String CONVERSATION_RATE = ", (SELECT conversation_rate FROM product_to_unit"
            + " WHERE product_id = l.product_id AND unit_id = l.display_unit_id) AS conversation_rate";

    /**
     * Matches rows where both id and utp are NULL. The NOT_SYNC case ANDs it in front of any
     * caller selection.
     */
    private static final String UNSYNCED = "id IS NULL AND utp IS NULL";

    /**
     * Assigned in onCreate and read by every query and write. It is null before onCreate runs.
     */
    public DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        // getContext() is available in onCreate. Returning true reports a successful start, and
        // the database itself is opened on the first get*Database call.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Stays null unless a matched case has all it needs. Null selects the plain table query
        // below.
        Cursor cursor = null;
        switch (URI_MATCHER.match(uri)) {
            case PRODUCT_ITEM:
                // The numeric last segment is bound as p.id. An unknown id gives an empty cursor,
                // not the fallback, because rawQuery never returns null.
                cursor = db.rawQuery("SELECT p.*, pc.name AS product_category, pu.name AS product_unit, b.name AS brand"
                        + " FROM product p LEFT JOIN product_category pc ON pc.id = p.product_category_id"
                        + " LEFT JOIN product_unit pu ON pu.id = p.product_unit_id LEFT JOIN brand b ON b.id = p.brand_id"
                        + " WHERE p.id = ?", new String[]{uri.getLastPathSegment()});
                break;
            case ATTRIBUTE_OPTION:
                // Without attribute_id the cursor stays null, and the query reads the
                // attribute_option table with the caller's selection.
                String attributeIds = uri.getQueryParameter("attribute_id");
                if (attributeIds != null) {
                    // Example: "(3,8,11)" becomes "3,8,11", then ["3","8","11"], then "IN (?,?,?)"
                    // with those three values bound.
                    String[] ids = TextUtils.split(attributeIds.replace("(", "").replace(")", ""), ",");
                    cursor = db.rawQuery("SELECT * FROM attribute_option WHERE status = 0 AND attribute_id IN ("
                            + TextUtils.join(",", Collections.nCopies(ids.length, "?")) + ") ORDER BY name", ids);
                }
                break;
            case ATTRIBUTE_VALUE:
                String module = uri.getQueryParameter("module");
                if (module != null) {
                    // Only "m_reference_id" picks that column; any other value, or none, picks
                    // reference_id. Only these two fixed names are ever joined into the SQL.
                    String column = "m_reference_id".equals(uri.getQueryParameter("column_name")) ? "m_reference_id" : "reference_id";
                    // Rows come out grouped by section, then by attribute priority, then insertion
                    // order. reference_id must be present, because Android's SQLite rejects a null
                    // bind argument.
                    cursor = db.rawQuery("SELECT av.*, av.value AS attribute_value, a.name, IFNULL(a.section, '') AS section,"
                            + " a.source, IFNULL(a.type, '') AS type, ao.name AS attribute_option, " + FOREIGN_VALUE
                            + " FROM attribute_value av JOIN attribute a ON a.id = av.attribute_id"
                            + " LEFT JOIN attribute_option ao ON ao.id = av.attribute_option_id"
                            + " WHERE av.status = 0 AND av." + column + " = ? AND a.module = ?"
                            + " ORDER BY a.section, a.priority, av._id", new String[]{uri.getQueryParameter("reference_id"), module});
                }
                break;
            case NEWS:
                // Without offset, the fallback reads news with the caller's sort and no paging.
                String offset = uri.getQueryParameter("offset");
                if (offset != null) {
                    // The limit string is "offset,count". With offset 20 and a limit of 10 it is
                    // "20,10", which gives rows 21 to 30. A non-numeric offset makes parseInt
                    // throw.
                    cursor = db.query("news", projection, selection, selectionArgs, null, null, "itp DESC, id DESC",
                            Integer.parseInt(offset) + "," + AppSettings.getLimit(getContext()));
                }
                break;
            case ORDERTAB:
                // Ignores projection, selection and sort order. amount sums active lines linked by
                // server id or by local _id, and is NULL for an order with no active lines. The
                // delivery count matches the server id only, so an order not yet sent counts 0.
                cursor = db.rawQuery("SELECT o.*, b.name AS brand_name,"
                        + " (SELECT SUM(op.amount_with_tax) FROM order_product op WHERE op.status = 0"
                        + " AND (op.order_id = o.id OR op.m_order_id = o._id)) AS amount,"
                        + " (SELECT COUNT(*) FROM order_delivery od WHERE od.order_id = o.id) AS order_delivery_count"
                        + " FROM ordertab o LEFT JOIN brand b ON b.id = o.brand_id ORDER BY o.date DESC, o._id DESC", null);
                break;
            case ORDER_DELIVERY_PRODUCT:
                String deliveryId = uri.getQueryParameter("order_delivery_id");
                // Without order_delivery_id the query falls back. When it is present, order_id
                // must be too, since a null bind argument is rejected.
                if (deliveryId != null) {
                    cursor = db.rawQuery("SELECT " + PRODUCT_LINE_COLUMNS + " FROM order_delivery_product l" + PRODUCT_LINE_JOINS
                            + " WHERE l.order_delivery_id = ? AND l.order_id = ?", new String[]{deliveryId, uri.getQueryParameter("order_id")});
                }
                break;
            case PAYMENT_COLLECTION:
                // queryBase adds either the one-row filter or the newest-first order. The SQL
                // passed here therefore has no WHERE or ORDER BY of its own.
                cursor = queryBase(db, uri, "SELECT x.*, pt.name AS payment_type_name FROM payment_collection x"
                        + " LEFT JOIN payment_type pt ON pt.id = x.payment_type_id");
                break;
            case COMPLAINT:
                cursor = queryBase(db, uri, "SELECT x.*, ct.name AS complaint_type_name, cft.name AS complaint_feedback_type_name"
                        + " FROM complaint x LEFT JOIN complaint_type ct ON ct.id = x.complaint_type_id"
                        + " LEFT JOIN complaint_feedback_type cft ON cft.id = x.complaint_feedback_type_id");
                break;
            case SALES_RETURN:
                // Works like ORDERTAB, summing active lines linked by either return id, but it has
                // no delivery count.
                cursor = db.rawQuery("SELECT sr.*, b.name AS brand_name,"
                        + " (SELECT SUM(srp.amount_with_tax) FROM sales_return_product srp WHERE srp.status = 0"
                        + " AND (srp.sales_return_id = sr.id OR srp._sales_return_id = sr._id)) AS amount"
                        + " FROM sales_return sr LEFT JOIN brand b ON b.id = sr.brand_id ORDER BY sr.date DESC, sr._id DESC", null);
                break;
            case NOT_SYNC:
                // Segment 0 names the table. Example: selection "a = 1 OR b = 2" becomes "id IS
                // NULL AND utp IS NULL AND (a = 1 OR b = 2)". The parentheses keep the OR from
                // escaping the unsynced test.
                cursor = db.query(uri.getPathSegments().get(0), projection,
                        TextUtils.isEmpty(selection) ? UNSYNCED : UNSYNCED + " AND (" + selection + ")", selectionArgs, null, null, sortOrder);
                break;
            case TABLE_RECORD:
                // The table name comes from the "tables" parameter; everything else passes through
                // as given.
                cursor = db.query(uri.getQueryParameter("tables"), projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case RAW_QUERY:
                // selectionArgs fill the ? marks of the given SQL. Projection, selection and sort
                // order are ignored.
                cursor = db.rawQuery(uri.getQueryParameter("query_string"), selectionArgs);
                break;
            case SOURCE_LOOKUP:
                String source = uri.getQueryParameter("source");
                ArrayList<String> conditions = new ArrayList<>();
                ArrayList<String> args = new ArrayList<>();
                // A named area type filters by type. Example: "city" adds type = 'city', while
                // "all_area" reads every area row. contains() is checked first, so source is
                // non-null when equals runs.
                if (AREA_SOURCES.contains(source) && !source.equals("all_area")) {
                    conditions.add("type = ?");
                    args.add(source);
                }
                // The search text matches anywhere in the name. Example: "ab" binds "%ab%".
                if (!TextUtils.isEmpty(selection)) {
                    conditions.add("name LIKE ?");
                    args.add("%" + selection + "%");
                }
                // sortOrder is appended right after "ORDER BY name", so it must begin with a
                // space, e.g. " LIMIT 20".
                cursor = db.rawQuery("SELECT id, name FROM " + (AREA_SOURCES.contains(source) ? "area" : source)
                        + (conditions.isEmpty() ? "" : " WHERE " + TextUtils.join(" AND ", conditions))
                        + " ORDER BY name" + (sortOrder != null ? sortOrder : ""), args.toArray(new String[0]));
                break;
            case ACCOUNT_MESSAGE:
                // The join applies only when the sender is not an account. Messages sent by the
                // account keep NULL name and image, but are still returned.
                String messages = "SELECT m.*, u.name, u.image FROM message m"
                        + " LEFT JOIN user u ON u.id = m.sender_id AND m.sender_type <> 'account'";
                // Only the exact text "true" selects unread messages.
                if ("true".equals(uri.getQueryParameter("new_message"))) {
                    cursor = db.rawQuery(messages + " WHERE m.is_read = 0 ORDER BY m.date, m._id", null);
                } else if (!TextUtils.isEmpty(uri.getQueryParameter("_id"))) {
                    // The rows older than the last one shown (its date and _id), so that a reload
                    // after the server's history adds only those.
                    cursor = db.rawQuery(messages + " WHERE m.date < ? OR (m.date = ? AND m._id < ?) ORDER BY m.date DESC, m._id DESC LIMIT "
                            + AppSettings.getLimit(getContext()), new String[]{uri.getQueryParameter("date"), uri.getQueryParameter("date"), uri.getQueryParameter("_id")});
                } else {
                    // The last branch needs a numeric offset; a missing or non-numeric one makes
                    // parseInt throw. With a limit of 10 and offset 10, it returns the 11th to
                    // 20th newest.
                    cursor = db.rawQuery(messages + " ORDER BY m.date DESC, m._id DESC LIMIT " + AppSettings.getLimit(getContext())
                            + " OFFSET " + Integer.parseInt(uri.getQueryParameter("offset")), null);
                }
                break;
            case DONE_ACTIVITY:
                // Only "_module_id" picks that column; anything else picks module_id.
                String moduleColumn = "_module_id".equals(uri.getQueryParameter("column_name")) ? "_module_id" : "module_id";
                // Arguments bind in placeholder order: serial_no fills the "? AS module_name"
                // column, then module, module_id and activity_type_id. All four must be present,
                // or the bind is rejected.
                cursor = db.rawQuery("SELECT a._id, a.id, a.module, a.module_id, a._module_id, a.activity, a.detail, a.due_date,"
                        + " a.done_date, a.assigned_to, a.activity_type_id, u.name AS user, d.name AS done_by,"
                        + " t.name AS activity_type, ? AS module_name FROM activity a"
                        + " LEFT JOIN user u ON u.id = a.assigned_to LEFT JOIN user d ON d.id = a.done_by"
                        + " LEFT JOIN activity_type t ON t.id = a.activity_type_id"
                        + " WHERE a.done_status = 1 AND a.module = ? AND a." + moduleColumn + " = ? AND a.activity_type_id = ?"
                        + " ORDER BY a.done_date DESC", new String[]{uri.getQueryParameter("serial_no"), uri.getQueryParameter("module"),
                        uri.getQueryParameter("module_id"), uri.getQueryParameter("activity_type_id")});
                break;
            case ORDER_DELIVERY_DETAIL:
                // total_qty counts product lines, not quantities. Both subqueries and the filter
                // match server ids only.
                cursor = db.rawQuery("SELECT od.*, t.name AS transport_name,"
                        + " (SELECT COUNT(*) FROM order_delivery_product WHERE order_delivery_id = od.id) AS total_qty,"
                        + " (SELECT SUM(amount_with_tax) FROM order_delivery_product WHERE order_delivery_id = od.id) AS total_rate"
                        + " FROM order_delivery od LEFT JOIN transport t ON t.id = od.transport_id"
                        + " WHERE od.order_id = ? ORDER BY od.date DESC", new String[]{uri.getQueryParameter("order_id")});
                break;
            case ORDER_PRODUCT_DETAIL:
                // Only "m_order_id" picks the local link; anything else, including nothing, picks
                // order_id.
                String orderColumn = "m_order_id".equals(uri.getQueryParameter("column_name")) ? "m_order_id" : "order_id";
                cursor = db.rawQuery("SELECT " + PRODUCT_LINE_COLUMNS + CONVERSATION_RATE + " FROM order_product l" + PRODUCT_LINE_JOINS
                        + " WHERE l.status = 0 AND l." + orderColumn + " = ?", new String[]{uri.getQueryParameter("id")});
                break;
            case SALES_RETURN_PRODUCT_DETAIL:
                // Here the default is reversed. Only "sales_return_id" picks the server link;
                // anything else picks _sales_return_id.
                String returnColumn = "sales_return_id".equals(uri.getQueryParameter("column_name")) ? "sales_return_id" : "_sales_return_id";
                cursor = db.rawQuery("SELECT " + PRODUCT_LINE_COLUMNS + CONVERSATION_RATE + " FROM sales_return_product l" + PRODUCT_LINE_JOINS
                        + " WHERE l.status = 0 AND l." + returnColumn + " = ?", new String[]{uri.getQueryParameter("id")});
                break;
            case FILTER_ATTRIBUTE:
                // module must be present. Inactive attributes are left out, and the rest are
                // ordered by priority.
                cursor = db.rawQuery("SELECT id, name FROM attribute WHERE module = ? AND status = 0 ORDER BY priority",
                        new String[]{uri.getQueryParameter("module")});
                break;
        }
        // Covers unmatched URIs and matched ones missing their required parameter. Both read the
        // segment-0 table with the caller's arguments.
        if (cursor == null) {
            cursor = db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
        }
        // The cursor watches this exact URI and its descendants. It reloads when a write notifies
        // the URI it was queried with, or a URI below it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** Runs a list query (alias x), narrowed to one row when "base_id" is given, newest first. */
    private static Cursor queryBase(SQLiteDatabase db, Uri uri, String sql) {
        // With base_id set, the result is that one record.
        String baseId = uri.getQueryParameter("base_id");
        if (baseId != null) {
            // Only "_id" picks the local key; anything else picks the server id.
            String baseColumn = "_id".equals(uri.getQueryParameter("base_column")) ? "_id" : "id";
            // No ORDER BY is added on this path, since at most a matching row or two is expected.
            return db.rawQuery(sql + " WHERE x." + baseColumn + " = ?", new String[]{baseId});
        }
        // The order ties on the same date broken by newest local _id.
        return db.rawQuery(sql + " ORDER BY x.date DESC, x._id DESC", null);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Segment 0 picks the table, so an insert through a child URI such as a not_sync one
        // writes the parent table.
        long rowId = upsert(databaseHelper.getWritableDatabase(), uri.getPathSegments().get(0), values);
        // -1 means the insert failed. Observers are not told, and the returned URI ends in "/-1".
        if (rowId != -1) {
            notifyChange(uri);
        }
        // Example: a server row merged into local _id 42 returns ".../company/42".
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String table = uri.getPathSegments().get(0);
        int count = 0;
        // All rows share one transaction, so an exception in any upsert rolls back the whole
        // batch. A row whose insert only returns -1 is skipped without undoing the others.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (upsert(db, table, value) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification covers the whole batch, and only when at least one row was inserted or
        // updated.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * A server row (one with an "id") updates the local row that has that id, keeping its _id and
     * its local-only columns; any other row is inserted. Returns the row's _id, or -1.
     */
    private static long upsert(SQLiteDatabase db, String table, ContentValues values) {
        // A row without "id" is always inserted as a new row.
        String id = values.getAsString("id");
        if (id != null) {
            // If several local rows share the id, only the first one returned is updated.
            Cursor cursor = db.query(table, new String[]{"_id"}, "id = ?", new String[]{id}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    long rowId = cursor.getLong(0);
                    // The update's count is not checked, so the existing _id is returned even if
                    // nothing changed. Columns absent from values keep their stored data.
                    db.update(table, values, "_id = ?", new String[]{String.valueOf(rowId)});
                    return rowId;
                }
            } finally {
                cursor.close();
            }
        }
        // A server row with no local match is inserted, id included. Within one batch, a second
        // row with that id then updates this new row instead of adding another.
        return db.insert(table, null, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A null selection updates every row of the table, which is how SYNC_URI reaches all rows
        // of "tables".
        int count = databaseHelper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count;
        // Only the exact "attribute_value" path takes the module-name delete. Its selectionArgs
        // are ignored.
        if (URI_MATCHER.match(uri) == ATTRIBUTE_VALUE) {
            // The selection is a module name, e.g. "complaint".
            count = db.delete("attribute_value", "attribute_id IN (SELECT id FROM attribute WHERE module = ?)", new String[]{selection});
        } else {
            // "1" makes a delete of every row report how many it removed.
            count = db.delete(uri.getPathSegments().get(0), selection != null ? selection : "1", selectionArgs);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    // Syncs are requested explicitly (SyncAdapter.requestSyncNow), so a change asks for none.
    private void notifyChange(Uri uri) {
        // The third argument false passes syncToNetwork, so the notification carries no sync
        // request. Observers of this URI and of URIs under it are told.
        getContext().getContentResolver().notifyChange(uri, null, false);
    }
}
