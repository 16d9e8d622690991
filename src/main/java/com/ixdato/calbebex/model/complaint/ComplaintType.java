/*
 * Carries one complaint type from the server's JSON into SQLite. Gson sets the fields by their
 * serialized names, and getContentValues copies them into a row for the table that getCreateQuery
 * defines.
 */
package com.ixdato.calbebex.model.complaint;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

/**
 * Complaint type, a row of the local "complaint_type" table.
 */
public class ComplaintType {
    public static final String TABLE_COMPLAINT_TYPE = "complaint_type";

    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_COMPLAINT_TYPE + "("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + "name TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                + ")";
    }

    /**
     * Leaves _ID out so SQLite assigns it; any field Gson left null is stored as NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("status", status);
        values.put("utp", utp);
        return values;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private Integer status;

    /**
     * utp is stored as the string received, without parsing.
     */
    @SerializedName("utp")
    private String utp;
}
