/*
 * Attachment record linked to a news item by news_id, parsed by Gson and stored in a local SQLite
 * table named news_attachment. It follows the same pattern as News: getCreateQuery defines the
 * table, getBulkInsertQuery is an upsert keyed on the server id, and getContentValues maps fields
 * for single-row writes. The JSON key url is held in the field originalUrl and written back to the
 * url column.
 */
package com.ixdato.calbebex.model.news;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class NewsAttachment {

    public static final String TABLE_NEWS_ATTACHMENT = "news_attachment";
    public static final String NEWS_ATTACHMENT_NEWS_ID = "news_id";
    public static final String NEWS_ATTACHMENT_DATE =  "date";
    public static final String NEWS_ATTACHMENT_NAME =  "name";
    public static final String NEWS_ATTACHMENT_URL =  "url";
    public static final String NEWS_ATTACHMENT_TYPE =  "type";

    /**
     * This is the server key, UNIQUE in the table. The local _id has no field here.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("news_id")
    private Integer newsId;
    @SerializedName("date")
    private String date;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String originalUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private Integer status;
    @SerializedName("utp")
    private String utp;

    public NewsAttachment() {
    }

    /**
     * Nine placeholders. The first is the server id, used to look up any existing _id so a
     * replaced row keeps its local key. The other eight bind id, news_id, date, name, url, type,
     * status and utp, in that order. A new id makes the subquery give NULL, and SQLite then
     * assigns _id.
     */
    public static String getBulkInsertQuery(){
        return "INSERT OR REPLACE INTO news_attachment(_id,id,news_id,date,name,url,type,status,utp)" +
                " VALUES ((SELECT _id FROM news_attachment WHERE id = ?)" +
                ",?,?,?,?,?,?,?,?);";
    }

    /**
     * news_id is a plain INTEGER with no foreign key, so attachment rows can be stored whether or
     * not a matching news row exists.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE news_attachment(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, news_id INTEGER, date TIMESTAMP, name TEXT, " +
                "url TEXT, type TEXT, " +
                "status INTEGER, utp TIMESTAMP )";
    }

    /**
     * Puts every field, since the local _id has no field. A null Integer or String is stored as
     * SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(NEWS_ATTACHMENT_NEWS_ID,newsId);
        contentValues.put(NEWS_ATTACHMENT_DATE, date);
        contentValues.put(NEWS_ATTACHMENT_NAME, name);
        contentValues.put(NEWS_ATTACHMENT_URL, originalUrl);
        contentValues.put(NEWS_ATTACHMENT_TYPE, type);
        contentValues.put("status", status);
        contentValues.put("utp", utp);
        return contentValues;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNewsId() {
        return newsId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUtp() {
        return utp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
