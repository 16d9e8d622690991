/*
 * Carries one product image record (its product_id, url and is_default flag) read from JSON and
 * writes it to the local product_image table. Writes go through either the positional upsert keyed
 * on the unique id or getContentValues, which covers every column but _id.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ProductImage {

    public static final String TABLE_PRODUCT_IMAGE = "product_image";
    public static final String PRODUCT_IMAGE_URL = "url";
    public static final String PRODUCT_IMAGE_PRODUCT_ID = "product_id";
    public static final String PRODUCT_IMAGE_IS_DEFAULT = "is_default";
    @SerializedName("id")
    private Integer id;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("url")
    private String url;
    @SerializedName("is_default")
    private Integer isDefault;
    @SerializedName("utp")
    private String utp;
    @SerializedName("status")
    private Integer status;

    /**
     * Seven placeholders: id for the _id lookup, then id, product_id, url, is_default, utp and
     * status. This is the reverse of the status-then-utp order used in ProductDescription.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT_IMAGE + "(_id,id" +
                "," + PRODUCT_IMAGE_PRODUCT_ID + "," + PRODUCT_IMAGE_URL + "," + PRODUCT_IMAGE_IS_DEFAULT
                + ",utp,status" +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT_IMAGE + " WHERE id = ?)," +
                "?," + "?,?,?,?,?);";
    }

    /**
     * Has no IF NOT EXISTS, so it must run only while the table is absent.
     */
    public static String getCreateQuery(){
        String query;

        query = "CREATE TABLE " + TABLE_PRODUCT_IMAGE +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PRODUCT_IMAGE_PRODUCT_ID + " INTEGER, " +
                PRODUCT_IMAGE_URL + " TEXT, " +
                PRODUCT_IMAGE_IS_DEFAULT + " INTEGER, " +
                "utp TIMESTAMP, " +
                "status INTEGER " +
                ")";




        return query;
    }


    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put("id", this.id);
        values.put(PRODUCT_IMAGE_PRODUCT_ID, this.productId);
        // A null url is stored as empty text, while a null isDefault is stored as NULL.
        values.put(PRODUCT_IMAGE_URL, this.url != null ? this.url : "");
        values.put(PRODUCT_IMAGE_IS_DEFAULT, this.isDefault);
        values.put("utp", this.utp);
        values.put("status", this.status);

        return values;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUtp() {
        return utp;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
