/*
 * Holds one product as parsed from JSON and turns it into writes for the local product table.
 * getCreateQuery defines 27 columns. getBulkInsertQuery returns a positional upsert whose
 * placeholders are bound in the query's own column order. getContentValues maps the same fields to
 * column names by key. Both write paths rely on the UNIQUE id column, so the table must exist
 * before either runs, and null fields reach the table as NULL except rate, discount and
 * offer_discount, which fall back to 0.0.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

/**
 * Row model for the product table. The SerializedName annotations give the key each field is read from, and
 * the static methods build the SQL that stores the row locally.
 */
public class Product {


    /**
     * For the first seven constants the string is also the JSON key through SerializedName, so
     * renaming one changes what Gson reads as well as the column name; the constants from
     * PRODUCT_TAX on do not feed SerializedName.
     */
    public static final String PRODUCT_ZOHO_ITEM_ID = "zoho_item_id";
    public static final String PRODUCT_EN13_CODE = "en13_code";
    public static final String PRODUCT_HSN_CODE = "hsn_code";
    public static final String PRODUCT_DEFAULT_UNIT_ID = "default_unit_id";
    public static final String PRODUCT_STOCK = "stock";
    public static final String PRODUCT_MAX_STOCK = "max_stock";
    public static final String PRODUCT_LOW_STOCK = "low_stock";
    public static final String PRODUCT_TAX = "tax";
    public static final String TABLE_PRODUCT = "product";
    public static final String PRODUCT_NAME = "name";
    public static final String PRODUCT_CODE = "code";
    public static final String PRODUCT_CATEGORY_ID = "product_category_id";
    public static final String PRODUCT_UNIT_ID = "product_unit_id";
    public static final String PRODUCT_BRAND_ID = "brand_id";
    public static final String PRODUCT_PRIORITY = "priority";
    public static final String PRODUCT_IS_SALEABLE = "is_saleable";
    public static final String PRODUCT_IS_PURCHASABLE = "is_purchasable";
    public static final String PRODUCT_RATE = "rate";
    public static final String PRODUCT_DISCOUNT = "discount";
    public static final String PRODUCT_OFFER_DISCOUNT = "offer_discount";
    public static final String PRODUCT_IS_NEW = "is_new";
    public static final String PRODUCT_LEDGER_TYPE = "ledger_type";
    public static final String PRODUCT_BUNDLE_QUANTITY = "bundle_quantity";
    @SerializedName(Product.PRODUCT_ZOHO_ITEM_ID)
    private String zohoItemId;
    @SerializedName(Product.PRODUCT_EN13_CODE)
    private String EN13Code;
    @SerializedName(Product.PRODUCT_HSN_CODE)
    private String HSNCode;
    /**
     * A primitive int, unlike the boxed ids below: when the key is missing Gson leaves it at 0, so
     * getContentValues stores 0 rather than NULL for default_unit_id.
     */
    @SerializedName(Product.PRODUCT_DEFAULT_UNIT_ID)
    private int defaultUnitId;
    /**
     * The stock levels are kept as strings but go into REAL columns; SQLite's REAL affinity turns
     * numeric text such as "12.5" into 12.5 and keeps non-numeric text as text.
     */
    @SerializedName(Product.PRODUCT_STOCK)
    private String stock;
    @SerializedName(Product.PRODUCT_MAX_STOCK)
    private String maxStock;
    @SerializedName(Product.PRODUCT_LOW_STOCK)
    private String lowStock;
    /**
     * Server identifier stored in the UNIQUE id column, which is the conflict target of INSERT OR
     * REPLACE; the bulk query binds it twice.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("product_category_id")
    private Integer productCategoryId;
    @SerializedName("product_unit_id")
    private Integer productUnitId;
    @SerializedName("brand_id")
    private Integer brandId;
    @SerializedName("priority")
    private Integer priority;
    /**
     * Flags are boxed, so a missing key stays null and is written as NULL.
     */
    @SerializedName("is_saleable")
    private Integer isSaleable;
    @SerializedName("is_purchasable")
    private Integer isPurchasable;
    /**
     * getContentValues replaces a null rate, discount or offerDiscount with 0.0, while tax and
     * bundleQuantity are written as NULL.
     */
    @SerializedName("rate")
    private Double rate;
    @SerializedName("discount")
    private Double discount;
    @SerializedName("offer_discount")
    private Double offerDiscount;
    @SerializedName("is_new")
    private Integer isNew;
    @SerializedName("ledger_type")
    private String ledgerType;
    /**
     * Kept as raw strings with no parsing; the table declares these columns TIMESTAMP.
     */
    @SerializedName("itp")
    private String itp;
    @SerializedName("utp")
    private String utp;
    @SerializedName("status")
    private Integer status;
    @SerializedName("bundle_quantity")
    private Double bundleQuantity;
    @SerializedName("tax")
    private Double tax;

