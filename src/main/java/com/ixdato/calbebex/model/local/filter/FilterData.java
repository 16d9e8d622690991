/*
 * Holds one filter menu entry built in code. Everything is fixed at construction except count,
 * which setCount changes as items are picked.
 */
package com.ixdato.calbebex.model.local.filter;

import java.util.ArrayList;

/**
 * One entry of the filter screen's left menu. The type is "filter_list", "filter_date" or
 * "filter_price"; only list filters carry items, and count is the number of items selected.
 */
public class FilterData {
    private int id;
    private String name;
    private String type;
    private ArrayList<FilterDataItem> filterDataItemList;
    private int count;

    public FilterData(int id, String name, String type, ArrayList<FilterDataItem> filterDataItemList, int count) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.filterDataItemList = filterDataItemList;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so item changes made through it show in every
     * holder of this entry. It is null wherever the constructor was given null.
     */
    public ArrayList<FilterDataItem> getFilterDataItemList() {
        return filterDataItemList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
