/*
 * Gson-mapped company settings: a name plus the import_dashboard and rows_per_page numbers. Both
 * numbers are boxed Integers, so a missing key leaves null, and callers must check before
 * unboxing.
 */
package com.ixdato.calbebex.model.user;

import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("name")
    private String name;
    @SerializedName("import_dashboard")
    private Integer importDashboard;
    @SerializedName("rows_per_page")
    private Integer rowsPerPage;

    public String getName() {
        return name;
    }

    public Integer getImportDashboard() {
        return importDashboard;
    }

    public Integer getRowsPerPage() {
        return rowsPerPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImportDashboard(Integer importDashboard) {
        this.importDashboard = importDashboard;
    }

    public void setRowsPerPage(Integer rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
}
