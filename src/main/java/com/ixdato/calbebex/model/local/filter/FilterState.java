/*
 * Gson-mapped filter state that links a data_id to a SparseIntArray stored under item_id. The
 * array is held by reference, so changes made through getRightMenuList are seen by every holder of
 * this object.
 */
package com.ixdato.calbebex.model.local.filter;

import android.util.SparseIntArray;

import com.google.gson.annotations.SerializedName;

public class FilterState {

    @SerializedName("data_id")
    private Integer id;
    @SerializedName("item_id")
    private SparseIntArray rightMenuList;

    public FilterState(Integer id, SparseIntArray rightMenuList) {
        this.id = id;
        this.rightMenuList = rightMenuList;
    }

    public Integer getId() {
        return id;
    }

    public SparseIntArray getRightMenuList() {
        return rightMenuList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRightMenuList(SparseIntArray rightMenuList) {
        this.rightMenuList = rightMenuList;
    }
}
