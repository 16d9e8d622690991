/*
 * Holds one Gson-parsed server response for complaints. It carries lists of complaints, attribute
 * values, activities and attachments, plus status and description strings and min_id and min_utp
 * values. Every list starts empty, so a response missing a key yields an empty list. The string
 * fields are left null when their key is absent.
 */
package com.ixdato.calbebex.model.complaint;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;
import java.util.List;

public class ComplaintResponse {

    /**
     * An explicit no-argument constructor lets Gson build the object through it, so the list
     * initializers run before the fields are filled.
     */
    public ComplaintResponse(){

    };

    /**
     * A key that is present replaces the initial empty list. A missing key leaves the list empty,
     * so iteration needs no null check when the key is simply absent.
     */
    @SerializedName("complaint")
    private List<Complaint> complaint = new ArrayList<>();

    @SerializedName("attribute_value")
    private List<AttributeValue> attributeValue = new ArrayList<>();

    @SerializedName("activity")
    private List<Activity> activity = new ArrayList<>();

    @SerializedName("complaint_attachment")
    private List<ComplaintAttachment> complaintAttachment = new ArrayList<>();

    @SerializedName("error")
    private String error;

    @SerializedName("success")
    private String success;

    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("success_description")
    private String successDescription;

    /**
     * min_id and min_utp are kept as strings exactly as received; nothing here parses or compares
     * them.
     */
    @SerializedName("min_id")
    private String minId;

    @SerializedName("min_utp")
    private String minUtp;

    public List<Complaint> getComplaint() {
        return complaint;
    }

    public void setComplaint(List<Complaint> complaint) {
        this.complaint = complaint;
    }

    public List<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(List<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public List<Activity> getActivity() {
        return activity;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    public List<ComplaintAttachment> getComplaintAttachment() {
        return complaintAttachment;
    }

    public void setComplaintAttachment(List<ComplaintAttachment> complaintAttachment) {
        this.complaintAttachment = complaintAttachment;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getSuccessDescription() {
        return successDescription;
    }

    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
    }

    public String getMinId() {
        return minId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }
}
