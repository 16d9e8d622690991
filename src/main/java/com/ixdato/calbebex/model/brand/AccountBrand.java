/*
 * Maps account-to-brand links between Gson-parsed JSON and a local SQLite table. getCreateQuery
 * builds the table, keyed locally by an autoincrement _id and identified by a UNIQUE server id.
 * getBulkInsertQuery gives a statement that upserts by that server id while keeping the local _id.
 * getContentValues turns one parsed object into column values for an insert or update, so the
 * table must exist first. The column-name constants are shared by the SQL strings, the
 * ContentValues keys and the SerializedName annotations, so renaming one changes all three.
 */
package com.ixdato.calbebex.model.brand;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class AccountBrand {
    public static final String TABLE_ACCOUNT_BRAND  = "account_brand";
    public static final String AB_ACCOUNT_ID = "account_id";
    public static final String AB_BRAND_ID = "brand_id";
    public static final String AB_ORDER_TO_ID = "order_to_id";
    public static final String AB_ORDER_TO_NAME = "order_to_name";
    public static final String AB_ACCOUNT_MITP = "account_mitp";

// ------------------------------------------------ Create table query-------------------------------------------------------------------//

    public static String getCreateQuery()
    {
        // The table tracks two timestamp columns. mitp defaults to the device's local time when a
        // row is inserted without it, while account_mitp has no default and stays NULL unless it
        // is written explicitly. utp only ever receives the value the caller supplies.
        return "CREATE TABLE "+ TABLE_ACCOUNT_BRAND + "("+
                // Define a primary key
                BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"id INTEGER UNIQUE, "
                + AB_ACCOUNT_ID + " INTEGER, "
                + AB_BRAND_ID +" INTEGER, "
                + AB_ORDER_TO_ID +" INTEGER, "
                + AB_ORDER_TO_NAME +" TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP, "
                + AB_ACCOUNT_MITP +" TIMESTAMP, "
                + "mitp TIMESTAMP DEFAULT(datetime('now','localtime'))"
                +")";
    }

// ------------------------------------------------ Create bulk insert query-------------------------------------------------------------------//

    public static String getBulkInsertQuery()
    {
        // Parameters bind in order: first the server id used to look up the existing _id, then id,
        // account_id, brand_id, order_to_id, order_to_name, status and utp, so the server id is
        // bound twice. For id 7 with no stored row, the subquery yields NULL and AUTOINCREMENT
        // assigns a fresh _id. If _id 3 already holds id 7, REPLACE deletes that row and reinserts
        // it as _id 3. Because the row is rewritten, columns not listed here get their defaults
        // again: mitp becomes the current local time and account_mitp becomes NULL.
        return "INSERT OR REPLACE INTO "+TABLE_ACCOUNT_BRAND+"(_id,id," + AB_ACCOUNT_ID+"," + AB_BRAND_ID+"," + AB_ORDER_TO_ID+"," + AB_ORDER_TO_NAME+",status,utp)"+
                " VALUES ((SELECT _id FROM " + TABLE_ACCOUNT_BRAND + " WHERE id = ?),?,?,?,?,?,?,?)";
    }

// ------------------------------------------------Model,getters and setters-----------------------------------------------------//

    public ContentValues getContentValues()
    {
        // Neither _id nor either mitp column is included, so an insert with these values lets
        // SQLite fill them. Integer fields that are null are stored as SQL NULL.
        ContentValues values = new ContentValues();
        values.put("id",this.getId());
        values.put(AB_ACCOUNT_ID,this.getAccountId());
        values.put(AB_BRAND_ID,this.getBrandId());
        values.put(AB_ORDER_TO_ID,this.getOrderToId());
        values.put(AB_ORDER_TO_NAME,this.getOrderToName());
        values.put("status",this.getStatus());
        values.put("utp",this.getUtp());
        return values;
    }

    @SerializedName("id") private Integer id;

    @SerializedName(AB_ACCOUNT_ID)
    private Integer accountId;


    @SerializedName(AB_BRAND_ID)
    private Integer brandId;

    @SerializedName(AB_ORDER_TO_ID)
    private Integer orderToId;

    @SerializedName(AB_ORDER_TO_NAME)
    private String orderToName;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;

    /**
     * Holds the local _id when the JSON carries it; getContentValues does not write it.
     */
    @SerializedName("_id")
    private String mId;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }



    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getOrderToId() {
        return orderToId;
    }

    public void setOrderToId(Integer orderToId) {
        this.orderToId = orderToId;
    }

    public String getOrderToName() {
        return orderToName;
    }

    public void setOrderToName(String orderToName) {
        this.orderToName = orderToName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

}
