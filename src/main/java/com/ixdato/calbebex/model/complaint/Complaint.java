/*
 * Maps a complaint between Gson-parsed JSON and a local SQLite table. It also holds nested lists
 * of attribute values, attachments and activities that arrive in the same JSON object.
 * getCreateQuery defines the table, keyed locally by _id and identified by a UNIQUE server id.
 * getBulkInsertQuery upserts by that id and carries over the stored mitp, and getContentValues
 * supplies the flat columns only. This class never writes the nested lists to the table.
 */
package com.ixdato.calbebex.model.complaint;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class Complaint {

    public static final String TABLE_COMPLAINT  = "complaint";
    public static final String COMPLAINT_SERIAL_NO = "serial_no";
    public static final String COMPLAINT_ACCOUNT_ID = "account_id";
    public static final String COMPLAINT_DATE = "date";
    public static final String COMPLAINT_COMPLAINT_STATUS = "complaint_status";
    public static final String COMPLAINT_COMPLAINT_TYPE_ID = "complaint_type_id";
    public static final String COMPLAINT_MESSAGE = "message";
    public static final String COMPLAINT_COMPLAINT_FEEDBACK_TYPE_ID = "complaint_feedback_type_id";
    public static final String COMPLAINT_FEEDBACK = "feedback";
    public static final String COMPLAINT_OWNER = "owner";
    public static final String COMPLAINT_OWNER_NAME = "owner_name";
    public static final String COMPLAINT_CREATED_BY = "created_by";
    public static final String COMPLAINT_TYPE_NAME = "complaint_type_name";
    public static final String COMPLAINT_FEEDBACK_TYPE_NAME = "complaint_feedback_type_name";

// ------------------------------------------------ Create table and bulk insert queries-------------------------------------------------------------------//

    public static String getCreateQuery()
    {
        // mitp has no default in this table, so a newly inserted row holds NULL there until
        // something sets it. date and complaint_status are TEXT, so their format comes entirely
        // from the caller.
        return "CREATE TABLE "+ TABLE_COMPLAINT + " ("+
                // Define a primary key
                BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"id INTEGER UNIQUE, "
                +COMPLAINT_SERIAL_NO+" TEXT, "
                +COMPLAINT_ACCOUNT_ID+" INTEGER, "
                +COMPLAINT_DATE+" TEXT, "
                +COMPLAINT_COMPLAINT_STATUS+" TEXT, "
                +COMPLAINT_COMPLAINT_TYPE_ID+" INTEGER, "
                +COMPLAINT_MESSAGE+" TEXT, "
                +COMPLAINT_COMPLAINT_FEEDBACK_TYPE_ID+" INTEGER, "
                +COMPLAINT_FEEDBACK+" TEXT, "
                +COMPLAINT_OWNER+" INTEGER, "
                + COMPLAINT_OWNER_NAME+" TEXT, "
                + COMPLAINT_CREATED_BY+" INTEGER, "
                + "status INTEGER, "
                + "utp TIMESTAMP, "
                + "mitp TIMESTAMP"
                +")";
    }

    public static String getBulkInsertQuery()
    {
        // The first and last placeholders both take the server id. The first finds the existing
        // local _id, and the last copies that row's current mitp so the REPLACE does not wipe it.
        // Between them, bind id, serial_no, account_id, date, complaint_status, complaint_type_id,
        // message, complaint_feedback_type_id, feedback, owner, owner_name, created_by, status and
        // utp in that order. For server id 12 stored at _id 5, the row is reinserted at _id 5 with
        // its old mitp. For an unknown id both subqueries return NULL, giving a fresh _id and a
        // NULL mitp.
        return "INSERT OR REPLACE INTO "+TABLE_COMPLAINT+" (_id, id, serial_no, account_id, date, " +
                "complaint_status, complaint_type_id, message, complaint_feedback_type_id, feedback, " +
                "owner, owner_name, created_by, status, utp,mitp) " +
                " VALUES ((SELECT _id FROM " + TABLE_COMPLAINT + " WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT mitp FROM " + TABLE_COMPLAINT + " WHERE id = ?))";
    }

// ------------------------------------------------Model,getters and setters-----------------------------------------------------//

    public ContentValues getContentValues()
    {
        // Only the flat columns are included. SQLite assigns _id, mitp is left out, and the
        // attribute, attachment and activity lists are not part of the row.
        ContentValues values = new ContentValues();
        values.put("id",this.getId());
        values.put(Complaint.COMPLAINT_SERIAL_NO,this.getSerialNo());
        values.put(Complaint.COMPLAINT_ACCOUNT_ID,this.getAccountId());
        values.put(Complaint.COMPLAINT_DATE,this.getDate());
        values.put(Complaint.COMPLAINT_COMPLAINT_STATUS,this.getComplaintStatus());
        values.put(Complaint.COMPLAINT_COMPLAINT_TYPE_ID,this.getComplaintTypeId());
        values.put(Complaint.COMPLAINT_MESSAGE,this.getMessage());
        values.put(Complaint.COMPLAINT_COMPLAINT_FEEDBACK_TYPE_ID,this.getComplaintFeedbackTypeId());
        values.put(Complaint.COMPLAINT_FEEDBACK,this.getFeedback());
        values.put(Complaint.COMPLAINT_OWNER,this.getOwner());
        values.put(Complaint.COMPLAINT_OWNER_NAME,this.getOwnerName());
        values.put(Complaint.COMPLAINT_CREATED_BY,this.getCreatedBy());
        values.put("status",this.getStatus());
        values.put("utp",this.getUtp());
        return values;
    }

    /**
     * id and the other int fields are primitives, so any of them absent from the JSON comes
     * through as 0 and is stored as 0, not NULL. accountId and owner are Integer and can be stored
     * as NULL.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("account_id")
    private Integer accountId;

    @SerializedName("date")
    private String date;

    @SerializedName("complaint_status")
    private String complaintStatus;

    @SerializedName("complaint_type_id")
    private int complaintTypeId;

    @SerializedName("message")
    private String message;

    @SerializedName("complaint_feedback_type_id")
    private int complaintFeedbackTypeId;

    @SerializedName("feedback")
    private String feedback;

    @SerializedName("owner")
    private Integer owner;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("created_by")
    private int createdBy;

    @SerializedName("status")
    private int status;

    @SerializedName("utp")
    private String utp;

    /**
     * Holds the local _id as an Integer, null when the JSON does not carry it; getContentValues
     * never writes it because the table assigns it.
     */
    @SerializedName("_id")
    private Integer mid;

    /**
     * Mapped from JSON but not written by getContentValues. In the table, the stored value
     * survives upserts only through the mitp subquery in getBulkInsertQuery.
     */
    @SerializedName("mitp")
    private String mitp;

    /**
     * This list, attributeValue, doneActivity and unDoneActivity all start empty, so a JSON object
     * without these keys leaves empty lists rather than null.
     */
    @SerializedName("attribute")
    private ArrayList<AttributeValue> attribute = new ArrayList<>();

    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();

    /**
     * This list has no initializer, so getComplaintAttachment returns null when the JSON omits
     * complaint_attachment and no setter was called. Check for null before iterating.
     */
    @SerializedName("complaint_attachment")
    private ArrayList<ComplaintAttachment> complaintAttachment;

    @SerializedName("done_activity")
    private ArrayList<Activity> doneActivity = new ArrayList<>();

    @SerializedName("undone_activity")
    private ArrayList<Activity> unDoneActivity = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public int getComplaintTypeId() {
        return complaintTypeId;
    }

    public void setComplaintTypeId(int complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getComplaintFeedbackTypeId() {
        return complaintFeedbackTypeId;
    }

    public void setComplaintFeedbackTypeId(int complaintFeedbackTypeId) {
        this.complaintFeedbackTypeId = complaintFeedbackTypeId;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public Integer getOwner() {
        return owner;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public Integer getMid() {
        return mid;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public String getMitp() {
        return mitp;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public ArrayList<AttributeValue> getAttribute() {
        return attribute;
    }

    public void setAttribute(ArrayList<AttributeValue> attribute) {
        this.attribute = attribute;
    }

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public ArrayList<ComplaintAttachment> getComplaintAttachment() {
        return complaintAttachment;
    }

    public void setComplaintAttachment(ArrayList<ComplaintAttachment> complaintAttachment) {
        this.complaintAttachment = complaintAttachment;
    }

    public ArrayList<Activity> getDoneActivity() {
        return doneActivity;
    }

    public void setDoneActivity(ArrayList<Activity> doneActivity) {
        this.doneActivity = doneActivity;
    }
}
