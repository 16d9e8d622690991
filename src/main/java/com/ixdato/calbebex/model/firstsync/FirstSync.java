/*
 * Top-level first-sync response as Gson maps it: current_utp and file_tenant strings, a flag, a
 * list of Table entries, and the Data payload under the key data.
 */
package com.ixdato.calbebex.model.firstsync;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FirstSync {

    @SerializedName("current_utp")
    private String currentUtp;
    @SerializedName("file_tenant")
    private String fileTenant;
    @SerializedName("data")
    private Data data;
    @SerializedName("tables")
    private List<Table> tables = new ArrayList<>();
    @SerializedName("flag")
    private Boolean flag;

    public String getCurrentUtp() {
        return currentUtp;
    }

    public String getFileTenant() {
        return fileTenant;
    }

    /**
     * Returns null, not an empty Data, when the response has no data key, because this field has
     * no initializer, unlike tables.
     */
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
