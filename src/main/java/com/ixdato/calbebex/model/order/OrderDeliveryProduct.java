/*
 * Maps one product line of a delivery between Gson JSON and the local SQLite table
 * order_delivery_product, using the same trio as the order and delivery models: create statement,
 * bulk INSERT OR REPLACE and ContentValues. Each line points at both its order and its delivery
 * through order_id and order_delivery_id. Quantity, rate, discount, display unit, display
 * quantity, display rate, conversation rate and the tax figures are copied as given; the only
 * change is the null handling in getContentValues. Name, image, decimal point, multi-unit display
 * text and display unit name are JSON-only.
 */
package com.ixdato.calbebex.model.order;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class OrderDeliveryProduct {
    /**
     * Column-name constants. ODP_DISPLAY_UNIT_NAME has no column in getCreateQuery, and utp and
     * status are written by their literal names.
     */
    public static final String TABLE_ORDER_DELIVERY_PRODUCT = "order_delivery_product";
    public static final String ODP_ORDER_ID = "order_id";
    public static final String ODP_ORDER_DELIVERY_ID = "order_delivery_id";
    public static final String ODP_PRODUCT_ID = "product_id";
    public static final String ODP_QUANTITY = "quantity";
    public static final String ODP_RATE = "rate";
    public static final String ODP_DISCOUNT = "discount";
    public static final String ODP_TAX = "tax";
    public static final String ODP_TAX_AMOUNT = "tax_amount";
    public static final String ODP_AMOUNT_WITH_TAX = "amount_with_tax";
    public static final String ODP_AMOUNT_WITHOUT_TAX = "amount_without_tax";
    public static final String ODP_UNIT_ID = "unit_id";
    public static final String ODP_DISPLAY_UNIT_ID = "display_unit_id";
    public static final String ODP_DISPLAY_QUANTITY = "display_quantity";
    public static final String ODP_DISPLAY_RATE = "display_rate";
    public static final String ODP_CONVERSATION_RATE = "conversation_rate";
    public static final String ODP_PRODUCT_REMARK = "remark";
    public static final String ODP_LEDGER_TYPE = "ledger_type";
    public static final String ODP_DISPLAY_UNIT_NAME = "display_unit_name";

    /**
     * Declares twenty-one columns. quantity, rate and discount are REAL while the model holds them
     * as Strings, so SQLite's REAL affinity turns numeric text such as "2.5" into the number 2.5
     * on write, while non-numeric text is kept as text.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE "+ OrderDeliveryProduct.TABLE_ORDER_DELIVERY_PRODUCT +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT "+
                ", id INTEGER UNIQUE"+
                ", "+ODP_ORDER_ID+" INTEGER"+
                ", "+ODP_ORDER_DELIVERY_ID+" INTEGER"+
                ", "+ODP_PRODUCT_ID+" INTEGER"+
                ", "+ODP_QUANTITY+" REAL"+
                ", "+ODP_RATE+" REAL"+
                ", "+ODP_DISCOUNT+" REAL"+
                ", "+ODP_TAX+" REAL"+
                ", "+ODP_TAX_AMOUNT+" REAL"+
                ", "+ODP_AMOUNT_WITH_TAX+" REAL"+
                ", "+ODP_AMOUNT_WITHOUT_TAX+" REAL"+
                ", "+ODP_UNIT_ID+" INTEGER"+
                ","+ODP_DISPLAY_UNIT_ID+" INTEGER"+
                ","+ODP_DISPLAY_QUANTITY+" REAL"+
                ","+ODP_DISPLAY_RATE+" REAL"+
                ","+ODP_CONVERSATION_RATE+" REAL"+
                ","+ODP_PRODUCT_REMARK+" TEXT"+
                ","+ODP_LEDGER_TYPE+" TEXT"+
                ",utp TIMESTAMP"+
                ", status INTEGER "+
                ")";
    }

    /**
     * Twenty-one bound parameters: the server id for the _id subquery, then id, order_id,
     * order_delivery_id, product_id, quantity, rate, discount, tax, tax_amount, amount_with_tax,
     * amount_without_tax, unit_id, display_unit_id, display_quantity, display_rate,
     * conversation_rate, remark, ledger_type, utp and status, one for one with the column list. An
     * existing id keeps its local _id; a new id gets NULL there and a fresh rowid; every other
     * column is replaced.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO "+OrderDeliveryProduct.TABLE_ORDER_DELIVERY_PRODUCT+"("+
                "_id,id,"+
                ODP_ORDER_ID+","+
                ODP_ORDER_DELIVERY_ID+","+
                ODP_PRODUCT_ID+","+
                ODP_QUANTITY+","+
                ODP_RATE+","+
                ODP_DISCOUNT+","+
                ODP_TAX+","+
                ODP_TAX_AMOUNT+","+
                ODP_AMOUNT_WITH_TAX+","+
                ODP_AMOUNT_WITHOUT_TAX+","+
                ODP_UNIT_ID+","+
                ODP_DISPLAY_UNIT_ID+","+
                ODP_DISPLAY_QUANTITY+","+
                ODP_DISPLAY_RATE+","+
                ODP_CONVERSATION_RATE+","+
                ODP_PRODUCT_REMARK+","+
                ODP_LEDGER_TYPE+","+
                "utp,"+
                "status) VALUES " + "((SELECT _id FROM "+OrderDeliveryProduct.TABLE_ORDER_DELIVERY_PRODUCT+" WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * Holds the same twenty fields the bulk statement binds after the lookup, without _id. The
     * order of the puts does not matter because ContentValues is keyed by column name.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",this.id);
        contentValues.put(OrderDeliveryProduct.ODP_ORDER_ID,this.orderId);
        contentValues.put(OrderDeliveryProduct.ODP_ORDER_DELIVERY_ID,this.orderDeliveryId);
        contentValues.put(OrderDeliveryProduct.ODP_PRODUCT_ID,this.productId);
        // A null quantity, rate or discount is stored as an empty string instead of SQL NULL, so
        // reading the row back gives "" for a missing value, while the Double fields below turn
        // null into NULL. Example: a null quantity stores '', and "3" stores 3 through the REAL
        // affinity.
        contentValues.put(OrderDeliveryProduct.ODP_QUANTITY,this.quantity == null?"":this.quantity);
        contentValues.put(OrderDeliveryProduct.ODP_RATE, this.rate == null?"":this.rate);
        contentValues.put(OrderDeliveryProduct.ODP_DISCOUNT,this.discount == null?"":this.discount);
        contentValues.put("utp",this.utp);
        contentValues.put("status",this.status);
        contentValues.put(OrderDeliveryProduct.ODP_TAX,this.tax);
        contentValues.put(OrderDeliveryProduct.ODP_TAX_AMOUNT,this.taxAmount);
        contentValues.put(OrderDeliveryProduct.ODP_AMOUNT_WITH_TAX, this.amountWithTax);
        contentValues.put(OrderDeliveryProduct.ODP_AMOUNT_WITHOUT_TAX,this.amountWithoutTax);
        contentValues.put(OrderDeliveryProduct.ODP_UNIT_ID,this.unitId);
        contentValues.put(OrderDeliveryProduct.ODP_DISPLAY_UNIT_ID,this.displayUnitId);
        contentValues.put(OrderDeliveryProduct.ODP_DISPLAY_QUANTITY,this.displayQuantity);
        contentValues.put(OrderDeliveryProduct.ODP_DISPLAY_RATE,this.displayRate);
        contentValues.put(OrderDeliveryProduct.ODP_CONVERSATION_RATE,this.conversationRate);
        contentValues.put(OrderDeliveryProduct.ODP_PRODUCT_REMARK,this.remark);
        contentValues.put(OrderDeliveryProduct.ODP_LEDGER_TYPE,this.ledgerType);
        return contentValues;
    }

    /**
     * multiUnitDisplay and decimalPoint are JSON-only. decimalPoint is a primitive int, so an
     * absent key leaves it 0.
     */
    public String getMultiUnitDisplay() {
        return multiUnitDisplay;
    }

    public void setMultiUnitDisplay(String multiUnitDisplay) {
        this.multiUnitDisplay = multiUnitDisplay;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    @SerializedName("product_id")
    private Integer productId;

    /**
     * This is the server id, the UNIQUE column that the bulk statement's replace matches on. The
     * local _id has no field in this class.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * JSON-only; no column holds the name.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("unit_id")
    private Integer unitId;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public void setOrderDeliveryId(Integer orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    /**
     * orderId and orderDeliveryId tie the line to its order and delivery. Both are wrapped
     * Integers, so a missing key becomes SQL NULL rather than 0.
     */
    @SerializedName("order_id")
    private Integer orderId;

    @SerializedName("order_delivery_id")
    private Integer orderDeliveryId;

    /**
     * Kept as text, unlike the Double amounts; rate and discount below are the same.
     * getContentValues swaps null for an empty string on all three.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("status")
    private Integer status;

    @SerializedName("rate")
    private String rate;

    @SerializedName("discount")
    private String discount;

    /**
     * Stored exactly as received, like the tax amount and the amounts with and without tax below;
     * nothing here derives one from another.
     */
    @SerializedName("tax")
    private Double tax;

    @SerializedName("tax_amount")
    private Double taxAmount;

    @SerializedName("amount_with_tax")
    private Double amountWithTax;

    @SerializedName("amount_without_tax")
    private Double amountWithoutTax;

    @SerializedName("display_unit_id")
    private Integer displayUnitId;

    @SerializedName("multi_unit_display")
    private String multiUnitDisplay;

    /**
     * Display quantity, display rate and conversation rate are persisted as received, and null
     * becomes SQL NULL.
     */
    @SerializedName("display_quantity")
    private Double displayQuantity;

    @SerializedName("display_rate")
    private Double displayRate;

    @SerializedName("conversation_rate")
    private Double conversationRate;

    @SerializedName("decimal_point")
    private int decimalPoint;

    /**
     * JSON-only like name; no column holds the image.
     */
    @SerializedName("image")
    private String image;
    
    @SerializedName("remark")
    private String remark;

    @SerializedName("utp")
    private String utp;

    @SerializedName("ledger_type")
    private String ledgerType;

    /**
     * Has the constant ODP_DISPLAY_UNIT_NAME, but neither getContentValues nor the bulk statement
     * writes it.
     */
    @SerializedName("display_unit_name")
    private String displayUnitName;

    public Double getAmountWithTax() {
        return amountWithTax;
    }

    public void setAmountWithTax(Double amountWithTax) {
        this.amountWithTax = amountWithTax;
    }

    public Double getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public void setAmountWithoutTax(Double amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getDisplayUnitId() {
        return displayUnitId;
    }

    public void setDisplayUnitId(Integer displayUnitId) {
        this.displayUnitId = displayUnitId;
    }

    public Double getDisplayQuantity() {
        return displayQuantity;
    }

    public void setDisplayQuantity(Double displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    public Double getDisplayRate() {
        return displayRate;
    }

    public void setDisplayRate(Double displayRate) {
        this.displayRate = displayRate;
    }

    public Double getConversationRate() {
        return conversationRate;
    }

    public void setConversationRate(Double conversationRate) {
        this.conversationRate = conversationRate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getLedgerType() {
        return ledgerType;
    }

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public String getDisplayUnitName() {
        return displayUnitName;
    }

    public void setDisplayUnitName(String displayUnitName) {
        this.displayUnitName = displayUnitName;
    }
}
