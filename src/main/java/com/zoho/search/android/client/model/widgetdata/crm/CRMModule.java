/*
 * Describes one CRM module by a long ID and three names, the module name, a display name and a
 * query name, all null until set.
 */
package com.zoho.search.android.client.model.widgetdata.crm;

/**
 * A CRM module.
 */
public class CRMModule {

    /**
     * A long, unlike the int module IDs of the campaign and desk modules, so larger ID values fit.
     */
    private long moduleID;

    private String moduleName;

    private String moduleDisplayName;

    private String moduleQueryName;

    public long getModuleID() {
        return moduleID;
    }

    public void setModuleID(long moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleDisplayName() {
        return moduleDisplayName;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        this.moduleDisplayName = moduleDisplayName;
    }

    public String getModuleQueryName() {
        return moduleQueryName;
    }

    public void setModuleQueryName(String moduleQueryName) {
        this.moduleQueryName = moduleQueryName;
    }
}
