/*
 * Holds one company settings record as Gson reads it from JSON and moves it into a local SQLite
 * table named company_settings. getCreateQuery builds that table, getBulkInsertQuery gives a
 * prepared upsert whose parameters a caller binds in its column order, and getContentValues gives
 * the same columns as a name-to-value map for a single insert or update. The insert list and the
 * map name columns through the CS_ constants, while the schema string spells them out literally.
 * Adding or renaming a setting therefore means changing the constant, the schema text, the insert
 * list with its placeholder count, and the map together.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class CompanySettings {
    public static final String TABLE_COMPANY_SETTINGS = "company_settings";
    public static final String CS_DISPATCH_PRODUCT_REMARK = "dispatch_product_remark";
    public static final String CS_ORDER_PRODUCT_REMARK = "order_product_remark";
    public static final String CS_SALES_RETURN_PRODUCT_REMARK = "sales_return_product_remark";
    /**
     * If one of these values drifts from the name written in getCreateQuery, the insert statement
     * and getContentValues name a column the table lacks, and SQLite rejects them.
     */
    public static final String CS_PRODUCT_CATEGORY_PRIORITY = "product_category_priority";
    public static final String CS_PRODUCT_PRIORITY = "product_priority";
    public static final String CS_SHOW_CATEGORY_WISE = "show_categorywise";
    public static final String CS_DISPLAY_STOCK = "display_order_stock";
    public static final String CS_ENABLE_MULTI_BRAND = "enable_multi_brand";
    /**
     * The column is decimal_currency_code, while the JSON key on currencyDecimalCode is
     * currency_decimal_code, so the value is read under one spelling and stored under the other.
     */
    public static final String CS_CURRENCY_DECIMAL_CODE = "decimal_currency_code";
    public static final String CS_COUNT_BUNDLE_QUANTITY = "count_bundle_quantity";
    public static final String CS_NEWEST_FIRST = "newest_first";
    public static final String CS_SHOW_CUSTOMER_DISCOUNT_STATUS = "customer_discount_status";
    public static final String CS_RESTRICT_ORDER_ON_STOCK = "restrict_order_on_stock";
    public static final String CS_UNIT_CONFIG = "unit_config";
    public static final String CS_CUSTOMER_APP_CONFIG = "customer_app_config";
    public static final String CS_ENABLE_GST = "enable_gst";
    public static final String CS_ENABLE_CUSTOMER_TARGET = "enable_customer_target";
    public static final String CS_RESTRICT_ORDER_ON_OUTSTANDING = "restrict_order_on_outstanding";
    public static final String CS_TALLY_CONFIG = "tally_config";
    public static final String CS_ENABLE_COMPLAINT = "enable_complaint";
    public static final String CS_REMARK_CONFIG = "remark_config";

    /**
     * Server id; it goes to the UNIQUE id column and drives the bulk insert's lookup of the
     * existing local _id.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("dispatch_product_remark")
    private Integer dispatchProductRemark;
    @SerializedName("order_product_remark")
    private Integer orderProductRemark;
    @SerializedName("sales_return_product_remark")
    private Integer salesReturnProductRemark;
    @SerializedName("product_category_priority")
    private String productCategoryPriority;
    @SerializedName("product_priority")
    private String productPriority;
    @SerializedName("show_categorywise")
    private Integer showCategoryWise;
    /**
     * Primitive: when display_order_stock is missing from the JSON this stays 0, whereas Integer
     * fields such as showCategoryWise stay null and reach the table as NULL.
     */
    @SerializedName("display_order_stock")
    private int displayStock;
    /**
     * Held as text but written to an INTEGER column; SQLite's integer affinity turns numeric text
     * like "1" into the integer 1 and keeps other text as text.
     */
    @SerializedName("enable_multi_brand")
    private String enableMultiBrand;
    @SerializedName("currency_decimal_code")
    private String currencyDecimalCode;
    @SerializedName("newest_first")
    private Integer newestFirst;
    /**
     * A null here is written as an explicit NULL by both insert paths, so the column's DEFAULT 0
     * does not apply; the default only fills rows inserted without naming this column.
     */
    @SerializedName("count_bundle_quantity")
    private Integer countBundleQuantity;
    @SerializedName("customer_discount_status")
    private Integer customerDiscountStatus;
    @SerializedName("restrict_order_on_stock")
    private int restrictOrderOnStock;
    @SerializedName("unit_config")
    private String unitConfig;
    @SerializedName("customer_app_config")
    private String customerAppConfig;
    @SerializedName("enable_gst")
    private int enableGst;
    @SerializedName("enable_customer_target")
    private int enableCustomerTarget;
    @SerializedName("restrict_order_on_outstanding")
    private int restrictOrderOnOutstanding;
    @SerializedName("tally_config")
    private String tallyConfig;
    @SerializedName("enable_complaint")
    private int enableComplaint;
    @SerializedName("remark_config")
    private String remarkConfig;
    /**
     * Server timestamp text for this record; its TIMESTAMP column has numeric affinity, so only
     * text that reads as a number is converted and anything else is kept as written.
     */
    @SerializedName("utp")
    private String utp;


    /**
     * _id is the local AUTOINCREMENT key and id the server key; the UNIQUE constraint on id is
     * what lets REPLACE in the bulk insert remove an older copy of the same record.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " +
                TABLE_COMPANY_SETTINGS +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, customer_discount_status INTEGER, show_categorywise INTEGER, newest_first INTEGER, product_priority TEXT, product_category_priority TEXT, count_bundle_quantity INTEGER DEFAULT 0, decimal_currency_code TEXT, unit_config TEXT, enable_multi_brand INTEGER, display_order_stock INTEGER, restrict_order_on_stock INTEGER, customer_app_config TEXT, enable_gst INTEGER, enable_customer_target INTEGER, utp TIMESTAMP, restrict_order_on_outstanding INTEGER, tally_config TEXT, enable_complaint INTEGER, remark_config TEXT)";
    }

    /**
     * Upsert keyed on the server id: the first placeholder feeds a subquery that looks up the
     * existing _id for that id, and the next twenty bind id through utp in the listed column
     * order. So id is bound twice, at positions 1 and 2, and utp is at position 21. For id 5 with
     * no stored row, the subquery yields NULL and AUTOINCREMENT assigns a new _id; with a stored
     * row at _id 3, REPLACE deletes it and inserts the new values back under _id 3.
     */
    public static String getBulkInsertQuery() {
        return "INSERT OR REPLACE INTO " + TABLE_COMPANY_SETTINGS + "(_id," +
                "id" + "," +
                CS_SHOW_CUSTOMER_DISCOUNT_STATUS + "," +
                CS_SHOW_CATEGORY_WISE + "," +
                CS_NEWEST_FIRST + "," +
                CS_PRODUCT_PRIORITY + "," +
                CS_PRODUCT_CATEGORY_PRIORITY + "," +
                CS_COUNT_BUNDLE_QUANTITY + "," +
                CS_CURRENCY_DECIMAL_CODE + "," +
                CS_UNIT_CONFIG + "," +
                CS_ENABLE_MULTI_BRAND + "," +
                CS_DISPLAY_STOCK + "," +
                CS_RESTRICT_ORDER_ON_STOCK + "," +
                CS_CUSTOMER_APP_CONFIG + "," +
                CS_ENABLE_GST + "," +
                CS_ENABLE_CUSTOMER_TARGET + "," +
                CS_RESTRICT_ORDER_ON_OUTSTANDING + "," +
                CS_TALLY_CONFIG + "," +
                CS_ENABLE_COMPLAINT + "," +
                CS_REMARK_CONFIG + "," +
                "utp" + ") VALUES ((SELECT _id FROM " + TABLE_COMPANY_SETTINGS + " WHERE id = ?)" + ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Maps the same columns as the bulk insert except _id, so an insert with these values lets
     * SQLite choose _id and an update with them leaves _id untouched; the map has no order, unlike
     * the placeholders of getBulkInsertQuery.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        // id has no CS_ constant, so its name is written literally; a null Integer or String is
        // kept as a NULL entry, not skipped.
        contentValues.put("id", id);
        contentValues.put(CS_SHOW_CUSTOMER_DISCOUNT_STATUS, customerDiscountStatus);
        contentValues.put(CS_SHOW_CATEGORY_WISE, showCategoryWise);
        contentValues.put(CS_NEWEST_FIRST, newestFirst);
        contentValues.put(CS_PRODUCT_PRIORITY, productPriority);
        contentValues.put(CS_PRODUCT_CATEGORY_PRIORITY, productCategoryPriority);
        contentValues.put(CS_COUNT_BUNDLE_QUANTITY, countBundleQuantity);
        contentValues.put(CS_CURRENCY_DECIMAL_CODE, currencyDecimalCode);
        contentValues.put(CS_UNIT_CONFIG, unitConfig);
        contentValues.put(CS_ENABLE_MULTI_BRAND, enableMultiBrand);
        contentValues.put(CS_DISPLAY_STOCK, displayStock);
        contentValues.put(CS_RESTRICT_ORDER_ON_STOCK, restrictOrderOnStock);
        contentValues.put(CS_CUSTOMER_APP_CONFIG, customerAppConfig);
        contentValues.put(CS_ENABLE_GST, enableGst);
        contentValues.put(CS_ENABLE_CUSTOMER_TARGET, enableCustomerTarget);
        contentValues.put(CS_RESTRICT_ORDER_ON_OUTSTANDING, restrictOrderOnOutstanding);
        contentValues.put("utp", utp);
        contentValues.put(CS_TALLY_CONFIG, tallyConfig);
        contentValues.put(CS_ENABLE_COMPLAINT, enableComplaint);
        contentValues.put(CS_REMARK_CONFIG, remarkConfig);

        return contentValues;
    }

    public Integer getCountBundleQuantity() {
        return countBundleQuantity;
    }

    public String getCurrencyDecimalCode() {
        return currencyDecimalCode;
    }

    public String getCustomerAppConfig() {
        return customerAppConfig;
    }

    /**
     * Null when the JSON lacked this key, unlike the int getters, which return 0 in that case.
     */
    public Integer getCustomerDiscountStatus() {
        return customerDiscountStatus;
    }

    public Integer getDispatchProductRemark() {
        return dispatchProductRemark;
    }

    public int getDisplayStock() {
        return displayStock;
    }

    public int getEnableComplaint() {
        return enableComplaint;
    }

    public int getEnableCustomerTarget() {
        return enableCustomerTarget;
    }

    public int getEnableGst() {
        return enableGst;
    }

    public String getEnableMultiBrand() {
        return enableMultiBrand;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNewestFirst() {
        return newestFirst;
    }

    public Integer getOrderProductRemark() {
        return orderProductRemark;
    }

    public String getProductCategoryPriority() {
        return productCategoryPriority;
    }

    public String getProductPriority() {
        return productPriority;
    }

    public String getRemarkConfig() {
        return remarkConfig;
    }

    public int getRestrictOrderOnOutstanding() {
        return restrictOrderOnOutstanding;
    }

    public int getRestrictOrderOnStock() {
        return restrictOrderOnStock;
    }

    public Integer getSalesReturnProductRemark() {
        return salesReturnProductRemark;
    }

    public Integer getShowCategoryWise() {
        return showCategoryWise;
    }

    public String getTallyConfig() {
        return tallyConfig;
    }

    public String getUnitConfig() {
        return unitConfig;
    }

    /**
     * Returns the text as received; nothing here converts it to a date or time.
     */
    public String getUtp() {
        return utp;
    }

    public void setCountBundleQuantity(Integer countBundleQuantity) {
        this.countBundleQuantity = countBundleQuantity;
    }

    public void setCurrencyDecimalCode(String currencyDecimalCode) {
        this.currencyDecimalCode = currencyDecimalCode;
    }

    public void setCustomerAppConfig(String customerAppConfig) {
        this.customerAppConfig = customerAppConfig;
    }

    public void setCustomerDiscountStatus(Integer customerDiscountStatus) {
        this.customerDiscountStatus = customerDiscountStatus;
    }

    public void setDispatchProductRemark(Integer dispatchProductRemark) {
        this.dispatchProductRemark = dispatchProductRemark;
    }

    public void setDisplayStock(int displayStock) {
        this.displayStock = displayStock;
    }

    public void setEnableComplaint(int enableComplaint) {
        this.enableComplaint = enableComplaint;
    }

    public void setEnableCustomerTarget(int enableCustomerTarget) {
        this.enableCustomerTarget = enableCustomerTarget;
    }

    public void setEnableGst(int enableGst) {
        this.enableGst = enableGst;
    }

    public void setEnableMultiBrand(String enableMultiBrand) {
        this.enableMultiBrand = enableMultiBrand;
    }

    /**
     * A null id binds as NULL in the bulk insert; WHERE id = NULL matches nothing and UNIQUE
     * allows repeated NULLs, so every such insert adds a new row instead of replacing one.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setNewestFirst(Integer newestFirst) {
        this.newestFirst = newestFirst;
    }

    public void setOrderProductRemark(Integer orderProductRemark) {
        this.orderProductRemark = orderProductRemark;
    }

    public void setProductCategoryPriority(String productCategoryPriority) {
        this.productCategoryPriority = productCategoryPriority;
    }

    public void setProductPriority(String productPriority) {
        this.productPriority = productPriority;
    }

    public void setRemarkConfig(String remarkConfig) {
        this.remarkConfig = remarkConfig;
    }

    public void setRestrictOrderOnOutstanding(int restrictOrderOnOutstanding) {
        this.restrictOrderOnOutstanding = restrictOrderOnOutstanding;
    }

    public void setRestrictOrderOnStock(int restrictOrderOnStock) {
        this.restrictOrderOnStock = restrictOrderOnStock;
    }

    public void setSalesReturnProductRemark(Integer salesReturnProductRemark) {
        this.salesReturnProductRemark = salesReturnProductRemark;
    }

    public void setShowCategoryWise(Integer showCategoryWise) {
        this.showCategoryWise = showCategoryWise;
    }

    public void setTallyConfig(String tallyConfig) {
        this.tallyConfig = tallyConfig;
    }

    public void setUnitConfig(String unitConfig) {
        this.unitConfig = unitConfig;
    }

    /**
     * getContentValues reads this field on each call, so a value set here shows up in the next map
     * it builds.
     */
    public void setUtp(String utp) {
        this.utp = utp;
    }
}
