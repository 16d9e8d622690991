/*
 * Describes one product line of a sales return, both as a Gson model and as a row of the local
 * SQLite table sales_return_product. getCreateQuery builds the table, getBulkInsertQuery builds an
 * upsert keyed on the UNIQUE id, and getContentValues maps the stored fields into ContentValues;
 * all three use the column-name constants. Fields declared after mitp, such as image, name, code,
 * the decimal_point fields, offerDiscount and conversationRate, are read from JSON only and never
 * stored. The salesReturnId field carries the sales_return_id value that links the line to a sales
 * return.
 */
package com.ixdato.calbebex.model.salesreturn;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class SalesReturnProduct {

    /**
     * Column names used by the create query, the bulk insert and getContentValues.
     * SRP_DISPLAY_UNIT_NAME names no column of the created table.
     */
    public static final String TABLE_SALES_RETURN_PRODUCT = "sales_return_product";

    public static final String SRP_SALES_RETURN_ID = "sales_return_id";
    /**
     * The created table has this column, but neither the bulk insert nor getContentValues writes
     * it. Rows inserted through either one hold NULL there, and a REPLACE resets it to NULL.
     */
    public static final String SRP_M_SALES_RETURN_ID = "_sales_return_id    ";
    public static final String SRP_PRODUCT_ID = "product_id";
    public static final String SRP_QUANTITY = "quantity";
    public static final String SRP_RATE = "rate";
    public static final String SRP_DISCOUNT = "discount";
    public static final String SRP_TAX = "tax";
    public static final String SRP_TAX_AMOUNT = "tax_amount";
    public static final String SRP_AMOUNT_WITH_TAX = "amount_with_tax";
    public static final String SRP_AMOUNT_WITHOUT_TAX = "amount_without_tax";
    public static final String SRP_REMARK = "remark";
    public static final String SRP_UNIT_ID = "unit_id";
    public static final String SRP_DISPLAY_UNIT_ID = "display_unit_id";
    public static final String SRP_DISPLAY_QUANTITY = "display_quantity";
    public static final String SRP_DISPLAY_RATE ="display_rate";
    public static final String SRP_LEDGER_TYPE ="ledger_type";

    public static final String SRP_DISPLAY_UNIT_NAME ="display_unit_name";


    /**
     * Maps the JSON key "_id", the same name as the table's AUTOINCREMENT key; getContentValues
     * does not write it.
     */
    @SerializedName("_id")
    private Integer mid;

    @SerializedName("id")
    private Integer id;

    //master
    @SerializedName("sales_return_id")
    private Integer salesReturnId;

    @SerializedName("product_id")
    private Integer productId;
    /**
     * quantity, rate and discount are primitive doubles. A missing JSON key leaves 0.0, and
     * getContentValues always stores a number for them, never NULL.
     */
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("rate")
    private double rate;
    @SerializedName("discount")
    private double discount;
    /**
     * The tax and amount fields are boxed Doubles, so they stay null when their key is missing and
     * are stored as SQL NULL.
     */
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
    /**
     * unit_id and display_unit_id are both stored as plain INTEGER columns, and nothing here
     * checks a link between them.
     */
    @SerializedName("unit_id")
    private Integer unitId;

    @SerializedName("display_unit_id")
    private Integer displayUnitId;

    @SerializedName("display_quantity")
    private Double displayQuantity;


    @SerializedName("display_rate")
    private Double displayRate;

    @SerializedName("ledger_type")
    private String ledgerType;

    /**
     * Read from the JSON key "status" and stored in a column with that same literal name, not
     * through a constant.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;

    /**
     * Only the bulk insert stores mitp, and it copies the value from the stored row with the same
     * id instead of taking a bound value.
     */
    @SerializedName("mitp")
    private String mitp;

    /**
     * This field and every one after it are JSON-only: no table column and no put in
     * getContentValues covers them. The int and double fields among them read 0 when their key is
     * missing.
     */
    @SerializedName("multi_unit_display")
    private  String multiUnitDisplay;

    @SerializedName("image")
    private String image;

    @SerializedName("default_decimal_point")
    private int defaultDecimalPoint;

    @SerializedName("offer_discount")
    private double offerDiscount;

    @SerializedName("conversation_rate")
    private double conversationRate;

    @SerializedName("unit_decimal_point")
    private int unitDecimalPoint;

    @SerializedName("decimal_point")
    private int decimalPoint;

    @SerializedName("code")
    private String code;


    @SerializedName("name")
    private String name;


    @SerializedName("display_unit_name")
    private String displayUnitName;

    /**
     * Upsert keyed on the UNIQUE id, built like the one in SalesReturn. The first value looks up
     * the _id of a stored row with the same id. A replaced row therefore keeps its _id, while a
     * new row gets NULL there and then an AUTOINCREMENT key. The last value copies that row's
     * mitp. Bind the id, then id through utp in column order, then the id again. REPLACE deletes
     * the old row before inserting, so table columns missing from this list come back NULL.
     */
    public static String getBulkInsertQuery() {
        String query = "INSERT OR REPLACE INTO " + TABLE_SALES_RETURN_PRODUCT + "(" +
                "_id" + ","+ "id" + "," +
                SRP_SALES_RETURN_ID + "," +
                SRP_PRODUCT_ID + "," +
                SRP_QUANTITY + "," +
                SRP_RATE + "," +
                SRP_DISCOUNT +"," +
                SRP_TAX + "," +
                SRP_TAX_AMOUNT + "," +
                SRP_AMOUNT_WITH_TAX + "," +
                SRP_AMOUNT_WITHOUT_TAX + "," +
                SRP_REMARK + "," +
                SRP_UNIT_ID + "," +
                SRP_DISPLAY_UNIT_ID + "," +
                SRP_DISPLAY_QUANTITY + "," +
                SRP_DISPLAY_RATE + "," +
                SRP_LEDGER_TYPE + "," +
                "status" + "," +
                "utp" + "," +
                "mitp" +") VALUES ((SELECT " +
                "_id" + " FROM " +
                TABLE_SALES_RETURN_PRODUCT + " WHERE " + "id" + " = " +
                "?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT " +
                "mitp" + " FROM " +
                TABLE_SALES_RETURN_PRODUCT + " WHERE " + "id" + " = " +
                "?))";

        return query;
    }

    /**
     * Plain CREATE TABLE, which fails if the table already exists. Amounts and quantities are
     * REAL, status is INTEGER, and utp and mitp are TIMESTAMP, which SQLite gives numeric
     * affinity.
     */
    public static String getCreateQuery() {
        String query = "CREATE TABLE " + TABLE_SALES_RETURN_PRODUCT + "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id" + " INTEGER UNIQUE, " +
                SRP_SALES_RETURN_ID + " INTEGER, " +
                SRP_M_SALES_RETURN_ID + " INTEGER, " +
                SRP_PRODUCT_ID + " INTEGER, " +
                SRP_QUANTITY + " REAL, " +
                SRP_RATE + " REAL, " +
                SRP_DISCOUNT + " REAL, " +
                SRP_TAX + " REAL, " +
                SRP_TAX_AMOUNT + " REAL, " +
                SRP_AMOUNT_WITH_TAX + " REAL, " +
                SRP_AMOUNT_WITHOUT_TAX + " REAL, " +
                SRP_REMARK + " TEXT, " +
                SRP_UNIT_ID + " INTEGER, " +
                SRP_DISPLAY_UNIT_ID + " INTEGER, " +
                SRP_DISPLAY_QUANTITY + " REAL, " +
                SRP_DISPLAY_RATE + " REAL, " +
                SRP_LEDGER_TYPE + " TEXT, " +
                "status" + " INTEGER, " +
                "utp" +" TIMESTAMP, " +
                "mitp" +" TIMESTAMP" +
                ")";
        return query;
    }

    public Double getAmountWithTax() {
        return amountWithTax;
    }

    public Double getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public String getCode() {
        return code;
    }

    /**
     * Writes each table column except _id, mitp and the SRP_M_SALES_RETURN_ID column. The order of
     * the puts does not matter, since ContentValues is keyed by column name. For a line whose JSON
     * had no quantity and no tax, the map holds quantity 0.0 and tax as NULL.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("id",id);
        cv.put(SRP_SALES_RETURN_ID,salesReturnId);
        cv.put(SRP_PRODUCT_ID,productId);
        cv.put(SRP_QUANTITY,quantity);
        cv.put(SRP_RATE,rate);
        cv.put(SRP_DISCOUNT,discount);
        cv.put(SRP_TAX,tax);
        cv.put(SRP_TAX_AMOUNT,taxAmount);
        cv.put(SRP_AMOUNT_WITH_TAX,amountWithTax);
        cv.put(SRP_AMOUNT_WITHOUT_TAX,amountWithoutTax);
        cv.put(SRP_REMARK,remark);
        cv.put(SRP_UNIT_ID,unitId);
        cv.put(SRP_DISPLAY_UNIT_ID,displayUnitId);
        cv.put(SRP_DISPLAY_QUANTITY,displayQuantity);
        cv.put(SRP_DISPLAY_RATE,displayRate);
        cv.put(SRP_LEDGER_TYPE,ledgerType);
        cv.put("status",status);
        cv.put("utp",utp);
        return cv;
    }

    /**
     * Returned as parsed; nothing in this class applies it to quantity or rate.
     */
    public double getConversationRate() {
        return conversationRate;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    public int getDefaultDecimalPoint() {
        return defaultDecimalPoint;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * displayQuantity and displayRate are kept apart from quantity and rate and stored in their
     * own columns. Nothing here derives one pair from the other.
     */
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

    public Integer getSalesReturnId() {
        return salesReturnId;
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

    public int getUnitDecimalPoint() {
        return unitDecimalPoint;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setConversationRate(double conversationRate) {
        this.conversationRate = conversationRate;
    }

    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    public void setDefaultDecimalPoint(int defaultDecimalPoint) {
        this.defaultDecimalPoint = defaultDecimalPoint;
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

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Setters only assign, with no range or sign check, so a negative quantity or rate reaches the
     * table as given.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesReturnId(Integer salesReturnId) {
        this.salesReturnId = salesReturnId;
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

    public void setUnitDecimalPoint(int unitDecimalPoint) {
        this.unitDecimalPoint = unitDecimalPoint;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
