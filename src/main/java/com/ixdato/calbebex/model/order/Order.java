/*
 * Maps one order between its JSON form, read by Gson through the @SerializedName keys, and the
 * local SQLite table ordertab. The static methods give the table definition and a parameterized
 * INSERT OR REPLACE statement, and getContentValues builds a column map of the same persisted
 * fields. Both key rows on the server id column rather than the local _id. Amount, the product and
 * attribute lists, the log, brand name and delivery count travel only in JSON, and neither SQL
 * path writes them.
 */
package com.ixdato.calbebex.model.order;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class Order {
    /**
     * Column-name constants shared by the SQL builders and getContentValues. ORDER_DELIVERY_COUNT
     * and ORDER_BRAND_NAME name no column in getCreateQuery, so a row holds neither value.
     */
    public static final String TABLE_ORDER = "ordertab";
    public static final String ORDER_ORDER_DATE = "date";
    public static final String ORDER_ACCOUNT_ID = "account_id";
    public static final String ORDER_SERIAL_NO = "serial_no";
    public static final String ORDER_BRAND_ID = "brand_id";
    public static final String ORDER_CREATED_BY = "created_by";
    public static final String ORDER_OWNER = "owner";
    public static final String ORDER_OWNER_NAME = "owner_name";
    public static final String ORDER_TNC = "tnc";
    public static final String ORDER_ORDER_STATUS = "order_status";
    public static final String ORDER_DELIVERY_COUNT = "order_delivery_count";
    public static final String ORDER_BRAND_NAME = "brand_name";

    /**
     * Local autoincrement key of the ordertab row, separate from the server id in the id field.
     * getContentValues never puts it, so the database assigns it on insert and leaves it unchanged
     * on update.
     */
    @SerializedName("_id")
    private int mid;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    @SerializedName("utp")
    private String utp;
    
    /**
     * _id is the rowid alias, and id is UNIQUE, so a second row with the same server id conflicts.
     * That conflict is what lets INSERT OR REPLACE in getBulkInsertQuery overwrite a row instead
     * of adding a duplicate.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE "+ Order.TABLE_ORDER +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT "+
                ", id INTEGER UNIQUE"+
                ", "+ORDER_ORDER_DATE+" TIMESTAMP"+
                ", "+ORDER_ACCOUNT_ID+" INTEGER"+
                ", "+ORDER_SERIAL_NO+" TEXT"+
                ", "+ORDER_BRAND_ID+" INTEGER"+
                ","+ORDER_CREATED_BY+" INTEGER"+
                ", "+ORDER_OWNER+" INTEGER"+
                ", "+ORDER_OWNER_NAME+" TEXT"+
                ", "+ORDER_TNC+" TEXT"+
                ", "+ORDER_ORDER_STATUS+" TEXT"+
                ", utp TIMESTAMP"+
                ", mitp TIMESTAMP"+
                ")";
    }

    /**
     * Thirteen bound parameters in this order: the server id for the _id lookup; then id, date,
     * account_id, serial_no, brand_id, created_by, owner, owner_name, tnc, order_status and utp;
     * then the server id again for the mitp lookup. The subqueries read the existing row before
     * the replace, so a known id keeps its local _id and its mitp, while an unseen id gets NULL
     * for both and SQLite assigns a fresh _id. Example: binding 7 where id 7 sits at _id 3 deletes
     * and re-inserts the row at _id 3 with its old mitp.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO "+Order.TABLE_ORDER+"("+
                "_id,id,"+
                ORDER_ORDER_DATE+","+
                ORDER_ACCOUNT_ID+","+
                ORDER_SERIAL_NO+","+
                ORDER_BRAND_ID+","+
                ORDER_CREATED_BY+","+
                ORDER_OWNER+","+
                ORDER_OWNER_NAME+","+
                ORDER_TNC+","+
                ORDER_ORDER_STATUS+","+
                "utp,"+
                "mitp) VALUES " + "((SELECT _id FROM "+Order.TABLE_ORDER+" WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,(SELECT mitp FROM "+Order.TABLE_ORDER+" WHERE id = ?));";
    }
    
    /**
     * _id is left out so the database owns it, and null Integer or String fields go in as SQL
     * NULL. Unlike the bulk statement, this map takes mitp from the object rather than from the
     * stored row.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",this.id);
        contentValues.put(Order.ORDER_ORDER_DATE,this.date);
        contentValues.put(Order.ORDER_ACCOUNT_ID,this.accountId);
        contentValues.put(Order.ORDER_SERIAL_NO,this.serialNo);
        contentValues.put(Order.ORDER_BRAND_ID,this.brandId);
        contentValues.put(Order.ORDER_CREATED_BY,this.createdBy);
        contentValues.put(Order.ORDER_TNC,this.tnc);
        contentValues.put(Order.ORDER_ORDER_STATUS,this.orderStatus);
        contentValues.put(Order.ORDER_OWNER,this.owner);
        contentValues.put(Order.ORDER_OWNER_NAME,this.ownerName);
        contentValues.put("utp",this.utp);
        contentValues.put("mitp",this.mitp);
        return contentValues;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("date")
    private String date;

    @SerializedName("account_id")
    private Integer accountId;

    /**
     * Parsed from JSON but not stored in ordertab. As a primitive double it stays 0.0 when the key
     * is absent.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("order_status")
    private String orderStatus;

    /**
     * The attribute values here, the product list and the order log below arrive nested in the
     * order JSON. Neither getContentValues nor the bulk statement writes them, and an absent key
     * leaves each null.
     */
    @SerializedName("attribute")
    private ArrayList<AttributeValue> attributeList;

    @SerializedName("tnc")private String tnc;

    @SerializedName("owner")private Integer owner;

    @SerializedName("order_product")
    private ArrayList<OrderProduct> orderProductList;

    @SerializedName("owner_name")private String ownerName;

    /**
     * The delivery count and the brand name below come only from JSON; no column holds them.
     */
    @SerializedName("order_delivery_count")
    private Integer orderDeliveryCount;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("brand_name")
    private String brandName;

    @SerializedName("brand_id")
    private Integer brandId;

    /**
     * mitp is the one column the bulk statement never takes from this object; it copies the stored
     * value for the same id instead.
     */
    @SerializedName("mitp")
    private String mitp;

    @SerializedName("order_log")
    private OrderLog orderLog;

    public OrderLog getOrderLog() {
        return orderLog;
    }

    public void setOrderLog(OrderLog orderLog) {
        this.orderLog = orderLog;
    }

    public ArrayList<AttributeValue> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(ArrayList<AttributeValue> attributeList) {
        this.attributeList = attributeList;
    }

    public String getMitp() {
        return mitp;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public Integer getOwner() {
        return owner;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Integer getOrderDeliveryCount() {
        return orderDeliveryCount;
    }

    public void setOrderDeliveryCount(Integer orderDeliveryCount) {
        this.orderDeliveryCount = orderDeliveryCount;
    }

    public ArrayList<OrderProduct> getOrderProductList() {
        return orderProductList;
    }

    public void setOrderProductList(ArrayList<OrderProduct> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
