/*
 * Models one product line of an order, both as the JSON object Gson fills and as a row of the
 * local order_product SQLite table. getCreateQuery defines the table, getBulkInsertQuery gives an
 * insert-or-replace statement keyed on the server id, and getContentValues maps a filled object
 * onto the same columns. Several fields, such as name, image, decimalPoint, multiUnitDisplay,
 * conversationRate, offerDiscount and displayUnitName, come only from JSON and have no column, so
 * they are not kept in the table. The ORDER_PRODUCT_ constants keep column names in step across
 * the three methods.
 */
package com.ixdato.calbebex.model.order;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class OrderProduct {


    /**
     * This column exists in the created table, but neither getBulkInsertQuery nor getContentValues
     * writes it.
     */
    public static final String ORDER_PRODUCT_MOBILE_ORDER_ID = "m_order_id";
    public static final String ORDER_PRODUCT_ORDER_ID = "order_id";
    public static final String ORDER_PRODUCT_PRODUCT_ID = "product_id";
    public static final String ORDER_PRODUCT_QUANTITY = "quantity";
    public static final String ORDER_PRODUCT_RATE = "rate";
    public static final String ORDER_PRODUCT_DISCOUNT = "discount";
    public static final String ORDER_PRODUCT_TAX = "tax";
    public static final String ORDER_PRODUCT_TAX_AMOUNT = "tax_amount";
    public static final String ORDER_PRODUCT_AMOUNT_WITH_TAX = "amount_with_tax";
    public static final String ORDER_PRODUCT_AMOUNT_WITHOUT_TAX = "amount_without_tax";
    public static final String ORDER_PRODUCT_REMARK = "remark";
    public static final String ORDER_PRODUCT_UNIT_ID = "unit_id";
    public static final String ORDER_PRODUCT_DISPLAY_UNIT_ID = "display_unit_id";
    public static final String ORDER_PRODUCT_DISPLAY_QUANTITY = "display_quantity";
    public static final String ORDER_PRODUCT_DISPLAY_RATE = "display_rate";
    /**
     * No column in getCreateQuery uses this name; only the displayUnitName field reads the same
     * JSON key.
     */
    public static final String ORDER_PRODUCT_DISPLAY_UNIT_NAME = "display_unit_name";
    public static final String ORDER_PRODUCT_LEDGER_TYPE = "ledger_type";
    public static final String TABLE_ORDER_PRODUCT = "order_product";

    /**
     * Server key, stored in the UNIQUE id column and used by getBulkInsertQuery to find an
     * existing row.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Local row key: Gson reads it from a JSON key equal to BaseColumns._ID, the table's
     * autoincrement column name, but getContentValues never writes it back.
     */
    @SerializedName(BaseColumns._ID)
    private Integer mid;
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("product_id")
    private Integer productId;
    /**
     * quantity, rate and discount are primitives, so a missing JSON value becomes 0.0 and
     * getContentValues always writes a number. The boxed Double fields below stay null instead and
     * are written as SQL NULL.
     */
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("rate")
    private double rate;
    @SerializedName("discount")
    private double discount;
    @SerializedName("tax")
    private Double tax;
    @SerializedName("tax_amount")
    private Double taxAmount;
    @SerializedName("amount_with_tax")
    private Double amountWithTax;
    @SerializedName("amount_without_tax")
    private Double amountWithoutTax;
    @SerializedName("remark")
    private String remark;
    @SerializedName("unit_id")
    private Integer unitId;
    @SerializedName("display_unit_id")
    private Integer displayUnitId;
    @SerializedName("display_quantity")
    private Double displayQuantity;
    @SerializedName("display_rate")
    private Double displayRate;
    @SerializedName("display_unit_name")
    private String displayUnitName;
    @SerializedName("ledger_type")
    private String ledgerType;
    /**
     * No column holds offerDiscount; as a primitive it reads 0.0 when the JSON omits it.
     */
    @SerializedName("offer_discount")
    private double offerDiscount;
    /**
     * Stored in the literal "status" column, which has no constant of its own.
     */
    @SerializedName("status")
    private Integer status;
    /**
     * name, image, decimalPoint, multiUnitDisplay and conversationRate exist only in JSON; no
     * order_product column holds them.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("decimal_point")
    private int decimalPoint;
    @SerializedName("multi_unit_display")
    private String multiUnitDisplay;
    @SerializedName("conversation_rate")
    private double conversationRate;
    /**
     * utp and mitp map to columns written with literal names in all three methods.
     */
    @SerializedName("utp")
    private String utp;
    @SerializedName("mitp")
    private String mitp;


    /**
     * The local _ID is the autoincrement key and the server id is UNIQUE. Unlike order_log, mitp
     * has no default here, so a row holds only the mitp value the insert supplies.
     */
    public static String getCreateQuery() {

        String query = "CREATE TABLE " + TABLE_ORDER_PRODUCT +
                "(" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id" + " INTEGER UNIQUE, " +
                ORDER_PRODUCT_ORDER_ID + " INTEGER, " +
                ORDER_PRODUCT_MOBILE_ORDER_ID + " INTEGER, " +
                ORDER_PRODUCT_PRODUCT_ID + " INTEGER, " +
                ORDER_PRODUCT_QUANTITY + " REAL, " +
                ORDER_PRODUCT_RATE + " REAL, " +
                ORDER_PRODUCT_DISCOUNT + " REAL, " +
                ORDER_PRODUCT_TAX + " REAL, " +
                ORDER_PRODUCT_TAX_AMOUNT + " REAL, " +
                ORDER_PRODUCT_AMOUNT_WITH_TAX + " REAL, " +
                ORDER_PRODUCT_AMOUNT_WITHOUT_TAX + " REAL, " +
                ORDER_PRODUCT_REMARK + " TEXT, " +
                ORDER_PRODUCT_UNIT_ID + " INTEGER, " +
                ORDER_PRODUCT_DISPLAY_UNIT_ID + " INTEGER, " +
                ORDER_PRODUCT_DISPLAY_QUANTITY + " REAL, " +
                ORDER_PRODUCT_DISPLAY_RATE + " REAL, " +
                ORDER_PRODUCT_LEDGER_TYPE + " TEXT, " +
                "status" + " INTEGER, " +
                "utp" + " TIMESTAMP, " +
                "mitp" + " TIMESTAMP" +
                ")";

        return query;
    }

    /**
     * Bind the server id first, then the values for id through utp in the column order listed here
     * (status comes right after discount), then the server id again. The _ID subselect reuses the
     * local key of the row that already holds that id, so REPLACE swaps that row for the new one
     * under the same _ID. For an unseen id it yields NULL and SQLite assigns a key. The mitp
     * subselect carries the stored mitp into the new row, or NULL for a new id. Because REPLACE
     * deletes and reinserts, columns outside this list, such as m_order_id, take their default in
     * the new row.
     */
    public static String getBulkInsertQuery() {
        return "INSERT OR REPLACE INTO " + TABLE_ORDER_PRODUCT +
                "(" +
                BaseColumns._ID + "," +
                "id" + "," +
                ORDER_PRODUCT_ORDER_ID + "," +
                ORDER_PRODUCT_PRODUCT_ID + "," +
                ORDER_PRODUCT_QUANTITY + "," +
                ORDER_PRODUCT_RATE + "," +
                ORDER_PRODUCT_DISCOUNT + "," +
                "status" + "," +
                ORDER_PRODUCT_TAX + "," +
                ORDER_PRODUCT_TAX_AMOUNT + "," +
                ORDER_PRODUCT_AMOUNT_WITH_TAX + "," +
                ORDER_PRODUCT_AMOUNT_WITHOUT_TAX + "," +
                ORDER_PRODUCT_REMARK + "," +
                ORDER_PRODUCT_UNIT_ID + "," +
                ORDER_PRODUCT_DISPLAY_UNIT_ID + "," +
                ORDER_PRODUCT_DISPLAY_QUANTITY + "," +
                ORDER_PRODUCT_DISPLAY_RATE + "," +
                ORDER_PRODUCT_LEDGER_TYPE + "," +
                "utp" + "," +
                "mitp" +
                ") VALUES " +
                "((SELECT " + BaseColumns._ID + " FROM " + TABLE_ORDER_PRODUCT + " WHERE " + "id" + " = ?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "(SELECT " + "mitp" + " FROM " + TABLE_ORDER_PRODUCT + " WHERE " + "id" + " = ?)" + ")" + ";";
    }

    public Double getAmountWithTax() {
        return amountWithTax;
    }

    public Double getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public double getConversationRate() {
        return conversationRate;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    public double getDiscount() {
        return discount;
    }

    public Double getDisplayQuantity() {
        return displayQuantity;
    }

    public Double getDisplayRate() {
        return displayRate;
    }

    public Integer getDisplayUnitId() {
        return displayUnitId;
    }

    public String getDisplayUnitName() {
        return displayUnitName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLedgerType() {
        return ledgerType;
    }

    public Integer getMid() {
        return mid;
    }

    public String getMitp() {
        return mitp;
    }

    public String getMultiUnitDisplay() {
        return multiUnitDisplay;
    }

    public String getName() {
        return name;
    }

    public double getOfferDiscount() {
        return offerDiscount;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getProductId() {
        return productId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public String getUtp() {
        return utp;
    }


    public void setAmountWithTax(Double amountWithTax) {
        this.amountWithTax = amountWithTax;
    }

    public void setAmountWithoutTax(Double amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public void setConversationRate(double conversationRate) {
        this.conversationRate = conversationRate;
    }

    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDisplayQuantity(Double displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    public void setDisplayRate(Double displayRate) {
        this.displayRate = displayRate;
    }

    public void setDisplayUnitId(Integer displayUnitId) {
        this.displayUnitId = displayUnitId;
    }

    public void setDisplayUnitName(String displayUnitName) {
        this.displayUnitName = displayUnitName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setMultiUnitDisplay(String multiUnitDisplay) {
        this.multiUnitDisplay = multiUnitDisplay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferDiscount(double offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Maps fields onto order_product columns for an insert or update; _ID and m_order_id are left
     * out. Null boxed fields go in as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(ORDER_PRODUCT_ORDER_ID, orderId);
        values.put(ORDER_PRODUCT_PRODUCT_ID, productId);
        // Primitive values, so these three always carry a number, 0.0 when never set.
        values.put(ORDER_PRODUCT_QUANTITY, quantity);
        values.put(ORDER_PRODUCT_RATE, rate);
        values.put(ORDER_PRODUCT_DISCOUNT, discount);
        values.put(ORDER_PRODUCT_TAX, tax);
        values.put(ORDER_PRODUCT_TAX_AMOUNT, taxAmount);
        values.put(ORDER_PRODUCT_AMOUNT_WITH_TAX, amountWithTax);
        values.put(ORDER_PRODUCT_AMOUNT_WITHOUT_TAX, amountWithoutTax);
        values.put("status", status);
        values.put("utp", utp);
        // A null mitp is replaced by an empty string, so the value written for mitp from this map
        // is never NULL.
        values.put("mitp", getMitp() == null ? "" : getMitp());
        values.put(ORDER_PRODUCT_REMARK, remark);
        values.put(ORDER_PRODUCT_UNIT_ID, unitId);
        values.put(ORDER_PRODUCT_DISPLAY_UNIT_ID, displayUnitId);
        values.put(ORDER_PRODUCT_DISPLAY_QUANTITY, displayQuantity);
        values.put(ORDER_PRODUCT_DISPLAY_RATE, displayRate);
        values.put(ORDER_PRODUCT_LEDGER_TYPE, ledgerType);
        return values;
    }


}
