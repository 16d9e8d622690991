/*
 * Maps an order reply with Gson: a "result" string and a nested "data" object that carries the
 * returned messages and orders as lists. No list has an initializer, so a reply without "data",
 * "message" or "order" leaves the matching getter returning null.
 */
package com.ixdato.calbebex.model.reponse;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.order.Order;

import java.util.ArrayList;

public class OrderResponse {

    @SerializedName("data")
    private Data data;

    @SerializedName("result")
    private String result;

    public Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Inner class tied to an enclosing OrderResponse; it only carries the two lists and checks
     * nothing.
     */
    public class Data {

        @SerializedName("message")
        private ArrayList<Message> messageList;

        @SerializedName("order")
        private ArrayList<Order> orderList;

        public ArrayList<Message> getMessageList() {
            return messageList;
        }

        public ArrayList<Order> getOrderList() {
            return orderList;
        }

        public void setMessageList(ArrayList<Message> messageList) {
            this.messageList = messageList;
        }

        public void setOrderList(ArrayList<Order> orderList) {
            this.orderList = orderList;
        }
    }
}
