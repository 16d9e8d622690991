/*
 * Gson model for a report reply. The "data" array becomes the list of OrderSalesReport rows
 * returned by getReportResponse, and "total" stays a string. A missing "data" key leaves that list
 * null.
 */
package com.ixdato.calbebex.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportResponse {

    @SerializedName("data")
    private ArrayList<OrderSalesReport> reportResponse;

    @SerializedName("total")
    private String total;

    public ArrayList<OrderSalesReport> getReportResponse() {
        return reportResponse;
    }

    public String getTotal() {
        return total;
    }

    public void setReportResponse(ArrayList<OrderSalesReport> reportResponse) {
        this.reportResponse = reportResponse;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
