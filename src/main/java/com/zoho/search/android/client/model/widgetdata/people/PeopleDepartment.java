/*
 * Describes one people department whose ID is fixed at construction with no setter, while its name
 * starts null and can be set later.
 */
package com.zoho.search.android.client.model.widgetdata.people;

/**
 * A people department.
 */
public class PeopleDepartment {

    private String id;

    private String name;

    public PeopleDepartment(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
