/*
 * Maps one transport record, received as JSON through Gson, onto the local "transport" SQLite
 * table. getCreateQuery defines the table, and getContentValues turns an instance into a
 * column-to-value map for a single insert or update. getBulkInsertQuery gives an upsert statement
 * for binding many records in a loop. The server id lives in a UNIQUE "id" column, kept apart from
 * the local autoincrement _id.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.google.gson.annotations.SerializedName;

public class Transport {

    public static final String TABLE_TRANSPORT = "transport";
    public static final String TRANSPORT_NAME = "name";
    public static final String TRANSPORT_EMAIL = "email";
    public static final String TRANSPORT_ADDRESS = "address";
    public static final String TRANSPORT_AREA_ID = "area_id";
    public static final String TRANSPORT_PIN_CODE = "pincode";
    public static final String TRANSPORT_PHONE = "phone";
    public static final String TRANSPORT_MOBILE = "mobile";


    /**
     * The UNIQUE constraint on id lets the bulk query's INSERT OR REPLACE find and replace an
     * existing row for the same server record. The status and utp columns are written as literals
     * here rather than through constants.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_TRANSPORT +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + TRANSPORT_NAME + " TEXT, "
                + TRANSPORT_EMAIL + " TEXT, "
                + TRANSPORT_ADDRESS + " TEXT, "
                + TRANSPORT_AREA_ID + " INTEGER, "
                + TRANSPORT_PIN_CODE + " TEXT, "
                + TRANSPORT_PHONE + " TEXT, "
                + TRANSPORT_MOBILE + " TEXT, "
                + "status INTEGER, "
                + "utp TIMESTAMP"
                + ")";
    }


    /**
     * When no row has that id, the subselect yields NULL and SQLite assigns a fresh _id. The
     * statement has eleven placeholders: the server id goes to the first (the subselect) and again
     * to the second, then name, email, address, area_id, pincode, phone, mobile, status and utp,
     * in that order.
     */
    public static String getBulkInsertQuery() {
        // Keeps the existing local _id of a row with the same server id
        return "INSERT OR REPLACE INTO " + Transport.TABLE_TRANSPORT + "(" + BaseColumns._ID + ",id,name,email,address,area_id,pincode,phone,mobile,status,utp) VALUES ((SELECT " + BaseColumns._ID + " FROM " + Transport.TABLE_TRANSPORT + " WHERE id = ?),?,?,?,?,?,?,?,?,?,?)";
    }


    public String getAddress() {
        return address;
    }

    public Integer getAreaId() {
        return areaId;
    }

    /**
     * Leaves out _id, so an insert with these values creates a new local row id while an update
     * keeps the existing one. The keys equal the column names, and a null field is stored as SQL
     * NULL rather than left out.
     */
    public ContentValues getContentValues() {

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(TRANSPORT_NAME, name);
        values.put(TRANSPORT_EMAIL, email);
        values.put(TRANSPORT_ADDRESS, address);
        values.put(TRANSPORT_AREA_ID, areaId);
        values.put(TRANSPORT_PIN_CODE, pinCode);
        values.put(TRANSPORT_PHONE, phone);
        values.put(TRANSPORT_MOBILE, mobile);
        values.put("status", status);
        values.put("utp", utp);
        return values;

    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;
    @SerializedName("area_id")
    private Integer areaId;
    /**
     * The JSON key is "pin_code" while the column is "pincode", so the two spellings must not be
     * swapped when editing either side.
     */
    @SerializedName("pin_code")
    private String pinCode;
    @SerializedName("email")
    private String email;
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as text exactly as received and written unchanged into the TIMESTAMP column.
     */
    @SerializedName("utp")
    private String utp;

}
