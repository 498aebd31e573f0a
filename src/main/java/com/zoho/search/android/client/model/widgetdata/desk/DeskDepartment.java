/*
 * Describes one department of a desk portal by a long ID and a name; a fresh instance has ID 0 and
 * a null name until the setters run.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

/**
 * A department of a desk portal.
 */
public class DeskDepartment {

    private long departmentID;

    private String departmentName;

    public long getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(long departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
