/*
 * Holds the details of one complaint as read from a JSON response, with Gson filling each field
 * from the key named in its @SerializedName annotation. The record joins the account's contact and
 * address data, the complaint's type, feedback type and status, and the owner with three kinds of
 * nested lists: attribute values, attachments, and activities split into done and undone. The
 * class only gets and sets values, so no conversion or validation happens here. Keys missing from
 * the JSON leave their fields null, including the lists and the Integer ids.
 */
package com.ixdato.calbebex.model.complaint;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class ComplaintResponseForId {

    /**
     * The account fields describe the account the complaint is filed under. The three address
     * lines stay separate strings and are never joined here, so a caller that shows one address
     * must combine them and allow for null lines.
     */
    @SerializedName("account_address")
    private String accountAddress;
    @SerializedName("account_address2")
    private String accountAddress2;
    @SerializedName("account_address3")
    private String accountAddress3;
    @SerializedName("account_area")
    private String accountArea;
    @SerializedName("account_city")
    private String accountCity;
    @SerializedName("account_contact_no")
    private String accountContactNo;
    @SerializedName("account_country")
    private String accountCountry;
    @SerializedName("account_email")
    private String accountEmail;
    /**
     * Boxed Integer rather than int, so an absent or null account_id stays null instead of
     * becoming 0. Callers must check for null before unboxing.
     */
    @SerializedName("account_id")
    private Integer accountId;
    @SerializedName("account_name")
    private String accountName;
    /**
     * The outstanding amount arrives and is kept as text, so any arithmetic needs parsing by the
     * caller. An empty or non-numeric string is not caught here.
     */
    @SerializedName("account_outstanding_amount")
    private String accountOutstandingAmount;
    @SerializedName("account_pincode")
    private String accountPincode;
    @SerializedName("account_state")
    private String accountState;
    /**
     * Uses the same AttributeValue type that is stored in the attribute_value table, but this
     * object only holds the values in memory and writes nothing to the table.
     */
    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue;
    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers should handle
     * both cases.
     */
    @SerializedName("complaint_attachment")
    private ArrayList<ComplaintAttachment> complaintAttachment;
    /**
     * The feedback type and the complaint type each arrive as an id plus a display name, and
     * nothing here checks that the two agree.
     */
    @SerializedName("complaint_feedback_type_id")
    private Integer complaintFeedbackTypeId;
    @SerializedName("complaint_feedback_type_name")
    private String complaintFeedbackTypeName;
    /**
     * Status is free text rather than an enum, so comparisons depend on the exact string the
     * server sends.
     */
    @SerializedName("complaint_status")
    private String complaintStatus;
    @SerializedName("complaint_type_id")
    private Integer complaintTypeId;
    @SerializedName("complaint_type_name")
    private String complaintTypeName;
    /**
     * Kept as the raw string, with no format assumed or parsed in this class.
     */
    @SerializedName("date")
    private String date;
    /**
     * Done and undone activities share the Activity type. Which group an activity belongs to
     * depends only on the JSON key it arrived under, done_activity or undone_activity.
     */
    @SerializedName("done_activity")
    private ArrayList<Activity> doneActivity;
    @SerializedName("feedback")
    private String feedback;
    /**
     * The complaint's own id, separate from accountId. It is also boxed, so it may be null.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("message")
    private String message;
    /**
     * owner is kept as a String, unlike the Integer id fields, so it cannot be compared as a
     * number without parsing.
     */
    @SerializedName("owner")
    private String owner;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("serial_no")
    private String serialNo;
    @SerializedName("undone_activity")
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
     * Returns the list held by this object, not a copy, so adding or removing entries through the
     * result changes this response.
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

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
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
