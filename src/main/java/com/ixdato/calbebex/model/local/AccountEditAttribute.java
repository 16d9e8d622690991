/*
 * Carries one attribute value of an account being edited, as Gson-mapped JSON. It holds the
 * attribute id, a text value, a date value, a URL read from the "_url" key, and two SparseIntArray
 * maps from int keys to int values, named for option ids and foreign ids. There is no logic beyond
 * getters and setters.
 */
package com.ixdato.calbebex.model.local;

import android.util.SparseIntArray;

import com.google.gson.annotations.SerializedName;

public class AccountEditAttribute {

    public Integer getAttributeId() {
        return attributeId;
    }

    public SparseIntArray getAttributeOptionId() {
        return attributeOptionId;
    }

    public String getDateValue() {
        return dateValue;
    }

    public SparseIntArray getForeignId() {
        return foreignId;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getValue() {
        return value;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeOptionId(SparseIntArray attributeOptionId) {
        this.attributeOptionId = attributeOptionId;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setForeignId(SparseIntArray foreignId) {
        this.foreignId = foreignId;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("attribute_id")
    private Integer attributeId;
    /**
     * Both maps start empty, so a newly built object returns non-null maps from their getters
     * until a setter replaces one. The setters store the given map itself, not a copy.
     */
    @SerializedName("attribute_option_id")
    private SparseIntArray attributeOptionId = new SparseIntArray();
    @SerializedName("value")
    private String value;
    @SerializedName("foreign_id")
    private SparseIntArray foreignId = new SparseIntArray();
    @SerializedName("date_value")
    private String dateValue;
    @SerializedName("_url")
    private String mobileUrl;
}
