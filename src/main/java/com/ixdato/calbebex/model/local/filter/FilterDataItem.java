/*
 * Plain Gson-mapped holder for one filter entry: an id, a left_id and a display name, each
 * readable and replaceable through a getter and setter pair.
 */
package com.ixdato.calbebex.model.local.filter;

import com.google.gson.annotations.SerializedName;

public class FilterDataItem {
    @SerializedName("id")
    private  Integer id;
    @SerializedName("left_id")
    private  Integer leftId;
    @SerializedName("name")
    private String name;

    /**
     * The arguments come leftId first, then id, which is not the field order. Both are Integer, so
     * swapping them at a call site still compiles.
     */
    public FilterDataItem(Integer leftId,Integer id, String name) {
        this.leftId = leftId;
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLeftId() {
        return leftId;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeftId(Integer leftId) {
        this.leftId = leftId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
