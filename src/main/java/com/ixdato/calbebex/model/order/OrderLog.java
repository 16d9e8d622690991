/*
 * Describes one order log entry in two shapes: the JSON object that Gson fills through the
 * @SerializedName fields, and a row of the local order_log SQLite table. getCreateQuery builds
 * that table and getBulkInsertQuery gives a parameterised insert for it. getContentValues turns a
 * filled object into column values for the same table. The OL_ column name constants are shared by
 * all three, so the table, the statement and the value map stay in step.
 */
package com.ixdato.calbebex.model.order;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class OrderLog {

    /**
     * Column names for order_log; the server key "id" and BaseColumns._ID are written inline in
     * the queries and the projection rather than held as constants.
     */
    public static final String OL_ORDER_ID = "order_id";
    public static final String OL_DATE = "date";
    public static final String OL_LOG_TYPE = "log_type";
    public static final String OL_LOG = "log";
    public static final String OL_COMMENT = "comment";
    public static final String OL_COMMENT_BY = "comment_by";
    public static final String OL_CREATED_BY = "created_by";
    public static final String OL_DEVICE_ID = "device_id";
    public static final String OL_ITP = "itp";
    public static final String OL_UTP = "utp";
    public static final String OL_MITP = "mitp";
    public static final String TABLE_ORDER_LOG = "order_log";
    /**
     * Projection for queries on order_log, listed in table order: the local _ID first, then the
     * server id, then each OL_ column. It is not final, so any code can reassign it.
     */
    public static String[] ORDER_LOG_COLUMNS = {BaseColumns._ID, "id", OL_ORDER_ID,
            OL_DATE, OL_LOG_TYPE, OL_LOG, OL_COMMENT, OL_COMMENT_BY, OL_CREATED_BY, OL_DEVICE_ID,
            OL_ITP, OL_UTP, OL_MITP
    };

    /**
     * Server key for the entry; the local row key exists only as the table's BaseColumns._ID
     * column and has no field here.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("order_id")
    private Integer orderId;
    /**
     * Filled only from JSON: no order_log column holds orderDate, so it does not survive a round
     * trip through getContentValues and the table.
     */
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("date")
    private String date;
    @SerializedName("log_type")
    private String logType;
    @SerializedName("log")
    private String log;
    @SerializedName("comment")
    private String comment;
    @SerializedName("comment_by")
    private String commentBy;
    @SerializedName("created_by")
    private String createdBy;
    /**
     * Like orderDate, this comes only from JSON and has no column in order_log.
     */
    @SerializedName("created_by_name")
    private String createdByName;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("itp")
    private String itp;
    @SerializedName("utp")
    private String utp;
    @SerializedName("mitp")
    private String mitp;


    /**
     * The local _ID is the autoincrement key while the server id is UNIQUE, so each server entry
     * maps to at most one local row. mitp takes the device's local time only when an insert names
     * no value for it.
     */
    public static String getCreateQuery() {

        String query = "CREATE TABLE " + TABLE_ORDER_LOG +
                "(" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id" + " INTEGER UNIQUE, " +
                OL_ORDER_ID + " INTEGER, " +
                OL_DATE + " TIMESTAMP, " +
                OL_LOG_TYPE + " TEXT, " +
                OL_LOG + " TEXT, " +
                OL_COMMENT + " TEXT, " +
                OL_COMMENT_BY + " TEXT, " +
                OL_CREATED_BY + " INTEGER, " +
                OL_DEVICE_ID + " TEXT, " +
                OL_ITP + " TIMESTAMP, " +
                OL_UTP + " TIMESTAMP, " +
                OL_MITP + " TIMESTAMP " + "DEFAULT (datetime('now','localtime')) " +
                ")";

        return query;
    }
    /**
     * Bind the server id first, then the values for id through utp in the column order listed
     * here, then the server id again. The first subselect looks up the local _ID already held for
     * that id, and the last copies that row's stored mitp. For an id not yet in the table both
     * subselects yield NULL, and a NULL _ID lets SQLite assign a new key.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + TABLE_ORDER_LOG +
                "(" +
                BaseColumns._ID + "," +
                "id" + "," +
                OL_ORDER_ID + "," +
                OL_DATE + "," +
                OL_LOG_TYPE + "," +
                OL_LOG + "," +
                OL_COMMENT + "," +
                OL_COMMENT_BY + "," +
                OL_CREATED_BY + "," +
                OL_DEVICE_ID + "," +
                OL_ITP + "," +
                OL_UTP + "," +
                OL_MITP +
                ") VALUES " +
                "((SELECT " + BaseColumns._ID + " FROM " + TABLE_ORDER_LOG + " WHERE " + "id" + " = ?),?,?,?,?,?,?,?,?,?,?,?," +
                "(SELECT " + OL_MITP + " FROM " + TABLE_ORDER_LOG + " WHERE " + "id" + " = ?)" + ")" + ";";
    }


    public String getComment() {
        return comment;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public String getLog() {
        return log;
    }

    public String getLogType() {
        return logType;
    }

    public String getMitp() {
        return mitp;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getUtp() {
        return utp;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }


    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }


    /**
     * Maps fields onto order_log columns for an insert or update. _ID is left out so the database
     * assigns it, and orderDate and createdByName are left out because they have no column. Null
     * fields go in as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", this.getId());
        values.put(OL_ORDER_ID, this.getOrderId());
        values.put(OL_DATE, this.getDate());
        values.put(OL_LOG_TYPE, this.getLogType());
        values.put(OL_LOG, this.getLog());
        values.put(OL_COMMENT, this.getComment());
        values.put(OL_COMMENT_BY, this.getCommentBy());
        values.put(OL_CREATED_BY, this.getCreatedBy());
        values.put(OL_DEVICE_ID, this.getDeviceId());
        values.put(OL_ITP, this.getItp());
        values.put(OL_UTP, this.getUtp());
        values.put(OL_MITP, this.getMitp());
        return values;
    }

}
