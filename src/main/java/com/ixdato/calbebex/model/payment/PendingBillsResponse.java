/*
 * Wraps the pending_bills array and a success flag from one JSON response.
 */
package com.ixdato.calbebex.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingBillsResponse {
    /**
     * success is text, so the flag is whatever string the server sends. The bill list starts empty
     * and stays empty when its key is absent.
     */
    @SerializedName("success")
    private String success;

    @SerializedName("pending_bills")
    private ArrayList<PendingBills> pendingBillsList = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ArrayList<PendingBills> getPendingBillsList() {
        return pendingBillsList;
    }

    public void setPendingBillsList(ArrayList<PendingBills> pendingBillsList) {
        this.pendingBillsList = pendingBillsList;
    }
}
