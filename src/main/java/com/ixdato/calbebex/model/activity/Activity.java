/*
 * Models one activity as both a Gson model and a row of the local activity table. An activity is
 * tied to a module record and optionally a reference record, with due date, assignment and
 * completion details. The static methods give the table DDL and an upsert keyed on the server id,
 * and getContentValues maps an instance onto the server-side columns only. Some fields, such as
 * display names, come from JSON but have no column, and some columns have no field here.
 */
package com.ixdato.calbebex.model.activity;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class Activity {

    /**
     * The table and one of its columns are both named activity, so ACTIVITY_ACTIVITY and
     * TABLE_ACTIVITY hold the same text but name different things.
     */
    public static final String TABLE_ACTIVITY = "activity";
    public static final String ACTIVITY_ACTIVITY_TYPE_ID = "activity_type_id";
    public static final String ACTIVITY_CREATED_BY = "created_by";
    public static final String ACTIVITY_DETAIL = "detail";
    public static final String ACTIVITY_DONE_BY = "done_by";
    public static final String ACTIVITY_DONE_DATE = "done_date";
    public static final String ACTIVITY_DONE_STATUS = "done_status";
    public static final String ACTIVITY_DUE_DATE = "due_date";
    public static final String ACTIVITY_ACTIVITY = "activity";
    /**
     * The columns _module_id and _reference_id sit next to module_id and reference_id; neither the
     * bulk insert nor getContentValues fills them.
     */
    public static final String ACTIVITY_M_REFERENCE_ID = "_reference_id";
    public static final String ACTIVITY_M_MODULE_ID = "_module_id";
    public static final String ACTIVITY_MODULE = "module";
    public static final String ACTIVITY_REFERENCE = "reference";
    public static final String ACTIVITY_REFERENCE_ID = "reference_id";
    public static final String ACTIVITY_MODULE_ID = "module_id";
    public static final String ACTIVITY_NOTE = "note";
    public static final String ACTIVITY_ASSIGNED_TO = "assigned_to";
    public static final String ACTIVITY_ALERT = "alert";
    public static final String ACTIVITY_IS_EDITED = "is_edited";
    public static final String ACTIVITY_MODULE_MITP = "module_mitp";
    public static final String ACTIVITY_REFERENCE_MITP = "reference_mitp";


    /**
     * Besides the server fields, the table holds _module_id, _reference_id, is_edited and three
     * mitp timestamps, none of which is in getContentValues. is_edited and status default to 0
     * when a statement does not give them.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_ACTIVITY + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, "
                + ACTIVITY_MODULE + " TEXT, _module_id INTEGER, "
                + ACTIVITY_MODULE_ID + " INTEGER, "
                + ACTIVITY_REFERENCE + " TEXT, _reference_id INTEGER, "
                + ACTIVITY_REFERENCE_ID + " INTEGER, "
                + ACTIVITY_ACTIVITY_TYPE_ID + " INTEGER, "
                + ACTIVITY_ACTIVITY + " TEXT, "
                + ACTIVITY_DUE_DATE + " TIMESTAMP, "
                + ACTIVITY_ALERT + " TEXT, "
                + ACTIVITY_ASSIGNED_TO + " INTEGER, "
                + ACTIVITY_CREATED_BY + " INTEGER, "
                + ACTIVITY_NOTE + " TEXT, "
                + ACTIVITY_DETAIL + " TEXT, "
                + ACTIVITY_DONE_STATUS + " INTEGER, "
                + ACTIVITY_DONE_DATE + " TIMESTAMP, "
                + ACTIVITY_DONE_BY + " INTEGER, "
                + ACTIVITY_IS_EDITED + " INTEGER DEFAULT 0, "
                + "status INTEGER DEFAULT 0, "
                + "utp TIMESTAMP, "+ ACTIVITY_MODULE_MITP +" TIMESTAMP, "+ACTIVITY_REFERENCE_MITP+" TIMESTAMP, mitp TIMESTAMP)";
    }
    /**
     * Takes twenty parameters: the server id, then id through utp in column order (eighteen
     * values), then the server id again. REPLACE deletes and reinserts the row, so the first
     * subselect reuses the local _id and the last carries over the current mitp; for a new id both
     * are NULL, so SQLite picks a new _id and mitp stays NULL. Columns not listed, such as
     * is_edited, _module_id, module_mitp and reference_mitp, return to their defaults on every
     * replace, so is_edited drops back to 0.
     */
    public static String getBulkInsertQuery() {
        return "INSERT OR REPLACE INTO activity(_id, id, module, module_id, reference, reference_id, activity_type_id, activity, due_date, alert, assigned_to, created_by, note, detail, done_status, done_date, done_by, status, utp, mitp) "
                + "VALUES ((SELECT _id FROM activity WHERE id = ?),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,(SELECT mitp FROM activity WHERE id = ?));";
    }

    /**
     * Read from JSON as _module_id and not written by getContentValues.
     */
    @SerializedName(ACTIVITY_M_MODULE_ID)
    private Integer mModuleId;

    @SerializedName("id")
    private Integer id;

    /**
     * Local row key from the _id JSON name. It is left out of getContentValues, so the database
     * assigns it.
     */
    @SerializedName("_id")
    private Integer mId;

    @SerializedName("module")
    private String module;

    @SerializedName("module_id")
    private Integer moduleId;

    /**
     * moduleName, activityType, assignedToUserName and doneByName are read from JSON for display
     * and have no column in the activity table.
     */
    @SerializedName("module_name")
    private String moduleName;

    @SerializedName("reference")
    private String reference;

    @SerializedName("reference_id")
    private Integer referenceId;

    @SerializedName("activity_type_id")
    private Integer activityTypeId;

    @SerializedName("activity_type")
    private String activityType;

    @SerializedName("activity")
    private String activity;

    /**
     * Dates and utp are kept as strings and stored as given into the TIMESTAMP columns; nothing
     * parses them here.
     */
    @SerializedName("due_date")
    private String dueDate;

    @SerializedName("alert")
    private String alert;

    @SerializedName("assigned_to")
    private Integer assignedTo;

    @SerializedName("assigned_to_name")
    private String assignedToUserName;

    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("note")
    private String note;

    @SerializedName("detail")
    private String detail;

    /**
     * Integer rather than int, so a missing value stays null and reaches the database as NULL, not
     * 0.
     */
    @SerializedName("done_status")
    private Integer doneStatus;

    @SerializedName("done_date")
    private String doneDate;

    @SerializedName("done_by")
    private Integer doneBy;

    @SerializedName("done_by_name")
    private String doneByName;

    @SerializedName("status")
    private Integer status;

    /**
     * utp goes to the utp column, the last of the eighteen value slots in the bulk insert.
     */
    @SerializedName("utp")
    private String utp;

    public String getActivity() {
        return activity;
    }

    public String getActivityType() {
        return activityType;
    }

    public Integer getActivityTypeId() {
        return activityTypeId;
    }

    public String getAlert() {
        return alert;
    }

    public Integer getAssignedTo() {
        return assignedTo;
    }

    public String getAssignedToUserName() {
        return assignedToUserName;
    }

    /**
     * Puts eighteen server columns, id through utp, under their column names. A null Integer or
     * String is stored as a key with a null value, so an insert writes NULL and overrides a column
     * default such as status 0.
     */
    public ContentValues getContentValues() {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", id);
        initialValues.put(ACTIVITY_MODULE, module);
        initialValues.put(ACTIVITY_MODULE_ID, moduleId);
        initialValues.put(ACTIVITY_REFERENCE, reference);
        initialValues.put(ACTIVITY_REFERENCE_ID, referenceId);
        initialValues.put(ACTIVITY_ACTIVITY_TYPE_ID, activityTypeId);
        initialValues.put(ACTIVITY_ACTIVITY, activity);
        initialValues.put(ACTIVITY_DUE_DATE, dueDate);
        initialValues.put(ACTIVITY_ALERT, alert);
        initialValues.put(ACTIVITY_ASSIGNED_TO, assignedTo);
        initialValues.put(ACTIVITY_CREATED_BY, createdBy);
        initialValues.put(ACTIVITY_NOTE, note);
        initialValues.put(ACTIVITY_DETAIL, detail);
        initialValues.put(ACTIVITY_DONE_STATUS, doneStatus);
        initialValues.put(ACTIVITY_DONE_DATE, doneDate);
        initialValues.put(ACTIVITY_DONE_BY, doneBy);
        initialValues.put("status", status);
        initialValues.put("utp", utp);
        return initialValues;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getDoneBy() {
        return doneBy;
    }

    public String getDoneByName() {
        return doneByName;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public Integer getDoneStatus() {
        return doneStatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the local key, which is null until it is read from JSON or set by setmId.
     */
    public Integer getmId() {
        return mId;
    }

    public String getModule() {
        return module;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNote() {
        return note;
    }

    public String getReference() {
        return reference;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeId(Integer activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAssignedTo(Integer assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setAssignedToUserName(String assignedToUserName) {
        this.assignedToUserName = assignedToUserName;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDoneBy(Integer doneBy) {
        this.doneBy = doneBy;
    }

    public void setDoneByName(String doneByName) {
        this.doneByName = doneByName;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public void setDoneStatus(Integer doneStatus) {
        this.doneStatus = doneStatus;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Only this getter and its setter touch mModuleId; its value comes from JSON or from a caller.
     */
    public Integer getmModuleId() {
        return mModuleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setmId(Integer mId) {
        this.mId = mId;
    }

    public void setmModuleId(Integer mModuleId) {
        this.mModuleId = mModuleId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
