/*
 * Describes one reports workspace by ID, name, default and enabled flags, and a workspace type
 * drawn from the nested two-value enum; the flags start false and the strings null.
 */
package com.zoho.search.android.client.model.widgetdata.reports;

/**
 * A reports workspace. Its type is unset unless known.
 */
public class ReportsWorkspace {

    public enum ReportsWorkspaceType {
        PERSONAL, SHARED
    }

    private String workspaceID;

    private String workspaceName;

    private boolean isDefault;

    private boolean isEnabled;

    /**
     * Starts null and getType hands it back unchanged, so callers must allow for null besides
     * PERSONAL and SHARED.
     */
    private ReportsWorkspaceType type;

    public String getWorkspaceID() {
        return workspaceID;
    }

    public void setWorkspaceID(String workspaceID) {
        this.workspaceID = workspaceID;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public ReportsWorkspaceType getType() {
        return type;
    }
}
