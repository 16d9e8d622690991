/*
 * Gson-mapped filter attribute with its attribute_id, name and type, the list of FilterSubValues
 * options read from filter_sub_values, and an int count. The list is returned and stored by
 * reference, so callers share it and can change it.
 */
package com.ixdato.calbebex.model.local.filter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterValues {

    @SerializedName("attribute_id")
    private Integer attributeId;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * No default list is assigned here, so this can be null when the JSON has no
     * filter_sub_values. NewsResponse, by contrast, starts its lists empty.
     */
    @SerializedName("filter_sub_values")
    private ArrayList<FilterSubValues> filterSubValues;

    /**
     * This is a primitive int, so an absent count reads as 0.
     */
    @SerializedName("count")
    private int count;

    public FilterValues(Integer attributeId, String name, String type,
                        ArrayList<FilterSubValues> filterSubValues,
                        int count) {
        this.attributeId = attributeId;
        this.name = name;
        this.type = type;
        this.filterSubValues = filterSubValues;
        this.count = count;
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<FilterSubValues> getFilterSubValues() {
        return filterSubValues;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilterSubValues(ArrayList<FilterSubValues> filterSubValues) {
        this.filterSubValues = filterSubValues;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
