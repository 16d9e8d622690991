package com.ixdato.calbebex.model.firstsync;

import c.b.c.b0.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level first-sync response. The table data sits under "data".
 */
public class FirstSync {

    @b_2("current_utp")
    private String currentUtp;
    @b_2("file_tenant")
    private String fileTenant;
    @b_2("data")
    private Data data;
    /**
     * Starts empty, so it stays non-null when the key is absent.
     */
    @b_2("tables")
    private List<Table> tables = new ArrayList<>();
    /**
     * Boxed Boolean, so a missing flag reads as null. Callers need a null check before unboxing
     * it.
     */
    @b_2("flag")
    private Boolean flag;

    public String getCurrentUtp() {
        return currentUtp;
    }

    public String getFileTenant() {
        return fileTenant;
    }

    public Data getFirstSyncData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    public List<Table> getTables() {
        return tables;
    }

    public void setCurrentUtp(String currentUtp) {
        this.currentUtp = currentUtp;
    }

    public void setFileTenant(String fileTenant) {
        this.fileTenant = fileTenant;
    }

    public void setFirstSyncData(Data data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setTables(List<Table> tables) {
        this.tables = tables;
    }
}
