/*
 * Groups several SaveAttribute entries under one attribute id for a multi-select value. The
 * entries sit in a SparseArray keyed by int, and the two fields map to the JSON keys attribute_id
 * and attribute_options.
 */
package com.ixdato.calbebex.model.local;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

public class SaveMultiSelectAttribute {


    /**
     * Keeps the passed SparseArray itself, so later changes by the caller show in this object, and
     * the getter returns that same instance.
     */
    public SaveMultiSelectAttribute(Integer attributeId, SparseArray<SaveAttribute> attributeOptions) {
        this.attributeId = attributeId;
        this.attributeOptions = attributeOptions;
    }

    public Integer getAttributeId() {
        return attributeId;
    }
    public SparseArray<SaveAttribute> getAttributeOptions() {
        return attributeOptions;
    }
    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }
    public void setAttributeOptions(SparseArray<SaveAttribute> attributeOptions) {
        this.attributeOptions = attributeOptions;
    }
    @SerializedName("attribute_id")
    private Integer attributeId;
    @SerializedName("attribute_options")
    private SparseArray<SaveAttribute> attributeOptions;
}
