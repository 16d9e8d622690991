/*
 * Holds one product line to be saved and sent as JSON: identity and name, tax, quantities and
 * rates in both a base unit and a display unit with a conversation rate between them,
 * decimal-point settings, stock, remark, discounts and status flags. The class does no arithmetic;
 * each value is stored and returned exactly as set. Any link between quantity, display quantity
 * and bundle quantity is kept by the code that fills it.
 */
package com.ixdato.calbebex.model.local;

import com.google.gson.annotations.SerializedName;

public class SaveProduct {

    public double getBundleQuantity() {
        return bundleQuantity;
    }

    public String getCode() {
        return code;
    }

    public double getConversationRate() {
        return conversationRate;
    }

    public int getDefaultDecimalPoint() {
        return defaultDecimalPoint;
    }

    /**
     * Returns a boxed value that is null until a discount is set or read from JSON; unboxing a
     * null here throws NullPointerException.
     */
    public Double getDiscount() {
        return discount;
    }

    public double getDisplayQuantity() {
        return displayQuantity;
    }

    public double getDisplayRate() {
        return displayRate;
    }

    public int getDisplayUnitId() {
        return displayUnitId;
    }

    public String getDisplayUnitName() {
        return displayUnitName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public String getLedgerType() {
        return ledgerType;
    }

    public String getName() {
        return name;
    }

    public double getOfferDiscount() {
        return offerDiscount;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * May be null, since rate is boxed and has no default, so it must be checked before use as a
     * double.
     */
    public Double getRate() {
        return rate;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Stock is a primitive double that starts at 0, so an unset stock cannot be told apart from a
     * real zero.
     */
    public double getStock() {
        return stock;
    }

    public double getTax() {
        return tax;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitDecimalPoint() {
        return unitDecimalPoint;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUrl() {
        return url;
    }

    public void setBundleQuantity(double bundleQuantity) {
        this.bundleQuantity = bundleQuantity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConversationRate(double conversationRate) {
        this.conversationRate = conversationRate;
    }

    public void setDefaultDecimalPoint(int defaultDecimalPoint) {
        this.defaultDecimalPoint = defaultDecimalPoint;
    }

    /**
     * Takes a primitive, so this setter can never make discount null; only the default or Gson
     * leaves it null.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDisplayQuantity(double displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    public void setDisplayRate(double displayRate) {
        this.displayRate = displayRate;
    }

    public void setDisplayUnitId(int displayUnitId) {
        this.displayUnitId = displayUnitId;
    }

    public void setDisplayUnitName(String displayUnitName) {
        this.displayUnitName = displayUnitName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a boxed Double but stores it into a primitive field, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setOfferDiscount(Double offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitDecimalPoint(int unitDecimalPoint) {
        this.unitDecimalPoint = unitDecimalPoint;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * id, isNew, status, rate and discount are boxed and stay null when unset or absent from the
     * JSON. Every other numeric field is primitive and defaults to 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("tax")
    private double tax;
    @SerializedName("unit_id")
    private int unitId;
    @SerializedName("display_unit_id")
    private int displayUnitId;
    @SerializedName("display_unit_name")
    private String displayUnitName;
    /**
     * Factor between the unit and the display unit, under the JSON key conversation_rate; nothing
     * here applies it.
     */
    @SerializedName("conversation_rate")
    private double conversationRate;
    @SerializedName("display_quantity")
    private double displayQuantity;
    @SerializedName("bundle_quantity")
    private double bundleQuantity;
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("default_decimal_point")
    private int defaultDecimalPoint;
    /**
     * Serialized as decimal_point, separately from default_decimal_point above, so the field name
     * and the key differ.
     */
    @SerializedName("decimal_point")
    private int unitDecimalPoint;
    @SerializedName("rate")
    private Double rate;
    @SerializedName("display_rate")
    private double displayRate;
    @SerializedName("unit")
    private String unit;
    @SerializedName("url")
    private String url;
    @SerializedName("remark")
    private String remark;
    @SerializedName("stock")
    private double stock;
    @SerializedName("ledger_type")
    private String ledgerType;
    @SerializedName("status")
    private Integer status;
    @SerializedName("is_new")
    private Integer isNew;
    @SerializedName("discount")
    private Double discount;
    /**
     * offerDiscount is a primitive while discount is boxed, so a missing offer_discount reads as 0
     * and a missing discount reads as null.
     */
    @SerializedName("offer_discount")
    private double offerDiscount;
}
