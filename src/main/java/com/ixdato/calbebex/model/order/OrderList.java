/*
 * Holds one batch of order data as parsed by Gson. The order, delivery and delivery-product lists
 * are keyed by the same names as their local tables (ordertab, order_delivery,
 * order_delivery_product), alongside order products, logs, attribute values and activities. min_id
 * and min_utp are two scalar values parsed with the batch, and nothing in this class reads them.
 */
package com.ixdato.calbebex.model.order;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;
import java.util.List;

public class OrderList {
    /**
     * Wrapped type, so an absent key reads as null rather than 0; minUtp below is likewise null
     * when absent.
     */
    @SerializedName("min_id")
    private Integer minId;

    @SerializedName("min_utp")
    private String minUtp;

    /**
     * Every list starts empty, so a response that omits a key yields an empty list and callers can
     * iterate without a null check, as long as Gson builds the object through the implicit no-arg
     * constructor.
     */
    @SerializedName("ordertab")
    private List<Order> order = new ArrayList<>();

    @SerializedName("order_product")
    private List<OrderProduct> orderProduct = new ArrayList<>();

    @SerializedName("order_delivery")
    private List<OrderDelivery> orderDelivery = new ArrayList<>();

    @SerializedName("order_delivery_product")
    private List<OrderDeliveryProduct> orderDeliveryProduct = new ArrayList<>();

    @SerializedName("order_log")
    private List<OrderLog> orderLog = new ArrayList<>();

    @SerializedName("attribute_value")
    private List<AttributeValue> attributeValue = new ArrayList<>();

    @SerializedName("activity")
    private List<Activity> activity = new ArrayList<>();

    public List<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(List<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public List<Activity> getActivity() {
        return activity;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public List<OrderDeliveryProduct> getOrderDeliveryProduct() {
        return orderDeliveryProduct;
    }

    public void setOrderDeliveryProduct(List<OrderDeliveryProduct> orderDeliveryProduct) {
        this.orderDeliveryProduct = orderDeliveryProduct;
    }

    public Integer getMinId() {
        return minId;
    }

    public void setMinId(Integer minId) {
        this.minId = minId;
    }

    public List<Order> getOrder() {
        return order;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public List<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public void setOrderProduct(List<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public List<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public void setOrderDelivery(List<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public List<OrderLog> getOrderLog() {
        return orderLog;
    }

    public void setOrderLog(List<OrderLog> orderLog) {
        this.orderLog = orderLog;
    }
}
