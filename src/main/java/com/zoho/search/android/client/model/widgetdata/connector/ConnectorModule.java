/*
 * Describes one connector module and records the ID of the organisation it belongs to as a plain
 * string rather than a reference to the organisation object; all three fields start null.
 */
package com.zoho.search.android.client.model.widgetdata.connector;

/**
 * A module of a connector organisation.
 */
public class ConnectorModule {

    private String moduleId;

    private String moduleName;

    private String orgId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
