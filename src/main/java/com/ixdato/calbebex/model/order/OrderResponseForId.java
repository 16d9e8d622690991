package com.ixdato.calbebex.model.order;

import c.b.c.b0.b_2;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

/**
 * Response for one order fetched by id, carrying the order's line items, logs, activities,
 * deliveries and attribute values in a single object.
 */
public class OrderResponseForId {


    /**
     * The list fields stay null when the key is absent from the JSON, so callers must check for
     * null before iterating.
     */
    @b_2("order_product")
    private ArrayList<OrderProduct> orderProduct;
    /**
     * A missing amount also reads as 0.0, the same as an actual amount of zero.
     */
    @b_2("amount")
    private double amount;
    @b_2("order_log")
    private ArrayList<OrderLog> orderLog;
    @b_2("activity")
    private ArrayList<Activity> activity;
    @b_2("id")
    private Integer id;
    @b_2("account_name")
    private String accountName;
    @b_2("date")
    private String date;
    @b_2("owner_name")
    private String ownerName;
    @b_2("brand_name")
    private String brandName;
    @b_2("brand_id")
    private Integer brandId;
    @b_2("serial_no")
    private String serialNo;
    /**
     * The JSON key is order_status but the field and its accessors are named status.
     */
    @b_2("order_status")
    private String status;
    @b_2("tnc")
    private String tnc;
    /**
     * owner is a primitive int, so a missing or null owner comes through as 0, the same as an
     * owner of 0.
     */
    @b_2("owner")
    private int owner;
    @b_2("order_delivery")
    private ArrayList<OrderDelivery> orderDelivery;
    @b_2("attribute_value")
    private ArrayList<AttributeValue> attributeValue;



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
