/*
 * Maps brands between Gson-parsed JSON and a local SQLite table, following the same pattern.
 * getCreateQuery defines the table, getBulkInsertQuery upserts by the UNIQUE server id, and
 * getContentValues supplies the id, name, status and utp columns. Some fields exist only in memory
 * and never reach the table.
 */
package com.ixdato.calbebex.model.brand;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class Brand{
    public static final String TABLE_BRAND  = "brand";

// ------------------------------------------------ Create table and bulk insert queries-------------------------------------------------------------------//

    public static String getCreateQuery()
    {
        // There is no mitp column in this table, so a row carries only the server's utp as its
        // timestamp.
        return "CREATE TABLE "+ TABLE_BRAND + "("+
                // Define a primary key
                BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +"id INTEGER UNIQUE, "
                + "name TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                +")";
    }

    public static String getBulkInsertQuery()
    {
        // Bind the server id first for the _id lookup, then id, name, status and utp. A server id
        // that is already stored keeps its local _id through the REPLACE. A new one gets a NULL
        // lookup result and a fresh autoincrement _id.
        return "INSERT OR REPLACE INTO "+TABLE_BRAND+"(_id,id,name,status,utp)"+
                " VALUES ((SELECT _id FROM " + TABLE_BRAND + " WHERE id = ?),?,?,?,?)";
    }

// ------------------------------------------------Model,getters and setters-----------------------------------------------------//

    public ContentValues getContentValues()
    {
        // The local _id is left out so SQLite assigns it; productCount and the two ab fields are
        // not stored.
        ContentValues values = new ContentValues();
        values.put("id",this.getId());
        values.put("name",this.getName());
        values.put("status",this.getStatus());
        values.put("utp",this.getUtp());
        return values;
    }


    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private Integer status;

    /**
     * This field is a primitive int, so a JSON object without product_count leaves it at 0 rather
     * than null; it has no table column.
     */
    @SerializedName("product_count")
    private int productCount;

    @SerializedName("utp")
    private String utp;

    /**
     * This field and abOrderToName have no column in the brand table and are not part of
     * getContentValues, so values set here live only on the object.
     */
    private String abOrderToId;

    private String abOrderToName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public String getAbOrderToId() {
        return abOrderToId;
    }

    public void setAbOrderToId(String abOrderToId) {
        this.abOrderToId = abOrderToId;
    }

    public String getAbOrderToName() {
        return abOrderToName;
    }

    public void setAbOrderToName(String abOrderToName) {
        this.abOrderToName = abOrderToName;
    }
}
