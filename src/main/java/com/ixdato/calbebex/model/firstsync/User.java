/*
 * Moves one company user from the server's JSON into SQLite. Gson fills the fields by their
 * serialized names, and getContentValues maps them onto the columns that getCreateQuery declares.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the company, a row of the local "user" table. Its name and image label messages and
 * activities; not the login response (model.user.User).
 */
public class User {
    public static final String TABLE_USER = "user";

    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_USER + "("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + "name TEXT, "
                + "image TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                + ")";
    }

    /**
     * _ID is not put, so SQLite assigns it, and id stays the key that the UNIQUE constraint
     * guards. A null name or image is written as NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("image", image);
        values.put("status", status);
        values.put("utp", utp);
        return values;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    /**
     * image is stored exactly as received.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;
}
