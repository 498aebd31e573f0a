/*
 * Wraps the list of PeopleDepartment entries; it stays null until setDepartmentList supplies one.
 */
package com.zoho.search.android.client.model.widgetdata.people;

import java.util.List;

public class PeopleWidgetData {

    private List<PeopleDepartment> departmentList;

    public List<PeopleDepartment> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<PeopleDepartment> departmentList) {
        this.departmentList = departmentList;
    }
}
