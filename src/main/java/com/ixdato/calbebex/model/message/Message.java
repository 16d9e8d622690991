/*
 * Chat message row used both for Gson parsing and for a local SQLite table named message. Gson
 * fills the fields from JSON. getContentValues turns them into a column map for single-row writes,
 * and getBulkInsertQuery gives an upsert statement whose parameters the caller binds for each
 * message. getCreateQuery defines the table that both write to, including columns such as _id,
 * _attachment_url and mitp that no field here supplies.
 */
package com.ixdato.calbebex.model.message;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Message {

    public static final String TABLE_MESSAGE = "message";
    public static final String MESSAGE_MESSAGE = "message";
    public static final String MESSAGE_SENDER_ID = "sender_id";
    public static final String MESSAGE_SENDER_TYPE = "sender_type";
    public static final String MESSAGE_RECEIVER_ID = "receiver_id";
    public static final String MESSAGE_RECEIVER_TYPE = "receiver_type";
    public static final String MESSAGE_ATTACHMENT_NAME = "attachment_name";
    public static final String MESSAGE_ATTACHMENT_URL = "attachment_url";
    public static final String MESSAGE_IS_READ = "is_read";
    /**
     * This is a column name with a leading underscore, kept apart from attachment_url. Neither
     * getContentValues nor the bulk insert writes it.
     */
    public static final String MESSAGE_M_ATTACHMENT_URL = "_attachment_url";
    public static final String MESSAGE_DATE = "date";

    /**
     * _id is the local AUTOINCREMENT key. id, below, is the server key: it is UNIQUE in the table,
     * and the bulk insert uses it to find an existing row.
     */
    @SerializedName("_id")
    private Integer mid;

    @SerializedName("id")
    private Integer id;

    @SerializedName("message")
    private String message;

    @SerializedName("sender_type")
    private String senderType;

    @SerializedName("sender_id")
    private Integer senderId;

    @SerializedName("receiver_type")
    private String receiverType;

    @SerializedName("receiver_id")
    private Integer receiverId;

    @SerializedName("attachment_name")
    private String attachmentName;

    @SerializedName("attachment_url")
    private String attachmentUrl;

    @SerializedName("date")
    private String date;

    @SerializedName("utp")
    private String utp;

    @SerializedName("sender_name")
    private String userName;

    private String userImage;

    private String mAttachmentUrl;

    private String accountName;

    public Message() {
    }

    /**
     * Upsert with 13 placeholders. The first and the last both take the server id, to look up the
     * existing _id and mitp, so a replaced row keeps its local key and mitp. The 11 in between
     * bind id, message, date, sender_type, sender_id, receiver_type, receiver_id, attachment_name,
     * attachment_url, is_read and utp, in that order. For a new id both subqueries give NULL and
     * _id is auto-assigned.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO message(_id,id,message, date, sender_type, sender_id, receiver_type, receiver_id, attachment_name,attachment_url, is_read,utp, mitp)" +
                " VALUES ((SELECT _id FROM message WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,(SELECT mitp FROM message WHERE id = ?));";
    }

    /**
     * The UNIQUE constraint on id is what makes INSERT OR REPLACE swap out the row for a known
     * server id instead of adding a duplicate. is_read defaults to 0 for rows inserted without it.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + TABLE_MESSAGE + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, message TEXT, date TIMESTAMP, sender_type TEXT, sender_id INTEGER, receiver_type TEXT, receiver_id INTEGER, attachment_name TEXT, attachment_url TEXT, _attachment_url TEXT, is_read INTEGER DEFAULT 0, utp TIMESTAMP, mitp TIMESTAMP)";
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
    /**
     * Builds the column map for a single-row insert or update. _id, is_read, _attachment_url and
     * mitp are left out, so the database keeps their values on update and defaults them on insert.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",id);
        // Empty text is stored as SQL NULL rather than an empty string, so both "" and null end up
        // as NULL.
        if(TextUtils.isEmpty(message)){
            contentValues.putNull(Message.MESSAGE_MESSAGE);
        }else {
            contentValues.put(Message.MESSAGE_MESSAGE,message);
        }
        contentValues.put(Message.MESSAGE_DATE,date);
        contentValues.put(Message.MESSAGE_SENDER_TYPE,senderType);
        contentValues.put(Message.MESSAGE_SENDER_ID,senderId);
        contentValues.put(Message.MESSAGE_RECEIVER_TYPE,receiverType);
        contentValues.put(Message.MESSAGE_RECEIVER_ID,receiverId);
        contentValues.put(Message.MESSAGE_ATTACHMENT_NAME,attachmentName);
        contentValues.put(Message.MESSAGE_ATTACHMENT_URL,attachmentUrl);
        contentValues.put("utp",utp);
       return contentValues;
    }
    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMid() {
        return mid;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public String getSenderType() {
        return senderType;
    }
    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }
    public String getUtp() {
        return utp;
    }

    public String getmAttachmentUrl() {
        return mAttachmentUrl;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }




    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setReceiverId(Integer receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setmAttachmentUrl(String mAttachmentUrl) {
        this.mAttachmentUrl = mAttachmentUrl;
    }
}
