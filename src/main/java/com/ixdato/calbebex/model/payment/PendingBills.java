/*
 * Carries one pending bill as Gson reads it from JSON, with its amounts held as numbers. The three
 * amounts are set independently, and nothing here derives pending from bill and paid. A bill of
 * 1000 with 400 paid therefore shows whatever pending_amount the server sent, not a computed 600.
 */
package com.ixdato.calbebex.model.payment;

import com.google.gson.annotations.SerializedName;

public class PendingBills {
    @SerializedName("id")
    private Integer id;

    @SerializedName("account_id")
    private Integer accountId;

    @SerializedName("account_name")
    private String accountName;

    @SerializedName("bill_no")
    private String billNo;

    @SerializedName("bill_date")
    private String billDate;

    /**
     * billAmount, paidAmount and pendingAmount are primitive doubles. A missing key or JSON null
     * reads as 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("bill_amount")
    private double billAmount;

    @SerializedName("due_date")
    private String dueDate;

    /**
     * An Integer, so unlike the amounts it stays null when the server omits it. Unboxing it into
     * an int then throws a NullPointerException.
     */
    @SerializedName("overdue_days")
    private Integer overdueDays;

    @SerializedName("paid_amount")
    private double paidAmount;

    @SerializedName("pending_amount")
    private double pendingAmount;

    @SerializedName("company_name")
    private String companyName;

    /**
     * itp and utp are kept as raw strings, with no parsing or column mapping in this class.
     */
    @SerializedName("itp")
    private String itp;

    @SerializedName("utp")
    private String utp;


    public Integer getId() {
        return id;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getPendingAmount() {
        return pendingAmount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getItp() {
        return itp;
    }

    public String getUtp() {
        return utp;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }


    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPendingAmount(double pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
