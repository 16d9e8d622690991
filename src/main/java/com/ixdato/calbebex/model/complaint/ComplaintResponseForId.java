package com.ixdato.calbebex.model.complaint;

import c.b.c.b0.b_2;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

/**
 * Holds one complaint with its account details, attachments, attribute values and activities. It
 * has no table or ContentValues helpers, unlike the firstsync models.
 */
public class ComplaintResponseForId {

    @b_2("account_address")
    private String accountAddress;
    @b_2("account_address2")
    private String accountAddress2;
    @b_2("account_address3")
    private String accountAddress3;
    @b_2("account_area")
    private String accountArea;
    @b_2("account_city")
    private String accountCity;
    @b_2("account_contact_no")
    private String accountContactNo;
    @b_2("account_country")
    private String accountCountry;
    @b_2("account_email")
    private String accountEmail;
    /**
     * Ids are boxed Integers, so each may be null when a key is absent. Check for null before
     * unboxing.
     */
    @b_2("account_id")
    private Integer accountId;
    @b_2("account_name")
    private String accountName;
    /**
     * The outstanding amount is kept as text, so parse it before doing any arithmetic.
     */
    @b_2("account_outstanding_amount")
    private String accountOutstandingAmount;
    @b_2("account_pincode")
    private String accountPincode;
    @b_2("account_state")
    private String accountState;
    /**
     * The list fields may be null rather than empty when their key is missing.
     */
    @b_2("attribute_value")
    private ArrayList<AttributeValue> attributeValue;
    @b_2("complaint_attachment")
    private ArrayList<ComplaintAttachment> complaintAttachment;
    @b_2("complaint_feedback_type_id")
    private Integer complaintFeedbackTypeId;
    @b_2("complaint_feedback_type_name")
    private String complaintFeedbackTypeName;
    @b_2("complaint_status")
    private String complaintStatus;
    @b_2("complaint_type_id")
    private Integer complaintTypeId;
    @b_2("complaint_type_name")
    private String complaintTypeName;
    /**
     * The date is kept as raw text, and this class does no parsing or format check.
     */
    @b_2("date")
    private String date;
    /**
     * Done and undone activities are held as two separate lists of the same Activity type.
     */
    @b_2("done_activity")
    private ArrayList<Activity> doneActivity;
    @b_2("feedback")
    private String feedback;
    @b_2("id")
    private Integer id;
    @b_2("message")
    private String message;
    @b_2("owner")
    private String owner;
    @b_2("owner_name")
    private String ownerName;
    @b_2("serial_no")
    private String serialNo;
    @b_2("undone_activity")
    private ArrayList<Activity> undoneActivity;

    public String getAccountAddress() {
        return accountAddress;
    }

    public String getAccountAddress2() {
        return accountAddress2;
    }

    public String getAccountAddress3() {
        return accountAddress3;
    }

    public String getAccountArea() {
        return accountArea;
    }

    public String getAccountCity() {
        return accountCity;
    }

    public String getAccountContactNo() {
        return accountContactNo;
    }

    public String getAccountCountry() {
        return accountCountry;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountOutstandingAmount() {
        return accountOutstandingAmount;
    }

    public String getAccountPincode() {
        return accountPincode;
    }

    public String getAccountState() {
        return accountState;
    }

    /**
     * The getters for list fields return the stored list itself, so any change a caller makes
     * affects this object.
     */
    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public ArrayList<ComplaintAttachment> getComplaintAttachment() {
        return complaintAttachment;
    }

    public Integer getComplaintFeedbackTypeId() {
        return complaintFeedbackTypeId;
    }

    public String getComplaintFeedbackTypeName() {
        return complaintFeedbackTypeName;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public Integer getComplaintTypeId() {
        return complaintTypeId;
    }

    public String getComplaintTypeName() {
        return complaintTypeName;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Activity> getDoneActivity() {
        return doneActivity;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public ArrayList<Activity> getUndoneActivity() {
        return undoneActivity;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public void setAccountAddress2(String accountAddress2) {
        this.accountAddress2 = accountAddress2;
    }

    public void setAccountAddress3(String accountAddress3) {
        this.accountAddress3 = accountAddress3;
    }

    public void setAccountArea(String accountArea) {
        this.accountArea = accountArea;
    }

    public void setAccountCity(String accountCity) {
        this.accountCity = accountCity;
    }

    public void setAccountContactNo(String accountContactNo) {
        this.accountContactNo = accountContactNo;
    }

    public void setAccountCountry(String accountCountry) {
        this.accountCountry = accountCountry;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountOutstandingAmount(String accountOutstandingAmount) {
        this.accountOutstandingAmount = accountOutstandingAmount;
    }

    public void setAccountPincode(String accountPincode) {
        this.accountPincode = accountPincode;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setComplaintAttachment(ArrayList<ComplaintAttachment> complaintAttachment) {
        this.complaintAttachment = complaintAttachment;
    }

    public void setComplaintFeedbackTypeId(Integer complaintFeedbackTypeId) {
        this.complaintFeedbackTypeId = complaintFeedbackTypeId;
    }

    public void setComplaintFeedbackTypeName(String complaintFeedbackTypeName) {
        this.complaintFeedbackTypeName = complaintFeedbackTypeName;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public void setComplaintTypeId(Integer complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public void setComplaintTypeName(String complaintTypeName) {
        this.complaintTypeName = complaintTypeName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoneActivity(ArrayList<Activity> doneActivity) {
        this.doneActivity = doneActivity;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUndoneActivity(ArrayList<Activity> undoneActivity) {
        this.undoneActivity = undoneActivity;
    }
}
