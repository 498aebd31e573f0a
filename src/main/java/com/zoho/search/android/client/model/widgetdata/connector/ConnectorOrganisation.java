/*
 * Describes one connector organisation by ID, name and enabled flag, and holds its modules as a
 * list set through setModuleList; each module also carries its organisation's ID as text.
 */
package com.zoho.search.android.client.model.widgetdata.connector;

import java.util.List;

/**
 * A connector organisation with its modules.
 */
public class ConnectorOrganisation {

    private String orgID;

    private String orgName;

    private boolean isEnabled;

    /**
     * Null until set; the setter keeps the caller's own list reference, so later changes to that
     * list show through here.
     */
    private List<ConnectorModule> moduleList;

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public List<ConnectorModule> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ConnectorModule> moduleList) {
        this.moduleList = moduleList;
    }
}
