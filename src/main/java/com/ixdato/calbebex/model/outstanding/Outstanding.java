/*
 * Holds one outstanding bill entry as Gson reads it from JSON, with each field bound to its
 * snake_case key through @SerializedName. Dates, day counts and amounts stay as text, so any sum,
 * comparison or date check needs the caller to parse them first. Only the company flag is numeric.
 */
package com.ixdato.calbebex.model.outstanding;

import com.google.gson.annotations.SerializedName;

public class Outstanding {
    @SerializedName("due_date")
    private String dueDate;
    /**
     * A primitive int, unlike every other field here, so a missing or null is_company key leaves
     * it at 0 rather than null.
     */
    @SerializedName("is_company")
    private int isCompany;
    @SerializedName("overdue_days")
    private String overdueDays;
    @SerializedName("bill_no")
    private String billNo;
    /**
     * pending_amount, total and bill_amount keep the exact text the server sent. PendingBills
     * reads the same pending_amount and bill_amount keys as doubles instead.
     */
    @SerializedName("pending_amount")
    private String pendingAmount;
    @SerializedName("bill_date")
    private String billDate;
    @SerializedName("total")
    private String total;
    @SerializedName("bill_amount")
    private String billAmount;
    @SerializedName("company_name")
    private String companyName;

    public String getDueDate() {
        return dueDate;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getTotal() {
        return total;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }


    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }


    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }


    public void setTotal(String total) {
        this.total = total;
    }


    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }


    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }



    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }


    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
