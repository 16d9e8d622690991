/*
 * Carries one product category read from JSON through the SerializedName keys and stores it in the
 * local product_category table. getCreateQuery defines nine columns, getBulkInsertQuery upserts
 * rows keyed on the unique id, and getContentValues supplies the same columns except _id.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ProductCategory{

    /**
     * Names used by both SQL builders and getContentValues; id, itp, utp and status are written as
     * literals instead.
     */
    public static final String TABLE_PRODUCT_CATEGORY = "product_category";
    public static final String PRODUCT_CAT_NAME = "name";
    public static final String PRODUCT_CAT_SALEABLE = "is_saleable";
    public static final String PRODUCT_CAT_PURCHASABLE = "is_purchasable";
    public static final String PRODUCT_CAT_PRIORITY = "priority";

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_saleable")
    private Integer isSaleable;
    @SerializedName("is_purchasable")
     private Integer isPurchasable;
    @SerializedName("itp")
    private String itp;
    @SerializedName("utp")
    private String utp;
    @SerializedName("status")
     private Integer status;
    @SerializedName("priority")
    private Integer priority;


    /**
     * Nine placeholders: parameter 1 is the id for the _id lookup and parameter 2 is id itself,
     * followed by name, is_saleable, is_purchasable, itp, utp, status and priority in that order.
     * A row with a known id keeps its _id; for an unseen id the subquery gives NULL and a new _id
     * is assigned.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT_CATEGORY + "(_id,id" +
                "," + PRODUCT_CAT_NAME + "," + PRODUCT_CAT_SALEABLE + "," + PRODUCT_CAT_PURCHASABLE +
                ",itp,utp,status" +
                "," + PRODUCT_CAT_PRIORITY +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT_CATEGORY + " WHERE id = ?)," +
                "?," + "?,?,?,?,?,?,?);";
    }

    /**
     * Has no IF NOT EXISTS, so it must run only once per database; the UNIQUE id column is what
     * the upsert's REPLACE resolves on.
     */
    public static String getCreateQuery(){
        String query;

        query = "CREATE TABLE " + TABLE_PRODUCT_CATEGORY +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PRODUCT_CAT_NAME + " TEXT, " +
                PRODUCT_CAT_SALEABLE + " INTEGER, " +
                PRODUCT_CAT_PURCHASABLE + " INTEGER, " +
                "itp TIMESTAMP, " +
                "utp TIMESTAMP, " +
                "status INTEGER, " +
                PRODUCT_CAT_PRIORITY + " INTEGER " +
                ")";

        return query;
    }


    /**
     * Eight keys, every column but _id; key order does not matter here because ContentValues is
     * keyed by name, and null fields are stored as NULL.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put("id", this.id);
        values.put(PRODUCT_CAT_NAME, this.name);
        values.put(PRODUCT_CAT_PRIORITY, this.priority);
        values.put(PRODUCT_CAT_SALEABLE, this.isSaleable);
        values.put(PRODUCT_CAT_PURCHASABLE, this.isPurchasable);
        values.put("itp", this.itp);
        values.put("utp", this.utp);
        values.put("status", this.status);

        return values;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsPurchasable() {
        return isPurchasable;
    }

    public Integer getIsSaleable() {
        return isSaleable;
    }

    public String getItp() {
        return itp;
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPurchasable(Integer isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    public void setIsSaleable(Integer isSaleable) {
        this.isSaleable = isSaleable;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
