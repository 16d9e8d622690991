/*
 * Holds one stored attribute value, with reference, attribute, option and foreign ids plus a text
 * value and a date value, parsed from JSON and kept in a local SQLite table named attribute_value.
 * It also carries fields with no JSON key or no table column: mid is read from the JSON key _id,
 * while mobileUrl and source have no @SerializedName. The bulk insert upserts by server id and
 * keeps the stored mitp, and getContentValues covers only the server columns.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class AttributeValue {
    public  static final String TABLE_ATTRIBUTE_VALUE = "attribute_value";
    public  static final String ATTRIBUTE_VALUE_REFERENCE_ID = "reference_id";
    /**
     * The m_reference_id and _url columns exist in the table, but neither the bulk insert nor
     * getContentValues writes them.
     */
    public  static final String ATTRIBUTE_VALUE_M_REFERENCE_ID = "m_reference_id";
    public  static final String ATTRIBUTE_VALUE_MOBILE_URL = "_url";
    public  static final String ATTRIBUTE_VALUE_ATTRIBUTE_ID = "attribute_id";
    public  static final String ATTRIBUTE_VALUE_ATTRIBUTE_OPTION_ID = "attribute_option_id";
    public  static final String ATTRIBUTE_VALUE_FOREIGN_ID = "foreign_id";
    public  static final String ATTRIBUTE_VALUE_VALUE = "value";
    public  static final String ATTRIBUTE_VALUE_DATE_VALUE = "date_value";

    /**
     * Read from the JSON key _id, the same name as the table's local primary key, rather than from
     * id.
     */
    @SerializedName("_id")
    private Integer mid;

    private String mobileUrl;
    private String source;

    @SerializedName("id")
    private Integer id;

    @SerializedName("reference_id")
    private Integer referenceId;

    @SerializedName("section")
    private String section;

    @SerializedName("name")
    private String name;


    /**
     * attributeType, attributeOption, foreignValue, name and section arrive with the JSON but have
     * no column in attribute_value, so they are kept only in memory.
     */
    @SerializedName("attribute_type")
    private String attributeType;

    @SerializedName("attribute_id")
    private Integer attributeId;

    @SerializedName("attribute_option_id")
    private Integer attributeOptionId;

    @SerializedName("attribute_option")
    private String attributeOption;

    @SerializedName("foreign_id")
    private Integer foreignId;

    @SerializedName("foreign_value")
    private String foreignValue;

    @SerializedName("value")
    private String value;

    @SerializedName("date_value")
    private String dateValue;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;

    /**
     * mitp has a column, but the insert does not take it from this object. The bulk insert copies
     * the stored value instead.
     */
    @SerializedName("mitp")
    private String mitp;

    /**
     * The UNIQUE constraint on id lets OR REPLACE in the bulk insert replace the row that already
     * holds a given server id.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + TABLE_ATTRIBUTE_VALUE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                ATTRIBUTE_VALUE_REFERENCE_ID + " INTEGER, " +
                ATTRIBUTE_VALUE_M_REFERENCE_ID + " INTEGER, " +
                ATTRIBUTE_VALUE_ATTRIBUTE_ID + " INTEGER, " +
                ATTRIBUTE_VALUE_ATTRIBUTE_OPTION_ID + " INTEGER, " +
                ATTRIBUTE_VALUE_FOREIGN_ID + " INTEGER, " +
                ATTRIBUTE_VALUE_VALUE + " TEXT, " +
                ATTRIBUTE_VALUE_DATE_VALUE + " TIMESTAMP, " +
                ATTRIBUTE_VALUE_MOBILE_URL + " TEXT, " +
                "status INTEGER, " +
                "utp TIMESTAMP, " +
                "mitp TIMESTAMP)";
    }

    /**
     * Takes 11 bindings, with the server id both first and last. The first copy finds the existing
     * _id, followed by id, reference_id, attribute_id, attribute_option_id, foreign_id, value,
     * date_value, status and utp, and the last copy reads the stored mitp. REPLACE deletes the old
     * row before inserting, so mitp carries over only because the subselect reads it first. For a
     * new id, both subselects give NULL, so a fresh _id is assigned and mitp starts as NULL.
     * Columns not listed start empty in the new row.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_ATTRIBUTE_VALUE + "(_id," +
                "id," +
                ATTRIBUTE_VALUE_REFERENCE_ID + "," +
                ATTRIBUTE_VALUE_ATTRIBUTE_ID + "," +
                ATTRIBUTE_VALUE_ATTRIBUTE_OPTION_ID + "," +
                ATTRIBUTE_VALUE_FOREIGN_ID + "," +
                ATTRIBUTE_VALUE_VALUE + "," +
                ATTRIBUTE_VALUE_DATE_VALUE + "," +
                "status," +
                "utp," +
                "mitp) VALUES ((SELECT _id FROM " + TABLE_ATTRIBUTE_VALUE + " WHERE id = ?),?,?,?,?,?,?,?,?,?,(SELECT mitp FROM " + TABLE_ATTRIBUTE_VALUE + " WHERE id = ?));";
    }
    public Integer getAttributeId() {
        return attributeId;
    }

    public String getAttributeOption() {
        return attributeOption;
    }

    public Integer getAttributeOptionId() {
        return attributeOptionId;
    }

    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Puts only the server columns. _id, mitp, m_reference_id and _url are left out, so an insert
     * from these values leaves them to SQLite.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(ATTRIBUTE_VALUE_REFERENCE_ID, referenceId);
        contentValues.put(ATTRIBUTE_VALUE_ATTRIBUTE_ID, attributeId);
        contentValues.put(ATTRIBUTE_VALUE_ATTRIBUTE_OPTION_ID, attributeOptionId);
        contentValues.put(ATTRIBUTE_VALUE_FOREIGN_ID, foreignId);
        contentValues.put(ATTRIBUTE_VALUE_VALUE, value);
        contentValues.put(ATTRIBUTE_VALUE_DATE_VALUE, dateValue);
        contentValues.put("status", status);
        contentValues.put("utp", utp);
        return contentValues;
    }

    public String getDateValue() {
        return dateValue;
    }

    public Integer getForeignId() {
        return foreignId;
    }

    public String getForeignValue() {
        return foreignValue;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMid() {
        return mid;
    }

    public String getMitp() {
        return mitp;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public String getSection() {
        return section;
    }

    public String getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public String getValue() {
        return value;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeOption(String attributeOption) {
        this.attributeOption = attributeOption;
    }

    public void setAttributeOptionId(Integer attributeOptionId) {
        this.attributeOptionId = attributeOptionId;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setForeignId(Integer foreignId) {
        this.foreignId = foreignId;
    }

    public void setForeignValue(String foreignValue) {
        this.foreignValue = foreignValue;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
