/*
 * Holds one JSON page of payment collections as Gson reads it. Attribute values and activities
 * come back beside the payments in flat lists rather than nested in each one. min_id and min_utp
 * come back as strings and are not parsed here.
 */
package com.ixdato.calbebex.model.payment;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class PaymentCollectionResponse {
    /**
     * Every list starts empty, so a response missing one of these keys yields an empty list
     * instead of null, unless a setter replaces it.
     */
    @SerializedName("payment_collection")
    private ArrayList<PaymentCollection> paymentCollectionList = new ArrayList<>();

    @SerializedName("min_id")
    private String minId;

    @SerializedName("min_utp")
    private String minUtp;

    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();

    @SerializedName("activity")
    private ArrayList<Activity> activity = new ArrayList<>();

    public ArrayList<Activity> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<Activity> activity) {
        this.activity = activity;
    }

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getMinId() {
        return minId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }


    public ArrayList<PaymentCollection> getPaymentCollectionList() {
        return paymentCollectionList;
    }

    public void setPaymentCollectionList(ArrayList<PaymentCollection> paymentCollectionList) {
        this.paymentCollectionList = paymentCollectionList;
    }
}
