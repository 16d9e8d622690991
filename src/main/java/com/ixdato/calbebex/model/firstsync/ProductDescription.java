/*
 * Maps one product description record, read from JSON by its SerializedName keys, onto the local
 * product_description table through a CREATE statement, a positional upsert and ContentValues.
 * Each row points at a product through product_id and is identified by its unique id.
 */
package com.ixdato.calbebex.model.firstsync;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class ProductDescription {

    public static final String TABLE_PRODUCT_DESCRIPTION = "product_description";
    public static final String PRODUCT_DESC_TITLE = "title";
    public static final String PRODUCT_DESC_DESCRIPTION = "description";
    public static final String PRODUCT_DESC_PRODUCT_ID = "product_id";
    @SerializedName("id")
    private Integer id;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("utp")
    private String utp;
    @SerializedName("status")
    private Integer status;


    /**
     * Seven placeholders: the id for the _id lookup subquery, then id, product_id, title,
     * description, status and utp. An existing row with the same id keeps its local _id through
     * the subquery.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO " + TABLE_PRODUCT_DESCRIPTION + "(_id,id" +
                "," + PRODUCT_DESC_PRODUCT_ID + "," + PRODUCT_DESC_TITLE + "," + PRODUCT_DESC_DESCRIPTION +
                ",status,utp" +
                ") VALUES (" +
                "(SELECT _id FROM " + TABLE_PRODUCT_DESCRIPTION + " WHERE id = ?)," +
                "?," + "?,?,?,?,?);";
    }

    /**
     * Has no IF NOT EXISTS, so running it when the table already exists fails.
     */
    public static String getCreateQuery(){

        String query = "CREATE TABLE " + TABLE_PRODUCT_DESCRIPTION +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PRODUCT_DESC_PRODUCT_ID + " INTEGER, " +
                PRODUCT_DESC_TITLE + " TEXT, " +
                PRODUCT_DESC_DESCRIPTION + " TEXT, " +
                "status INTEGER, " +
                "utp TIMESTAMP " +
                ")";


        return query;
    }

    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();

        values.put("id", this.id);
        values.put(PRODUCT_DESC_PRODUCT_ID, this.productId);
        // A null title or description is stored as empty text rather than NULL on this path. The
        // bulk query applies no such default and stores whatever is bound.
        values.put(PRODUCT_DESC_TITLE, this.title != null ? this.title : "");
        values.put(PRODUCT_DESC_DESCRIPTION, this.description != null ? this.description : "");
        values.put("utp", this.utp);
        values.put("status", this.status);

        return values;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUtp() {
        return utp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
