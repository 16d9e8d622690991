/*
 * Describes one media item both as a Gson model and as a row of the local media table. The static
 * methods give the table's DDL and an upsert keyed on the server id. getContentValues turns an
 * instance into column values for a plain insert or update. TABLE_MEDIA is also used by the push
 * handler to pick this table for sync.
 */
package com.ixdato.calbebex.model;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class Media {
    public static final String TABLE_MEDIA = "media";
    public static final String MEDIA_FOLDER_ID = "media_folder_id";
    public static final String MEDIA_PATH = "path";
    public static final String MEDIA_URL = "url";
    public static final String MEDIA_TYPE = "type";
    public static final String MEDIA_CAPTION = "caption";

    public static String getCreateQuery() {
        // _id is the local autoincrement key and id is the server's key. id is kept UNIQUE, so a
        // second row for the same server item cannot be inserted.
        return "CREATE TABLE media ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, " + MEDIA_FOLDER_ID + " INTEGER, path TEXT, name TEXT, url TEXT, caption TEXT, type TEXT, status INTEGER, utp TIMESTAMP)";
    }

    public static String getBulkInsertQuery() {
        // Takes ten parameters and binds the server id twice: first in the subselect that finds
        // the existing local _id, then as id, followed by folder, path, name, url, caption, type,
        // status and utp. Reusing _id keeps the local key stable when REPLACE rewrites a row; with
        // no match the subselect is NULL and a new _id is assigned.
        return  "INSERT OR REPLACE INTO media(_id,id,media_folder_id,path,name,url,caption,type,status,utp) VALUES ((SELECT _id FROM media WHERE id = ?),?,?,?,?,?,?,?,?,?)";
    }

    @SerializedName("id")
    private Integer id;

    /**
     * The local row key, read from _id. getContentValues leaves it out, so the database assigns
     * it.
     */
    @SerializedName("_id")
    private Integer mid;

    @SerializedName("media_folder_id")
    private Integer mediaFolderId;

    @SerializedName("path")
    private String path;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("caption")
    private String caption;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private Integer status;

    @SerializedName("utp")
    private String utp;

    /**
     * Not a table column and not written by getContentValues; it only lives on the object.
     */
    private boolean flag;

    public String getCaption() {
        return caption;
    }

    public ContentValues getContentValues() {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", id);
        initialValues.put(MEDIA_FOLDER_ID, mediaFolderId);
        initialValues.put("path", path);
        initialValues.put("name", name);
        initialValues.put(MEDIA_URL, url);
        initialValues.put(MEDIA_CAPTION, caption);
        initialValues.put(MEDIA_TYPE, type);
        initialValues.put("status", status);
        initialValues.put("utp", utp);
        return initialValues;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMediaFolderId() {
        return mediaFolderId;
    }

    public Integer getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUtp() {
        return utp;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMediaFolderId(Integer mediaFolderId) {
        this.mediaFolderId = mediaFolderId;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
