package com.ixdato.calbebex.model.reponse;

import c.b.c.b0.JsonName;

import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.order.Order;

import java.util.ArrayList;

/**
 * Reply to an order request. It carries messages and orders under "data" and a "result" string.
 */
public class OrderResponse {

    @JsonName("data")
    private Data data;

    @JsonName("result")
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
     * Inner class, not static. Neither list has a default, so both are null until set.
     */
    public class Data {

        @JsonName("message")
        private ArrayList<Message> messageList;

        @JsonName("order")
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
