/*
 * Gson-mapped record of one saved filter choice. It pairs an attribute_id and an
 * attribute_option_id with an is_checked flag. The constructor or Gson fills the fields, and
 * setters can change them later.
 */
package com.ixdato.calbebex.model.local.filter;

import com.google.gson.annotations.SerializedName;

public class FilterSavedValues {
    @SerializedName("attribute_id")
    private Integer attributeId;
    @SerializedName("attribute_option_id")
    private Integer attributeOptionId;
    /**
     * This flag is a primitive boolean, so a JSON object without is_checked leaves it false
     * instead of null, unlike the two Integer ids.
     */
    @SerializedName("is_checked")
    private boolean isChecked;

    public FilterSavedValues(Integer attributeId, Integer attributeOptionId,boolean isChecked) {
        this.attributeId = attributeId;
        this.attributeOptionId = attributeOptionId;
        this.isChecked = isChecked;
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public Integer getAttributeOptionId() {
        return attributeOptionId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeOptionId(Integer attributeOptionId) {
        this.attributeOptionId = attributeOptionId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
