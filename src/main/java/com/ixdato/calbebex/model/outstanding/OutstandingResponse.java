/*
 * Wraps a JSON response whose outstanding key holds an array of Outstanding entries.
 */
package com.ixdato.calbebex.model.outstanding;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OutstandingResponse {
    /**
     * Has no initializer, so a response without the key leaves this null.
     */
    @SerializedName("outstanding")
    private ArrayList<Outstanding> outstandingList;

    public ArrayList<Outstanding> getOutstandingList() {
        return outstandingList;
    }

    public void setOutstandingList(ArrayList<Outstanding> outstandingList) {
        this.outstandingList = outstandingList;
    }
}
