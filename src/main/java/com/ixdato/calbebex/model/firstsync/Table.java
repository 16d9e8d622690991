/*
 * Describes one row of the local "tables" table, which records for each table name a last id and a
 * utp plus a minimum id and a minimum utp. It also serves as a Gson model whose JSON keys equal
 * the column names. getCreateQuery builds the SQLite schema, and TABLE_COLUMNS lists the same
 * columns in the same order for queries. The instance fields only carry values; nothing here reads
 * or writes the database.
 */
package com.ixdato.calbebex.model.firstsync;

import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class Table {

    public static final String TABLE_NAME = "name";
    public static final String TABLE_LAST_ID = "last_id";
    public static final String TABLE_UTP = "utp";
    public static final String TABLE_MIN_ID = "min_id";
    public static final String TABLE_MIN_UTP = "min_utp";
    public static final String TABLE_TABLES = "tables";

    /**
     * Builds the schema from the constants, so renaming a constant renames the column.
     * TABLE_TABLES is the table name, while TABLE_NAME is only the column "name". The schema adds
     * an autoincrement _id that the JSON model has no field for.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_TABLES +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TABLE_NAME + " TEXT,"
                + TABLE_LAST_ID + " INTEGER,"
                + TABLE_UTP  + " TIMESTAMP, "
                + TABLE_MIN_ID + " INTEGER,"
                + TABLE_MIN_UTP  + " TIMESTAMP "  + ")";
    }


    /**
     * Starts with BaseColumns._ID, which is "_id", the same key the create query declares. A
     * projection using this array therefore returns the local row id first and the five synced
     * columns after it.
     */
    public static String [] TABLE_COLUMNS = {
            BaseColumns._ID,
            TABLE_NAME,
            TABLE_LAST_ID,
            TABLE_UTP,
            TABLE_MIN_ID,
            TABLE_MIN_UTP
    };

    public String getLastId() {
        return lastId;
    }

    public String getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public String getName() {
        return name;
    }

    public String getUtp() {
        return utp;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * All five values are kept as Strings, although the schema types last_id and min_id as INTEGER
     * and the utp columns as TIMESTAMP; no conversion happens in this class.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("last_id")
    private String lastId;
    @SerializedName("utp")
    private String utp;
    @SerializedName("min_id")
    private String minId;
    @SerializedName("min_utp")
    private String minUtp;


}
