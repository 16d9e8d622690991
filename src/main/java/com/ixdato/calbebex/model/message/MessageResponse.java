/*
 * Gson-mapped reply holding the list of messages under message, plus min_utp and min_id. The list
 * starts null, so a reply without message yields null rather than an empty list.
 */
package com.ixdato.calbebex.model.message;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageResponse {
    @SerializedName("message")
    private ArrayList<Message> messageList;

    @SerializedName("min_utp")
    private String minUtp;

    @SerializedName("min_id")
    private Integer minId;


    public ArrayList<Message> getMessageList() {
        return messageList;
    }

    public Integer getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public void setMessageList(ArrayList<Message> messageList) {
        this.messageList = messageList;
    }

    public void setMinId(Integer minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }
}
