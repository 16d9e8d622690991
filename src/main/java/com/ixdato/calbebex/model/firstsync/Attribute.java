/*
 * Models one attribute definition, with a name, module, section, type, required flag and priority,
 * parsed from JSON and kept in a local SQLite table named attribute. The static queries create
 * that table and upsert rows keyed by the server id, and getContentValues supplies the same server
 * fields as ContentValues. Each row keeps a local _id next to the unique server id. The
 * attributeOptions list lives only in memory and is not part of the table or the ContentValues.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Attribute {
    public  static final String TABLE_ATTRIBUTE = "attribute";
    public  static final String ATTRIBUTE_NAME = "name";
    public  static final String ATTRIBUTE_TYPE = "type";
    public  static final String ATTRIBUTE_MODULE = "module";
    public  static final String ATTRIBUTE_SECTION = "section";
    public  static final String ATTRIBUTE_IS_REQUIRED = "is_required";
    public  static final String ATTRIBUTE_SOURCE = "source";
    public  static final String ATTRIBUTE_PRIORITY = "priority";

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("module")
    private String module;
    @SerializedName("type")
    private String type;
    @SerializedName("source")
    private String source;
    @SerializedName("section")
    private String section;
    /**
     * is_required and status are Integer flags in both the JSON and the table. The fields are
     * boxed, so a missing flag stays null rather than becoming 0.
     */
    @SerializedName("is_required")
    private Integer isRequired;
    @SerializedName("priority")
    private Integer priority;
    @SerializedName("status")
    private Integer status;
    /**
     * utp stays a string here and goes into a column declared TIMESTAMP, and no parsing happens in
     * this class.
     */
    @SerializedName("utp")
    private String utp;

    /**
     * Filled only through setAttributeOptions. Neither getContentValues nor the insert query
     * writes it, so it does not outlive the object.
     */
    private ArrayList<SparseArray<String>> attributeOptions;

    /**
     * The UNIQUE constraint on id lets the bulk insert's OR REPLACE detect an existing row for the
     * same server id and replace it.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + TABLE_ATTRIBUTE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                ATTRIBUTE_NAME + " TEXT, " +
                ATTRIBUTE_MODULE + " TEXT, " +
                ATTRIBUTE_TYPE + " TEXT, " +
                ATTRIBUTE_SOURCE + " TEXT, " +
                ATTRIBUTE_SECTION + " TEXT, " +
                ATTRIBUTE_IS_REQUIRED + " INTEGER, " +
                ATTRIBUTE_PRIORITY + " INTEGER, " +
                "status INTEGER, " +
                "utp TIMESTAMP )";
    }

    /**
     * Takes 11 bindings. The first is the server id, used only to look up the existing local _id,
     * followed by id, name, module, type, source, section, is_required, priority, status and utp.
     * If id 7 is already stored with _id 3, the subselect yields 3 and the replacing row keeps _id
     * 3. If id 7 is new, the subselect yields NULL and SQLite assigns a fresh _id.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_ATTRIBUTE + "(_id," +
                "id," +
                ATTRIBUTE_NAME + "," +
                ATTRIBUTE_MODULE + "," +
                ATTRIBUTE_TYPE + "," +
                ATTRIBUTE_SOURCE + "," +
                ATTRIBUTE_SECTION + "," +
                ATTRIBUTE_IS_REQUIRED + "," +
                ATTRIBUTE_PRIORITY + "," +
                "status," +
                "utp) VALUES ((SELECT _id FROM " + TABLE_ATTRIBUTE + " WHERE id = ?),?,?,?,?,?,?,?,?,?,?);";
    }

    public ArrayList<SparseArray<String>> getAttributeOptions() {
        return attributeOptions;
    }

    /**
     * Leaves out _id so that SQLite assigns it on insert.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(ATTRIBUTE_NAME, name);
        contentValues.put(ATTRIBUTE_MODULE, module);
        contentValues.put(ATTRIBUTE_TYPE, type);
        contentValues.put(ATTRIBUTE_SOURCE, source);
        contentValues.put(ATTRIBUTE_SECTION, section);
        contentValues.put(ATTRIBUTE_IS_REQUIRED, isRequired);
        contentValues.put(ATTRIBUTE_PRIORITY, priority);
        contentValues.put("status", status);
        contentValues.put("utp", utp);
        return contentValues;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    /**
     * getPriority and getSource return Object even though the fields are Integer and String, so
     * callers must cast the result.
     */
    public Object getPriority() {
        return priority;
    }

    public String getSection() {
        return section;
    }

    public Object getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUtp() {
        return utp;
    }

    public void setAttributeOptions(ArrayList<SparseArray<String>> attributeOptions) {
        this.attributeOptions = attributeOptions;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
