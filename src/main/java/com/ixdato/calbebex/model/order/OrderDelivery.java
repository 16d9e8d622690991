/*
 * Maps one delivery record between Gson JSON and the local SQLite table order_delivery, following
 * the same pattern as Order. getCreateQuery defines the table, getBulkInsertQuery gives a
 * parameterized INSERT OR REPLACE keyed on the server id, and getContentValues builds the matching
 * column map. The row links to an order through order_id. Amount, product count, transport name
 * and the nested product and attribute lists are JSON-only, and neither SQL path writes them.
 */
package com.ixdato.calbebex.model.order;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class OrderDelivery {
    /**
     * transport_name has a constant but no column in getCreateQuery. The status column has no
     * constant and is written by its literal name in all three SQL-facing methods.
     */
    public static final String TABLE_ORDER_DELIVERY = "order_delivery";
    public static final String OD_CODE = "code";
    public static final String OD_ORDER_ID = "order_id";
    public static final String OD_SERIAL_NO = "serial_no";
    public static final String OD_DATE = "date";
    public static final String OD_INVOICE_NO = "invoice_no";
    public static final String OD_INVOICE_DATE = "invoice_date";
    public static final String OD_TRANSPORT_ID = "transport_id";
    public static final String OD_TRANSPORT_NAME = "transport_name";
    public static final String OD_CREATED_BY = "created_by";
    public static final String OD_TNC = "tnc";

    /**
     * _id is the local rowid alias and id is the UNIQUE server id; that uniqueness is what makes
     * the bulk statement's OR REPLACE fire for a known delivery. Unlike ordertab, this table has
     * no mitp column, so nothing is carried over from the old row except _id.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE "+ OrderDelivery.TABLE_ORDER_DELIVERY +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT "+
                ", id INTEGER UNIQUE"+
                ", "+OD_CODE+" TEXT"+
                ", "+OD_ORDER_ID+" INTEGER"+
                ", "+OD_SERIAL_NO+" TEXT"+
                ", "+OD_DATE+" TIMESTAMP"+
                ", "+OD_INVOICE_NO+" TEXT"+
                ", "+OD_INVOICE_DATE+" TIMESTAMP"+
                ", "+OD_TRANSPORT_ID+" INTEGER"+
                ", "+OD_CREATED_BY+" INTEGER"+
                ", status INTEGER"+
                ", "+OD_TNC+" TEXT"+
                ", utp TIMESTAMP "+
                ")";
    }

    /**
     * Thirteen bound parameters: the server id for the _id subquery, then id, code, order_id,
     * serial_no, date, invoice_no, invoice_date, transport_id, created_by, status, tnc and utp.
     * Every column but _id is overwritten from the bound values. The subquery only keeps an
     * existing row's local _id, and it yields NULL for a new id, so SQLite assigns one. Example:
     * binding id 12 for a stored row at _id 5 deletes and re-inserts it still at _id 5.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO "+OrderDelivery.TABLE_ORDER_DELIVERY+"("+
                "_id,id,"+
                OD_CODE+","+
                OD_ORDER_ID+","+
                OD_SERIAL_NO+","+
                OD_DATE+","+
                OD_INVOICE_NO+","+
                OD_INVOICE_DATE+","+
                OD_TRANSPORT_ID+","+
                OD_CREATED_BY+","+
                "status,"+
                OD_TNC+","+
                "utp) VALUES " + "((SELECT _id FROM "+OrderDelivery.TABLE_ORDER_DELIVERY+" WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * Holds the same fields the bulk statement binds after the lookup, without _id. Null wrappers
     * such as transportId or status become SQL NULL.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",this.id);
        contentValues.put(OrderDelivery.OD_CODE,this.code);
        contentValues.put(OrderDelivery.OD_ORDER_ID,this.orderId);
        contentValues.put(OrderDelivery.OD_SERIAL_NO,this.serialNo);
        contentValues.put(OrderDelivery.OD_DATE,this.date);
        contentValues.put(OrderDelivery.OD_INVOICE_NO,this.invoiceNo);
        contentValues.put(OrderDelivery.OD_INVOICE_DATE,this.invoiceDate);
        contentValues.put(OrderDelivery.OD_TRANSPORT_ID, this.transportId);
        contentValues.put(OrderDelivery.OD_CREATED_BY,this.createdBy);
        contentValues.put("status",this.status);
        contentValues.put(OrderDelivery.OD_TNC,this.tnc);
        contentValues.put("utp",this.utp);
        return contentValues;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("code")
    private String code;

    @SerializedName("date")
    private String date;

    /**
     * amount here and productCount below are primitive doubles, so an absent JSON key leaves 0.0;
     * neither is stored in the table.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("invoice_no")
    private String invoiceNo;

    @SerializedName("invoice_date")
    private String invoiceDate;

    @SerializedName("transport_id")
    private Integer transportId;

    @SerializedName("transport_name")
    private String transportName;

    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("status")
    private Integer status;

    @SerializedName("product_count")
    private double productCount;

    /**
     * Links the delivery to an order through the order_id column. As an Integer, a missing key is
     * stored as NULL rather than 0.
     */
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("serial_no")
    private String serialNo;

    /**
     * Starts as an empty list, like attributeValue below. When Gson builds the object through the
     * implicit no-arg constructor and the JSON omits the key, callers get an empty list rather
     * than null.
     */
    @SerializedName("order_delivery_product")
    private ArrayList<OrderDeliveryProduct> deliveryProduct = new ArrayList<>();

    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();

    @SerializedName("utp")
    private String utp;

    @SerializedName("tnc")
    private String tnc;

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Integer getTransportId() {
        return transportId;
    }

    public void setTransportId(Integer transportId) {
        this.transportId = transportId;
    }

    public String getTransportName() {
        return transportName;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public double getProductCount() {
        return productCount;
    }

    public void setProductCount(double productCount) {
        this.productCount = productCount;
    }

    public ArrayList<OrderDeliveryProduct> getDeliveryProduct() {
        return deliveryProduct;
    }

    public void setDeliveryProduct(ArrayList<OrderDeliveryProduct> deliveryProduct) {
        this.deliveryProduct = deliveryProduct;
    }
}
