/*
 * Models one selectable option tied to an attribute through attribute_id, parsed from JSON and
 * stored in a local SQLite table named attribute_option. It follows the same storage pattern as
 * Attribute: a local _id, a unique server id, and an upsert keyed on that id, with
 * getContentValues supplying the same server fields.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class AttributeOption {

    public  static final String TABLE_ATTRIBUTE_OPTION = "attribute_option";
    public  static final String ATTRIBUTE_OPTION_NAME = "name";
    public  static final String ATTRIBUTE_OPTION_ATTRIBUTE_ID = "attribute_id";

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("attribute_id")
    private Integer attributeId;
    @SerializedName("status")
    private Integer status;
    @SerializedName("utp")
    private String utp;

    /**
     * The UNIQUE constraint on id makes the OR REPLACE insert treat a repeated server id as a
     * conflict and replace that row.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + TABLE_ATTRIBUTE_OPTION + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                ATTRIBUTE_OPTION_ATTRIBUTE_ID + " INTEGER, " +
                ATTRIBUTE_OPTION_NAME + " TEXT, " +
                "status INTEGER, " +
                "utp TIMESTAMP )";
    }

    /**
     * Takes six bindings: the server id for the _id lookup, then id, attribute_id, name, status
     * and utp. Reusing the found _id keeps an option's local key the same across repeated inserts.
     * An id not yet stored yields NULL from the subselect, so SQLite assigns a fresh _id.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_ATTRIBUTE_OPTION + "(_id," +
                "id," +
                ATTRIBUTE_OPTION_ATTRIBUTE_ID + "," +
                ATTRIBUTE_OPTION_NAME + "," +
                "status," +
                "utp) VALUES ((SELECT _id FROM " + TABLE_ATTRIBUTE_OPTION + " WHERE id = ?),?,?,?,?,?);";
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(ATTRIBUTE_OPTION_ATTRIBUTE_ID, attributeId);
        contentValues.put(ATTRIBUTE_OPTION_NAME, name);
        contentValues.put("status", status);
        contentValues.put("utp", utp);
        return contentValues;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
