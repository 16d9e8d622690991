/*
 * Holds the parsed reply to an insert request. It has a "result" string and a "data" object. Gson
 * fills the object's lists of messages, activities, orders, payment collections, sales returns and
 * complaints through the SerializedName keys. Callers read getResult for the outcome string and
 * reach the record lists through getData. Nothing here checks either one, so a reply without
 * "data" leaves getData returning null.
 */
package com.ixdato.calbebex.model.reponse;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;

import java.util.ArrayList;

public class InsertedServerResponse
{


    @SerializedName("data")
    private Data data;

    @SerializedName("result")
    private String result;

    public Data getData ()
    {
        return data;
    }

    public String getResult ()
    {
        return result;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public void setResult (String result)
    {
        this.result = result;
    }


    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing
     * InsertedServerResponse. Its JSON keys are singular, such as "order" and "sales_return", but
     * each one maps to a whole list.
     */
    public class Data {

        /**
         * Lists with no initializer, like this one, stay null when their key is missing from the
         * reply, so callers must check before iterating.
         */
        @SerializedName("message")
        private ArrayList<Message> messagesList;

        @SerializedName("activity")
        private ArrayList<Activity> activityList;

        @SerializedName("order")
        private ArrayList<Order> orderList;

        /**
         * Starts as an empty list when Data is built with new, but an explicit JSON null still
         * replaces it with null.
         */
        @SerializedName("payment_collection")
        private ArrayList<PaymentCollection> paymentCollections = new ArrayList<>();

        @SerializedName("sales_return")
        private ArrayList<SalesReturn> salesReturnList;

        @SerializedName("complaint")
        private ArrayList<Complaint> complaint = new ArrayList<>();

        public ArrayList<Complaint> getComplaint() {
            return complaint;
        }

        public void setComplaint(ArrayList<Complaint> complaint) {
            this.complaint = complaint;
        }

        public ArrayList<PaymentCollection> getPaymentCollections() {
            return paymentCollections;
        }

        public void setPaymentCollections(ArrayList<PaymentCollection> paymentCollections) {
            this.paymentCollections = paymentCollections;
        }

        public ArrayList<Message> getMessagesList() {
            return messagesList;
        }

        public void setMessagesList(ArrayList<Message> messagesList) {
            this.messagesList = messagesList;
        }

        public ArrayList<Activity> getActivityList() {
            return activityList;
        }

        public void setActivityList(ArrayList<Activity> activityList) {
            this.activityList = activityList;
        }

        public ArrayList<Order> getOrderList() {
            return orderList;
        }

        public void setOrderList(ArrayList<Order> orderList) {
            this.orderList = orderList;
        }

        public ArrayList<SalesReturn> getSalesReturnList() {
            return salesReturnList;
        }

        public void setSalesReturnList(ArrayList<SalesReturn> salesReturnList) {
            this.salesReturnList = salesReturnList;
        }
    }
}
