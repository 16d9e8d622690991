/*
 * Gson-mapped option entry holding an attribute_id, an attribute_option_id and a name.
 * FilterValues holds a list of these under filter_sub_values and carries the same attribute_id
 * key.
 */
package com.ixdato.calbebex.model.local.filter;

import com.google.gson.annotations.SerializedName;

public class FilterSubValues {

    @SerializedName("attribute_id")
    private Integer attributeId;

    @SerializedName("attribute_option_id")
    private Integer attributeOptionId;

    @SerializedName("name")
    private String name;

    /**
     * There is no no-arg constructor, so Gson builds instances without running this one, and
     * fields missing from the JSON stay null.
     */
    public FilterSubValues(Integer attributeId, Integer attributeOptionId, String name) {
        this.attributeId = attributeId;
        this.attributeOptionId = attributeOptionId;
        this.name = name;
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public Integer getAttributeOptionId() {
        return attributeOptionId;
    }

    public String getName() {
        return name;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeOptionId(Integer attributeOptionId) {
        this.attributeOptionId = attributeOptionId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
