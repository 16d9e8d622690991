/*
 * Keeps one unit record, its name and decimal_point, read from JSON and writes it into the local
 * product_unit table. The writes go through a CREATE statement, a positional upsert keyed on the
 * unique id, and ContentValues for the same columns minus _id.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ProductUnit {

    public static final String TABLE_PRODUCT_UNIT = "product_unit";
    public static final String PRODUCT_UNIT_DECIMAL_POINT = "decimal_point";
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("decimal_point")
    private Integer decimalPoint;
    @SerializedName("utp")
    private String utp;
    @SerializedName("status")
    private Integer status;

    /**
     * Six placeholders: id for the lookup subquery, then id, name, decimal_point, utp and status.
     * The subquery keeps the existing _id for a known id and yields NULL, and so a new _id, for an
     * unseen one.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT_UNIT + "(_id,id" +
                ",name," + PRODUCT_UNIT_DECIMAL_POINT + "," +
                "utp,status" +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT_UNIT + " WHERE id = ?)," +
                "?," + "?,?,?,?);";
    }

    /**
     * Has no IF NOT EXISTS, so running it when the table exists fails.
     */
    public static String getCreateQuery(){
        String query;

        query = "CREATE TABLE " + TABLE_PRODUCT_UNIT +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "name TEXT, " +
                PRODUCT_UNIT_DECIMAL_POINT + " INTEGER, " +
                "utp TIMESTAMP, " +
                "status INTEGER " +
                ")";

        return query;
    }


    /**
     * Five keys, every column but _id; a null decimalPoint or status is written as NULL with no
     * default.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put("id", this.id);
        values.put("name", this.name);
        values.put(PRODUCT_UNIT_DECIMAL_POINT, this.decimalPoint);
        values.put("utp", this.utp);
        values.put("status", this.status);

        return values;
    }

    public Integer getDecimalPoint() {
        return decimalPoint;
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

    public void setDecimalPoint(Integer decimalPoint) {
        this.decimalPoint = decimalPoint;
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
