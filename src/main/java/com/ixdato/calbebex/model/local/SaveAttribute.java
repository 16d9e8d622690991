/*
 * Describes one attribute value to be saved and sent as JSON: attribute id, option id, a text
 * value, an optional foreign id and an optional date value. The three constructors cover common
 * shapes and differ in how they fill foreignId and dateValue.
 */
package com.ixdato.calbebex.model.local;

import com.google.gson.annotations.SerializedName;

public class SaveAttribute {

    /**
     * Leaves foreignId null and dateValue unset. With Gson's default settings, null fields are
     * left out of the JSON, so neither key is written.
     */
    public SaveAttribute(Integer attributeId, Integer attributeOptionId, String value) {
        this.attributeId = attributeId;
        this.attributeOptionId = attributeOptionId;
        this.value = value;
        this.foreignId = null;
    }

    /**
     * Same as the three-argument form, but foreignId is taken as given and may itself be null.
     */
    public SaveAttribute(Integer attributeId, Integer attributeOptionId, String value, Integer foreignId) {
        this.attributeId = attributeId;
        this.attributeOptionId = attributeOptionId;
        this.value = value;
        this.foreignId = foreignId;
    }


    /**
     * Takes primitive ints, which are boxed into the Integer fields, and sets foreignId to 0
     * rather than null. As a result the "foreign_id" key is written with 0, where the first
     * constructor omits it.
     */
    public SaveAttribute(int attributeId, int attributeOptionId, String value, String dateValue) {
        this.attributeId = attributeId;
        this.attributeOptionId = attributeOptionId;
        this.value = value;
        this.foreignId = 0;
        this.dateValue = dateValue;
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public Integer getAttributeOptionId() {
        return attributeOptionId;
    }

    public String getDateValue() {
        return dateValue;
    }

    public Integer getForeignId() {
        return foreignId;
    }

    public String getValue() {
        return value;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeOptionId(Integer attributeOptionId) {
        this.attributeOptionId = attributeOptionId;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setForeignId(Integer foreignId) {
        this.foreignId = foreignId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("attribute_id")
    private Integer attributeId;
    @SerializedName("attribute_option_id")
    private Integer attributeOptionId;
    @SerializedName("foreign_id")
    private Integer foreignId;
    @SerializedName("value")
    private String value;
    @SerializedName("date_value")
    private String dateValue;
}
