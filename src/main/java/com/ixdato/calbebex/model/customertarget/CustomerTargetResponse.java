/*
 * Wraps a JSON response holding a period string and a data array, which Gson maps into a list of
 * CustomerTarget. The list's accessors are named getUserTargets and setUserTargets, unlike the
 * field and its JSON key.
 */
package com.ixdato.calbebex.model.customertarget;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerTargetResponse {

    @SerializedName("period")
    private String period;
    @SerializedName("data")
    private ArrayList<CustomerTarget> customerTargets;

    public String getPeriod() {
        return period;
    }

    public ArrayList<CustomerTarget> getUserTargets() {
        return customerTargets;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setUserTargets(ArrayList<CustomerTarget> customerTargets) {
        this.customerTargets = customerTargets;
    }
}
