/*
 * Maps complaint attachments between Gson-parsed JSON and a local SQLite table, linked to
 * complaints through complaint_id. getCreateQuery defines the table, and getBulkInsertQuery
 * upserts by the UNIQUE server id while keeping the local _id. getContentValues supplies the
 * server-side columns. The table also has _complaint_id and _url columns that neither the upsert
 * nor getContentValues fills.
 */
package com.ixdato.calbebex.model.complaint;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class ComplaintAttachment {
    public static final String TABLE_COMPLAINT_ATTACHMENT  = "complaint_attachment";
    public static final String COMPLAINT_ATTACHMENT_COMPLAINT_ID = "complaint_id";
    public static final String COMPLAINT_ATTACHMENT_M_COMPLAINT_ID = "_complaint_id";
    public static final String COMPLAINT_ATTACHMENT_DATE = "date";
    public static final String COMPLAINT_ATTACHMENT_URL = "url";
    public static final String COMPLAINT_ATTACHMENT_M_URL = "_url";
    public static final String COMPLAINT_ATTACHMENT_TYPE = "type";
    // ------------------------------------------------ Create table and bulk insert queries-------------------------------------------------------------------//

    public static String getCreateQuery()
    {
        // _complaint_id and _url sit beside complaint_id and url but are not in the upsert column
        // list, so a REPLACE of an existing row resets them to NULL. date is a TIMESTAMP column
        // here, while the Java field is a String passed through unchanged.
        return "CREATE TABLE "+TABLE_COMPLAINT_ATTACHMENT+"("+
                // Define a primary key
                BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"id INTEGER UNIQUE, "
                + COMPLAINT_ATTACHMENT_COMPLAINT_ID + " INTEGER, "
                + COMPLAINT_ATTACHMENT_M_COMPLAINT_ID + " INTEGER, "
                + COMPLAINT_ATTACHMENT_DATE +" TIMESTAMP, "
                + "name TEXT, "
                + COMPLAINT_ATTACHMENT_URL +" TEXT, "
                + COMPLAINT_ATTACHMENT_M_URL +" TEXT, "
                + "type TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                +")";
    }

    public static String getBulkInsertQuery()
    {
        // Bind the server id first for the _id lookup, then id, complaint_id, date, name, url,
        // type, status and utp. For server id 40 already stored at _id 9, the statement deletes
        // and reinserts the row at _id 9. An unknown id makes the lookup NULL, and AUTOINCREMENT
        // picks a new _id.
        return "INSERT OR REPLACE INTO "+TABLE_COMPLAINT_ATTACHMENT+"(_id,id,"+COMPLAINT_ATTACHMENT_COMPLAINT_ID+"," + COMPLAINT_ATTACHMENT_DATE+",name," + COMPLAINT_ATTACHMENT_URL+"," + COMPLAINT_ATTACHMENT_TYPE+",status,utp)"+
                " VALUES ((SELECT _id FROM " + TABLE_COMPLAINT_ATTACHMENT + " WHERE id = ?),?,?,?,?,?,?,?,?)";
    }

    // ------------------------------------------------Model,getters and setters-----------------------------------------------------//

    public ContentValues getContentValues()
    {
        // Omits _id, _complaint_id and _url. complaintId and status are primitive ints, so they
        // are stored as 0 when the JSON leaves them out.
        ContentValues values = new ContentValues();
        values.put("id",this.getId());
        values.put(COMPLAINT_ATTACHMENT_COMPLAINT_ID,this.getComplaintId());
        values.put(COMPLAINT_ATTACHMENT_DATE,this.getDate());
        values.put("name",this.getName());
        values.put(COMPLAINT_ATTACHMENT_URL,this.getUrl());
        values.put(COMPLAINT_ATTACHMENT_TYPE,this.getType());
        values.put("status",this.getStatus());
        values.put("utp",this.getUtp());
        return values;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("complaint_id")
    private int complaintId;

    @SerializedName("date")
    private String date;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private int status;

    @SerializedName("utp")
    private String utp;

    /**
     * Holds the local _id as a primitive int, so it reads 0 when the JSON does not carry it;
     * getContentValues does not write it.
     */
    @SerializedName("_id")
    private int mId;

    /**
     * Read from the JSON key _url; getContentValues does not write it to the _url column.
     */
    @SerializedName("_url")
    private String mUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
