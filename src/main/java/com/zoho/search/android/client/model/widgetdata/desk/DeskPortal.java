/*
 * Describes one Desk portal: its string ID and name, whether it is the default, whether it is
 * enabled, and its departments and modules. The ID is kept as a string, which
 * DeskWidgetData.getDeskPortal compares against a numeric ID converted with String.valueOf, so the
 * stored form must be plain decimal to be found.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

import java.util.List;

public class DeskPortal {

    private String portalID;
    private String portalName;
    /**
     * Both isDefault and isEnabled start false until their setters are called.
     */
    private boolean isDefault = false;
    /**
     * The department and module lists stay null until set, so readers must check before iterating.
     */
    private List<DeskDepartment> deskDepartments;
    private List<DeskModule> deskModules;
    private boolean isEnabled;

    public String getPortalID() {
        return portalID;
    }

    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public List<DeskDepartment> getDeskDepartments() {
        return deskDepartments;
    }

    public void setDeskDepartments(List<DeskDepartment> deskDepartments) {
        this.deskDepartments = deskDepartments;
    }

    public List<DeskModule> getDeskModules() {
        return deskModules;
    }

    public void setDeskModules(List<DeskModule> deskModules) {
        this.deskModules = deskModules;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
