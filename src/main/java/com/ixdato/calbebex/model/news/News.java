/*
 * News item used both for Gson parsing and for a local SQLite table named news. getCreateQuery
 * defines the table. getBulkInsertQuery gives a parameterised upsert keyed on the server id, and
 * getContentValues maps the fields to columns for single-row writes. NEWS_COLUMN lists all nine
 * table columns in table order, for use as a query projection.
 */
package com.ixdato.calbebex.model.news;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class News {

    public static final String TABLE_NEWS = "news";
    public static final String NEWS_TITLE = "title";
    public static final String NEWS_TEXT = "text";
    public static final String NEWS_TO_DATE = "to_date";
    public static final String NEWS_CREATED_BY = "created_by";
    /**
     * The order matches the CREATE TABLE statement. _id is local and has no matching Java field.
     */
    public static final String[] NEWS_COLUMN = {
            "_id",
            "id",
            NEWS_TITLE,
            NEWS_TEXT,
            NEWS_TO_DATE,
            NEWS_CREATED_BY,
            "status",
            "itp",
            "utp"
    };


    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("to_date")
    private String toDate;

    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("status")
    private Integer status;

    @SerializedName("itp")
    private String itp;

    @SerializedName("utp")
    private String utp;


    public News() {
    }

    /**
     * Nine placeholders. The first takes the server id and looks up any existing _id, so a
     * replaced row keeps its local key. The other eight bind id, title, text, to_date, created_by,
     * status, itp and utp, in that order. For example, for server id 7 both the first and second
     * placeholders take 7, and if no row has id 7 the subquery gives NULL and AUTOINCREMENT
     * assigns _id.
     */
    public static String getBulkInsertQuery() {
        return "INSERT OR REPLACE INTO news(_id,id,title,text,to_date,created_by,status,itp,utp)" +
                " VALUES ((SELECT  _id FROM news WHERE id = ?),?,?,?,?,?,?,?,?);";
    }

    /**
     * Because id is UNIQUE, INSERT OR REPLACE replaces the row for a known server id instead of
     * adding a duplicate.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE news(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, title TEXT, text TEXT, to_date TIMESTAMP, created_by INTEGER, status INTEGER, itp TIMESTAMP, utp TIMESTAMP )";
    }

    /**
     * Covers every column except _id, so an insert lets SQLite assign it. Null fields are put as
     * null values.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(NEWS_TITLE, title);
        contentValues.put(NEWS_TEXT, text);
        contentValues.put(NEWS_TO_DATE, toDate);
        contentValues.put(NEWS_CREATED_BY, createdBy);
        contentValues.put("status", status);
        contentValues.put("itp", itp);
        contentValues.put("utp", utp);
        return contentValues;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getToDate() {
        return toDate;
    }

    public String getUtp() {
        return utp;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
