/*
 * Moves one place record from the server's JSON into SQLite. Gson fills the fields, getCreateQuery
 * builds the table with a UNIQUE server id beside the autoincrement _ID, and getContentValues
 * gives the matching row.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

/**
 * A place (type country, state, city or area), a row of the local "area" table that attribute
 * lookups read.
 */
public class Area {
    public static final String TABLE_AREA = "area";

    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_AREA + "("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + "name TEXT, "
                + "type TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                + ")";
    }

    /**
     * Every column except _ID is put, so an update made with these values overwrites all of them,
     * nulls included.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        // type is kept as the server's text, not as a code.
        values.put("type", type);
        values.put("status", status);
        values.put("utp", utp);
        return values;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;
}
