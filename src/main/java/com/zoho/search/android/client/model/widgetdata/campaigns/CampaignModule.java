/*
 * Describes one campaigns module by numeric ID, name and enabled flag; a new instance has ID 0, a
 * null name and is disabled until the setters run.
 */
package com.zoho.search.android.client.model.widgetdata.campaigns;

/**
 * A campaigns module.
 */
public class CampaignModule {

    private int moduleID;

    private String moduleName;

    private boolean isEnabled;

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

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }
}