    /**
     * Eighteen of the 27 table columns, indexed from 0 (_id) to 17 (bundle_quantity). brand_id,
     * tax, the three stock columns, default_unit_id and the three text columns after it are
     * absent, so code must use the named constants for those. getBulkInsertQuery reads entries out
     * of array order (index 6 before 9, then 8 before 7), so array order is not bind order.
     */
    public static final String[] PRODUCT_COLUMNS = {"_id",
            "id",
            "name",
            "code",
            "product_category_id",
            "product_unit_id",
            "priority",
            "is_saleable",
            "is_purchasable",
            "rate",
            "discount",
            "offer_discount",
            "is_new",
            "ledger_type",
            "status",
            "itp",
            "utp",
            "bundle_quantity"};


    /**
     * Parameter 1 is the id for the _id lookup subquery and parameter 2 is id again. Parameters 3
     * to 27 follow the column list as written: product_category_id, product_unit_id, brand_id,
     * name, code, priority, rate, and so on up to the last text column. A binder that uses
     * PRODUCT_COLUMNS order instead would shift values into the wrong columns.
     */
    public static String getBulkInsertQuery() {
        // The subquery keeps the existing _id when a row with this id exists and yields NULL for a
        // new id, so AUTOINCREMENT assigns one. After the subquery, the lone ? and five groups of
        // five give 26 marks for the 26 remaining columns, so adding a column needs one more ? or
        // SQLite rejects the statement.
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT + "(_id," + PRODUCT_COLUMNS[1] +
                "," + PRODUCT_CATEGORY_ID + "," + PRODUCT_UNIT_ID + "," + PRODUCT_BRAND_ID + "," +
                PRODUCT_COLUMNS[2] + "," + PRODUCT_COLUMNS[3] + "," + PRODUCT_COLUMNS[6] + "," +
                PRODUCT_COLUMNS[9] + "," + PRODUCT_COLUMNS[10] + "," + PRODUCT_COLUMNS[11] + "," +
                PRODUCT_COLUMNS[8] + "," + PRODUCT_COLUMNS[7] + "," + PRODUCT_COLUMNS[13] + "," +
                PRODUCT_COLUMNS[15] + "," + PRODUCT_COLUMNS[16] + "," + PRODUCT_COLUMNS[14] + "," +
                PRODUCT_COLUMNS[12] + "," + PRODUCT_TAX + "," + PRODUCT_BUNDLE_QUANTITY + "," + PRODUCT_STOCK + "," + PRODUCT_MAX_STOCK + "," + PRODUCT_LOW_STOCK + "," +
                PRODUCT_DEFAULT_UNIT_ID + "," + PRODUCT_ZOHO_ITEM_ID + "," + PRODUCT_EN13_CODE + "," + PRODUCT_HSN_CODE +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT + " WHERE id = ?)," +
                "?," + "?,?,?,?,?," + "?,?,?,?,?," + "?,?,?,?,?," + "?,?,?,?,?," + "?,?,?,?,?);";
    }

