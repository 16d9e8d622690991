/*
 * Links a product to a unit with a conversation_rate and is_basic and is_packing flags, read from
 * JSON and stored in product_to_unit. Like the other models it has a create statement, a
 * positional upsert keyed on the unique id, and ContentValues. unit_name and decimal_point are
 * deserialized with each link but are not columns of this table, so they exist only on the object.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ProductToUnit {
    public static final String TABLE_PRODUCT_TO_UNIT = "product_to_unit";
    public static final String PTU_PRODUCT_ID = "product_id";
    public static final String PTU_UNIT_ID = "unit_id";
    public static final String PTU_CONVERSATION_RATE = "conversation_rate";
    public static final String PTU_IS_BASIC = "is_basic";
    public static final String PTU_IS_PACKING = "is_packing";
    @SerializedName("id")
    private Integer id;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("unit_id")
    private Integer unitId;
    @SerializedName("conversation_rate")
    private Double conversationRate;
    /**
     * isBasic, isPacking and status are primitive ints, so a missing key leaves 0 and 0 is written
     * rather than NULL; the other fields are boxed and may be null.
     */
    @SerializedName("is_basic")
    private int isBasic;
    @SerializedName("is_packing")
    private int isPacking;
    @SerializedName("status")
    private int status;
    @SerializedName("utp")
    private String utp;
    /**
     * Filled from the decimal_point key; neither this field nor unitName appears in
     * getContentValues or in either SQL statement here.
     */
    @SerializedName("decimal_point")
    private int unitDecimalPoint;
    @SerializedName("unit_name")
    private String unitName;


    /**
     * Nine placeholders: id for the _id lookup subquery, then id, product_id, unit_id,
     * conversation_rate, is_basic, is_packing, status and utp. A known id keeps its _id, and an
     * unseen id gets a new one because the subquery yields NULL.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT_TO_UNIT + "(_id,id" +
                "," + PTU_PRODUCT_ID + "," + PTU_UNIT_ID + "," + PTU_CONVERSATION_RATE +
                "," + PTU_IS_BASIC + "," + PTU_IS_PACKING + ",status" +
                ",utp " +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT_TO_UNIT + " WHERE id = ?)," +
                "?," + "?,?,?,?,?,?,?);";
    }

    /**
     * Has no IF NOT EXISTS, so it must run only once per database; the UNIQUE id column is the
     * conflict target for the upsert.
     */
    public static String getCreateQuery(){
        String query;

        query = "CREATE TABLE " + TABLE_PRODUCT_TO_UNIT +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PTU_PRODUCT_ID + " INTEGER, " +
                PTU_UNIT_ID + " INTEGER, " +
                PTU_CONVERSATION_RATE + " REAL, " +
                PTU_IS_BASIC + " INTEGER, " +
                PTU_IS_PACKING + " INTEGER, " +
                "status" +
                " INTEGER, " + "utp" +
                " TIMESTAMP " +
                ")";

        return query;
    }

    /**
     * Eight keys, every column but _id. A null conversationRate is written as NULL with no
     * default, unlike the 0.0 fallback Product uses for its money fields.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put("id", this.id);
        values.put(PTU_PRODUCT_ID, this.productId);
        values.put(PTU_UNIT_ID, this.unitId);
        values.put(PTU_CONVERSATION_RATE, this.conversationRate);
        values.put(PTU_IS_BASIC, this.isBasic);
        values.put(PTU_IS_PACKING, this.isPacking);
        values.put("status", this.status);
        values.put("utp", this.utp);

        return values;
    }

    public Double getConversationRate() {
        return conversationRate;
    }

    public Integer getId() {
        return id;
    }

    public int getIsBasic() {
        return isBasic;
    }

    public int getIsPacking() {
        return isPacking;
    }

    public Integer getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public int getUnitDecimalPoint() {
        return unitDecimalPoint;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUtp() {
        return utp;
    }

    public void setConversationRate(Double conversationRate) {
        this.conversationRate = conversationRate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsBasic(int isBasic) {
        this.isBasic = isBasic;
    }

    public void setIsPacking(int isPacking) {
        this.isPacking = isPacking;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnitDecimalPoint(int unitDecimalPoint) {
        this.unitDecimalPoint = unitDecimalPoint;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
