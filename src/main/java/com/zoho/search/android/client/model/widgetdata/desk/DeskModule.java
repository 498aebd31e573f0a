/*
 * Describes one desk module by an int ID and a name, left at 0 and null until their setters are
 * called.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

/**
 * A module of a desk portal.
 */
public class DeskModule {

    private int moduleID;

    private String moduleName;

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