    /**
     * The statement has no IF NOT EXISTS, so it must run only while the table is absent or SQLite
     * reports that the table exists. _id is the AUTOINCREMENT local key, so its values are not
     * reused after deletes. id is UNIQUE, which is what lets the bulk upsert replace rather than
     * duplicate a product.
     */
    public static String getCreateQuery() {
        String query = "CREATE TABLE " +
                TABLE_PRODUCT + "(" +
                PRODUCT_COLUMNS[0] + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                PRODUCT_COLUMNS[1] + " INTEGER UNIQUE, " +
                PRODUCT_COLUMNS[2] + " TEXT, " +
                PRODUCT_COLUMNS[3] + " TEXT, " +
                PRODUCT_COLUMNS[4] + " INTEGER, " +
                PRODUCT_COLUMNS[5] + " INTEGER, " +
                PRODUCT_BRAND_ID + " INTEGER, " +
                PRODUCT_PRIORITY + " INTEGER, " +
                PRODUCT_IS_SALEABLE + " INTEGER, " +
                PRODUCT_IS_PURCHASABLE + " INTEGER, " +
                PRODUCT_RATE + " REAL, " +
                PRODUCT_DISCOUNT + " REAL," +
                PRODUCT_OFFER_DISCOUNT + " REAL, " +
                PRODUCT_IS_NEW + " INTEGER, " +
                PRODUCT_LEDGER_TYPE + " TEXT, " +
                "status INTEGER, itp TIMESTAMP, utp TIMESTAMP, " +
                PRODUCT_BUNDLE_QUANTITY + " REAL, " +
                PRODUCT_TAX + " REAL, " +
                PRODUCT_STOCK + " REAL, " +
                PRODUCT_MAX_STOCK + " REAL, " +
                PRODUCT_LOW_STOCK + " REAL, " +
                PRODUCT_DEFAULT_UNIT_ID + " INTEGER, " +
                PRODUCT_ZOHO_ITEM_ID + " TEXT, " +
                PRODUCT_EN13_CODE + " TEXT, " +
                PRODUCT_HSN_CODE + " TEXT" +
        ")";

        return query;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Double getBundleQuantity() {
        return bundleQuantity;
    }

    public String getCode() {
        return code;
    }

    /**
     * Produces 26 keys, every column except _id, under the same names getCreateQuery declares.
     * Since no _id is included, an insert from these values leaves the local key to SQLite instead
     * of reusing it as the bulk query does.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put(PRODUCT_COLUMNS[1], this.id);
        values.put(PRODUCT_COLUMNS[2], this.name);
        // code and productUnitId become explicit NULL when null; the other boxed fields are put as
        // they are and end up NULL the same way.
        if (this.code != null){
            values.put(PRODUCT_COLUMNS[3], this.code);
        }else {
            values.putNull(PRODUCT_COLUMNS[3]);
        }
        values.put(PRODUCT_COLUMNS[4], this.productCategoryId);
        if (this.productUnitId != null){
            values.put(PRODUCT_COLUMNS[5], this.productUnitId);
        }else {
            values.putNull(PRODUCT_COLUMNS[5]);
        }
        values.put(PRODUCT_BRAND_ID, this.brandId);
        values.put(PRODUCT_COLUMNS[6], this.priority);
        values.put(PRODUCT_COLUMNS[7], this.isSaleable);
        values.put(PRODUCT_COLUMNS[8], this.isPurchasable);
        values.put(PRODUCT_COLUMNS[12], this.isNew);

        // The ternary has type double: a non-null rate is unboxed, and a null one is never unboxed
        // because only the literal 0 is evaluated and widened to 0.0.
        values.put(PRODUCT_COLUMNS[9], this.rate != null ? this.rate : 0);
        values.put(PRODUCT_COLUMNS[10], this.discount != null ? this.discount : 0);
        values.put(PRODUCT_COLUMNS[11], this.offerDiscount != null ? this.offerDiscount : 0);

        values.put(PRODUCT_COLUMNS[13], this.ledgerType);
        values.put(PRODUCT_COLUMNS[15], this.itp);
        values.put(PRODUCT_COLUMNS[16], this.utp);
        values.put(PRODUCT_COLUMNS[14], this.status);
        values.put(PRODUCT_BUNDLE_QUANTITY, this.bundleQuantity);
        values.put(PRODUCT_TAX, this.tax);
        values.put(PRODUCT_STOCK, this.stock);
        values.put(PRODUCT_MAX_STOCK, this.maxStock);
        values.put(PRODUCT_LOW_STOCK, this.lowStock);
        values.put(PRODUCT_DEFAULT_UNIT_ID, this.defaultUnitId);
        values.put(PRODUCT_ZOHO_ITEM_ID, this.zohoItemId);
        values.put(PRODUCT_EN13_CODE, this.EN13Code);
        values.put(PRODUCT_HSN_CODE, this.HSNCode);


        return values;
    }

    public int getDefaultUnitId() {
        return defaultUnitId;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getEN13Code() {
        return EN13Code;
    }

    public String getHSNCode() {
        return HSNCode;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsNew() {
        return isNew;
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

    public String getLedgerType() {
        return ledgerType;
    }

    public String getLowStock() {
        return lowStock;
    }

    public String getMaxStock() {
        return maxStock;
    }

    public String getName() {
        return name;
    }

    public Double getOfferDiscount() {
        return offerDiscount;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public Integer getProductUnitId() {
        return productUnitId;
    }

    /**
     * May return null; the 0.0 default exists only in getContentValues.
     */
    public Double getRate() {
        return rate;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the text as received, not the REAL value SQLite stores.
     */
    public String getStock() {
        return stock;
    }

    public Double getTax() {
        return tax;
    }

    public String getUtp() {
        return utp;
    }

    public String getZohoItemId() {
        return zohoItemId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBundleQuantity(Double bundleQuantity) {
        this.bundleQuantity = bundleQuantity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultUnitId(int defaultUnitId) {
        this.defaultUnitId = defaultUnitId;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setEN13Code(String EN13Code) {
        this.EN13Code = EN13Code;
    }

    public void setHSNCode(String HSNCode) {
        this.HSNCode = HSNCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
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

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setLowStock(String lowStock) {
        this.lowStock = lowStock;
    }

    public void setMaxStock(String maxStock) {
        this.maxStock = maxStock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferDiscount(Double offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductUnitId(Integer productUnitId) {
        this.productUnitId = productUnitId;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setZohoItemId(String zohoItemId) {
        this.zohoItemId = zohoItemId;
    }
}
