/*
 * Holds one order's JSON as Gson deserializes it: header fields such as serial number, status,
 * owner and brand, plus nested lists of product lines, log entries, activities, deliveries and
 * attribute values. The nested OrderProduct and OrderLog elements are the same models that supply
 * getContentValues for the local tables, so a caller can take the lists from here and write each
 * element to its table. Nothing here touches the database; the class only holds what the response
 * carries.
 */
package com.ixdato.calbebex.model.order;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class OrderResponseForId {


    /**
     * Each list field stays null when its key is missing from the JSON, so callers must check
     * before iterating.
     */
    @SerializedName("order_product")
    private ArrayList<OrderProduct> orderProduct;
    @SerializedName("amount")
    private double amount;
    @SerializedName("order_log")
    private ArrayList<OrderLog> orderLog;
    @SerializedName("activity")
    private ArrayList<Activity> activity;
    @SerializedName("id")
    private Integer id;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("date")
    private String date;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("brand_id")
    private Integer brandId;
    @SerializedName("serial_no")
    private String serialNo;
    /**
     * Filled from the JSON key order_status, not status.
     */
    @SerializedName("order_status")
    private String status;
    @SerializedName("tnc")
    private String tnc;
    /**
     * Primitive int, so a missing owner reads as 0; amount likewise reads as 0.0 when absent.
     */
    @SerializedName("owner")
    private int owner;
    @SerializedName("order_delivery")
    private ArrayList<OrderDelivery> orderDelivery;
    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue;



    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public ArrayList<OrderProduct> getOrderProduct() {
        return orderProduct;
    }


    public ArrayList<OrderLog> getOrderLog() {
        return orderLog;
    }

    public ArrayList<Activity> getActivity() {
        return activity;
    }

    public Integer getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDate() {
        return date;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTnc() {
        return tnc;
    }

    public int getOwner() {
        return owner;
    }


    public double getAmount() {
        return amount;
    }

    public ArrayList<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }




    /**
     * Keeps the passed list reference rather than a copy; later changes to that list show up here.
     */
    public void setOrderProduct(ArrayList<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setOrderLog(ArrayList<OrderLog> orderLog) {
        this.orderLog = orderLog;
    }

    public void setActivity(ArrayList<Activity> activity) {
        this.activity = activity;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderDelivery(ArrayList<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }



}
