/*
 * Gson target for one filtered page of orders. getOrderList hands back the stored list itself
 * rather than a copy, so callers share it.
 */
package com.ixdato.calbebex.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of getOrderFilter results. The orders come under "ordertab", as in OrderList; the list
 * starts empty, so an absent key leaves an empty page.
 */
public class FilterOrderResponse {

    @SerializedName("ordertab")
    private ArrayList<Order> orderList = new ArrayList<>();

    public ArrayList<Order> getOrderList() {
        return orderList;
    }
}
