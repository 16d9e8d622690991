/*
 * Models an activity type, with name, type, template text and a default flag, as a Gson model and
 * a row of the local activity_type table. The static methods give the DDL and an upsert keyed on
 * the server id, and getContentValues maps the same seven server fields onto columns. Activity
 * rows point here through activity_type_id, and a push for the activity table lists this table
 * first.
 */
package com.ixdato.calbebex.model.activity;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ActivityType {
    public static final String TABLE_ACTIVITY_TYPE = "activity_type";
    public static final String ACTIVITY_TYPE = "type";
    public static final String ACTIVITY_TYPE_ACTIVITY_TEMPLATE = "activity_template";
    public static final String ACTIVITY_TYPE_IS_DEFAULT = "is_default";

    public static String getCreateQuery() {
        // _id is the local autoincrement key and id is the server's unique key. is_default and
        // status fall back to 0 only when a statement omits them.
        return "CREATE TABLE "+TABLE_ACTIVITY_TYPE+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, type TEXT, activity_template TEXT, is_default INTEGER DEFAULT 0, status INTEGER DEFAULT 0, utp TIMESTAMP)";
    }

    public static String getBulkInsertQuery() {
        // Takes eight parameters: the server id for the subselect that keeps the existing local
        // _id, then id, name, type, activity_template, is_default, status and utp. With no
        // matching row the subselect is NULL, and SQLite assigns a new _id.
        return "INSERT OR REPLACE INTO " + TABLE_ACTIVITY_TYPE + "(_id,id, name, type, activity_template, is_default, status, utp) "
                + "VALUES ((SELECT _id FROM " + TABLE_ACTIVITY_TYPE + " WHERE id = ?),?,?,?,?,?,?,?)";
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("activity_template")
    private String activityTemplate;

    @SerializedName("is_default")
    private Integer isDefault;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;

    public String getActivityTemplate() {
        return activityTemplate;
    }
    public ContentValues getContentValues() {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", id);
        initialValues.put("name", name);
        initialValues.put(ACTIVITY_TYPE, type);
        initialValues.put(ACTIVITY_TYPE_ACTIVITY_TEMPLATE, activityTemplate);
        // A null isDefault or status is put as null, so the insert writes NULL rather than the
        // column default of 0.
        initialValues.put(ACTIVITY_TYPE_IS_DEFAULT, isDefault);
        initialValues.put("status", status);
        initialValues.put("utp", utp);
        return initialValues;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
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

    /**
     * 
     * @param activityTemplate
     *     The activity_template
     */
    public void setActivityTemplate(String activityTemplate) {
        this.activityTemplate = activityTemplate;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param isDefault
     *     The is_default
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @param utp
     *     The utp
     */
    public void setUtp(String utp) {
        this.utp = utp;
    }

}
