/*
 * Gson model for one report row: product name, code, image url and unit, together with order
 * quantity, dispatch quantity, quantity and amount. ReportResponse holds a list of these rows
 * under its "data" key. The quantities and the amount stay the strings the server sent, so any
 * arithmetic or sorting must parse them first. A missing key gives null for any String field.
 */
package com.ixdato.calbebex.model.report;

import com.google.gson.annotations.SerializedName;

public class OrderSalesReport {


    /**
     * Mapped from the short key "o_qty"; the dispatched figure below comes from "d_qty".
     */
    @SerializedName("o_qty")
    private String orderQuantity;

    @SerializedName("d_qty")
    private   String dispatchQuantity;

    @SerializedName("name")
    private  String productName;

    @SerializedName("code")
    private  String productCode;

    @SerializedName("url")
    private  String productImage;

    @SerializedName("product_unit")
    private String productUnit;

    /**
     * Primitive int, so a missing "decimal_point" key leaves 0 rather than null. The value is
     * stored as sent and is not applied to any of the string quantities here.
     */
    @SerializedName("decimal_point")
    private int decimalPoint;

    @SerializedName("amount")
    private String amount;

    @SerializedName("quantity")
    private String quantity;

    public String getAmount() {
        return amount;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    public String getDispatchQuantity() {
        return dispatchQuantity;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    public void setDispatchQuantity(String dispatchQuantity) {
        this.dispatchQuantity = dispatchQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
