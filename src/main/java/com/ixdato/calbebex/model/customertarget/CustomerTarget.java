/*
 * Represents one target entry, with a type, a type name, a goal and an achieved amount, parsed
 * from JSON through Gson and stored in a local SQLite table named target. The static queries
 * create that table and insert rows through a prepared statement, and getContentValues supplies
 * the same four columns as ContentValues. Both paths rely on the column-name constants above, so a
 * renamed column must change in one place only.
 */
package com.ixdato.calbebex.model.customertarget;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class CustomerTarget {
    public  static final String TABLE_CUSTOMER_TARGET = "target";
    public  static final String CUSTOMER_TARGET_TYPE = "type";
    public  static final String CUSTOMER_TARGET_TYPE_NAME = "type_name";
    public  static final String CUSTOMER_TARGET_TARGET = "target";
    public  static final String CUSTOMER_TARGET_ACHIEVEMENT = "achievement";

    @SerializedName("achievement")
    private Double achievement;
    @SerializedName("target")
    private Double target;
    @SerializedName("type")
    private String type;
    @SerializedName("type_name")
    private String typeName;

    /**
     * _id is a local auto-increment key. The JSON carries no id, so the table has no unique column
     * to tell one entry from another.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + TABLE_CUSTOMER_TARGET + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                CUSTOMER_TARGET_TYPE + " TEXT, " +
                CUSTOMER_TARGET_TYPE_NAME + " TEXT, " +
                CUSTOMER_TARGET_TARGET + " REAL, " +
                CUSTOMER_TARGET_ACHIEVEMENT + " REAL ) ";
    }

    /**
     * A plain INSERT with four placeholders, bound in the order type, type_name, target,
     * achievement. Inserting the same data again adds new rows rather than replacing the old ones
     * unless the table is cleared first.
     */
    public static String getBulkInsertQuery(){
        return "INSERT INTO " + TABLE_CUSTOMER_TARGET + "(" +
                CUSTOMER_TARGET_TYPE + "," +
                CUSTOMER_TARGET_TYPE_NAME + "," +
                CUSTOMER_TARGET_TARGET + "," +
                CUSTOMER_TARGET_ACHIEVEMENT + ") VALUES (?,?,?,?);";
    }

    public Double getAchievement() {
        return achievement;
    }

    /**
     * Leaves out _id so that SQLite assigns it on insert.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(CUSTOMER_TARGET_TYPE, type);
        contentValues.put(CUSTOMER_TARGET_TYPE_NAME, typeName);
        contentValues.put(CUSTOMER_TARGET_TARGET, target);
        contentValues.put(CUSTOMER_TARGET_ACHIEVEMENT, achievement);
        return contentValues;
    }

    public Double getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAchievement(Double achievement) {
        this.achievement = achievement;
    }

    public void setTarget(Double target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
