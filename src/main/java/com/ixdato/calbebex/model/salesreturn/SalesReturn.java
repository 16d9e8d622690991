/*
 * Describes one sales return in two forms: a Gson model of the server JSON, with products,
 * attributes and activity nested as lists, and a row of the local SQLite table sales_return.
 * getCreateQuery builds the table and getBulkInsertQuery builds a reusable upsert, both from the
 * same column-name constants. getContentValues turns the scalar fields into a ContentValues map
 * for the Android database calls. The nested lists, amount and brand name travel only in JSON,
 * since no method here writes them to the table. Product lines have their own table and queries in
 * SalesReturnProduct.
 */
package com.ixdato.calbebex.model.salesreturn;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class SalesReturn {

    /**
     * Column names shared by both SQL builders and getContentValues, so renaming one changes the
     * schema and every write together. SALES_RETURN_AMOUNT and SALES_RETURN_BRAND_NAME name no
     * column of the created table.
     */
    public static final String TABLE_SALES_RETURN = "sales_return";
    public static final String SALES_RETURN_BRAND_ID = "brand_id";
    public static final String SALES_RETURN_BRAND_NAME = "brand_name";
    public static final String SALES_RETURN_ACCOUNT_ID = "account_id";
    public static final String SALES_RETURN_AMOUNT = "amount";
    public static final String SALES_RETURN_SERIAL_NO = "serial_no";
    public static final String SALES_RETURN_DATE = "date";
    public static final String SALES_RETURN_CREATED_BY = "created_by";
    public static final String SALES_RETURN_TNC = "tnc";
    public static final String SALES_RETURN_REASON = "reason";
    public static final String SALES_RETURN_OWNER = "owner";
    public static final String SALES_RETURN_OWNER_NAME = "owner_name";
    public static final String SALES_RETURN_STATUS = "sales_return_status";



    @SerializedName("activity")
    private ArrayList<Activity> activity;

    @SerializedName("brand_name")
    private String brandName;

    @SerializedName("amount")
    private Double amount;

    /**
     * The JSON key "_id" matches the table's AUTOINCREMENT primary key. The "id" field below is
     * the UNIQUE column the bulk insert uses to find an existing row.
     */
    @SerializedName("_id")
    private Integer mid;

    @SerializedName("id")
    private Integer id;

    @SerializedName("brand_id")
    private Integer brandId;

    @SerializedName("account_id")
    private Integer accountId;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("date")
    private String date;

    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("tnc")
    private String tnc;

    @SerializedName("reason")
    private String reason;

    @SerializedName("owner")
    private Integer owner;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("sales_return_status")
    private String salesReturnStatus;

    /**
     * Both the bulk insert and getContentValues write utp from this field. Neither writes mitp
     * from its field: the bulk insert copies mitp from the stored row with the same id.
     */
    @SerializedName("utp")
    private String utp;

    @SerializedName("mitp")
    private String mitp;

    /**
     * These lists start empty, and Gson keeps that when the key is missing because it builds the
     * object through the no-argument constructor. An explicit JSON null still sets a list to null.
     */
    @SerializedName("sales_return_product")
    private ArrayList<SalesReturnProduct> salesReturnProduct = new ArrayList<>();

    @SerializedName("attribute")
    private ArrayList<AttributeValue> attribute = new ArrayList<>();

    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();

    public Integer getAccountId() {
        return accountId;
    }

    public ArrayList<Activity> getActivity() {
        return activity;
    }

    public Double getAmount() {
        return amount;
    }

    public ArrayList<AttributeValue> getAttribute() {
        return attribute;
    }

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMid() {
        return mid;
    }

    public String getMitp() {
        return mitp;
    }

    public Integer getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<SalesReturnProduct> getSalesReturnProduct() {
        return salesReturnProduct;
    }

    public String getSalesReturnStatus() {
        return salesReturnStatus;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getTnc() {
        return tnc;
    }

    public String getUtp() {
        return utp;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setActivity(ArrayList<Activity> activity) {
        this.activity = activity;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAttribute(ArrayList<AttributeValue> attribute) {
        this.attribute = attribute;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setSalesReturnProduct(ArrayList<SalesReturnProduct> salesReturnProduct) {
        this.salesReturnProduct = salesReturnProduct;
    }

    public void setSalesReturnStatus(String salesReturnStatus) {
        this.salesReturnStatus = salesReturnStatus;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Builds an INSERT OR REPLACE that updates by the UNIQUE id while keeping local values. The
     * first value is a subquery for the _id of the row with the same id. If that row exists, the
     * replaced row keeps its _id; if not, the subquery yields NULL and AUTOINCREMENT assigns a new
     * key. The last value copies mitp from that stored row in the same way, so a new row gets
     * NULL. Bind the id, then id through utp in column order, then the id again. For example, id
     * 42 stored as _id 7 is rewritten with _id 7 and its old mitp.
     */
    public static String getBulkInsertQuery() {
        String query = "INSERT OR REPLACE INTO " + TABLE_SALES_RETURN + "(" +
                "_id" + ","+ "id" + "," +
                SALES_RETURN_BRAND_ID + "," +
                SALES_RETURN_ACCOUNT_ID + "," +
                SALES_RETURN_SERIAL_NO + "," +
                SALES_RETURN_DATE + "," +
                SALES_RETURN_CREATED_BY + "," +
                SALES_RETURN_TNC +"," +
                SALES_RETURN_REASON + "," +
                SALES_RETURN_OWNER + "," +
                SALES_RETURN_OWNER_NAME + "," +
                SALES_RETURN_STATUS + "," +
                "utp" + "," +
                "mitp" +") VALUES ((SELECT " +
                "_id" + " FROM " +
                TABLE_SALES_RETURN + " WHERE " + "id" + " = " +
                "?),?,?,?,?,?,?,?,?,?,?,?,?,(SELECT " +
                "mitp" + " FROM " +
                TABLE_SALES_RETURN + " WHERE " + "id" + " = " +
                "?))";

        return query;
    }

    /**
     * Plain CREATE TABLE without IF NOT EXISTS, so it fails if the table already exists. The
     * UNIQUE constraint on id is what makes the bulk insert's REPLACE fire. date, utp and mitp are
     * declared TIMESTAMP, which SQLite gives numeric affinity, so text values that do not look
     * like numbers stay text.
     */
    public static String getCreateQuery() {
        String query = "CREATE TABLE " + TABLE_SALES_RETURN + " ( " +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id" + " INTEGER UNIQUE, " +
                SALES_RETURN_BRAND_ID + " INTEGER, " +
                SALES_RETURN_ACCOUNT_ID + " INTEGER, " +
                SALES_RETURN_SERIAL_NO + " TEXT, " +
                SALES_RETURN_DATE + " TIMESTAMP, " +
                SALES_RETURN_CREATED_BY + " INTEGER, " +
                SALES_RETURN_TNC + " TEXT, " +
                SALES_RETURN_REASON + " TEXT, " +
                SALES_RETURN_OWNER + " INTEGER, " +
                SALES_RETURN_OWNER_NAME + " TEXT, " +
                SALES_RETURN_STATUS + " TEXT, " +
                "utp" +" TIMESTAMP, " +
                "mitp" +" TIMESTAMP" +
                ")";
        return query;
    }

    /**
     * Puts every table column except _id and mitp. An update with this map therefore leaves both
     * as stored, and an insert gets a fresh _id and a NULL mitp. Null boxed fields are written as
     * SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("id",this.id);
        cv.put(SALES_RETURN_DATE,this.date);
        cv.put(SALES_RETURN_BRAND_ID,this.brandId);
        cv.put(SALES_RETURN_ACCOUNT_ID,this.accountId);
        cv.put(SALES_RETURN_SERIAL_NO,this.serialNo);
        cv.put(SALES_RETURN_CREATED_BY,this.createdBy);
        cv.put(SALES_RETURN_TNC,this.tnc);
        cv.put(SALES_RETURN_STATUS,this.salesReturnStatus);
        cv.put(SALES_RETURN_REASON,this.reason);
        cv.put(SALES_RETURN_OWNER,this.owner);
        cv.put(SALES_RETURN_OWNER_NAME,this.ownerName);
        cv.put("utp",this.utp);
        return cv;
    }
}
