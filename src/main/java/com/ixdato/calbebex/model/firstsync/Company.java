/*
 * Moves the company record from the server's JSON into SQLite. Gson fills the private fields by
 * their serialized names, getCreateQuery builds a table keyed by an autoincrement _ID with the
 * server id UNIQUE, and getContentValues copies every field except _ID into a row. Column names,
 * serialized names and ContentValues keys are the same strings, so adding a field means changing
 * all three together.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's company, a row of the local "company" table: place_of_supply_id (the company's own
 * supply state for the tax lines) and the contact details the contact-us screen shows.
 */
public class Company {
    public static final String TABLE_COMPANY = "company";

    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_COMPANY + "("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + "name TEXT, "
                + "place_of_supply_id INTEGER, "
                + "address TEXT, "
                + "phone TEXT, "
                + "email TEXT, "
                + "website TEXT, "
                + "logo TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                + ")";
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        // The Java field placeOfSupplyId maps to the column place_of_supply_id; the key here must
        // match the DDL, not the field name.
        values.put("place_of_supply_id", placeOfSupplyId);
        values.put("address", address);
        values.put("phone", phone);
        values.put("email", email);
        values.put("website", website);
        values.put("logo", logo);
        values.put("status", status);
        values.put("utp", utp);
        return values;
    }

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("place_of_supply_id")
    private Integer placeOfSupplyId;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("website")
    private String website;

    /**
     * logo holds the server's string as is; nothing here fetches or checks it.
     */
    @SerializedName("logo")
    private String logo;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;
}
