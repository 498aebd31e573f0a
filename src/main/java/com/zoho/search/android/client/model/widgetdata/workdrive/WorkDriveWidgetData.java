/*
 * Gathers workdrive data as an edition string, a list of teams, each holding its own folder list,
 * and a separate top-level folder list of the same WorkDriveFolder type; every field is null until
 * its setter runs.
 */
package com.zoho.search.android.client.model.widgetdata.workdrive;

import java.util.List;

/**
 * Holds the workdrive teams and the organisation's folders.
 */
public class WorkDriveWidgetData {

    private String edition;

    private List<WorkDriveTeam> workDriveTeamList;

    private List<WorkDriveFolder> orgFolderList;

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public List<WorkDriveTeam> getWorkDriveTeamList() {
        return workDriveTeamList;
    }

    public void setWorkDriveTeamList(List<WorkDriveTeam> workDriveTeamList) {
        this.workDriveTeamList = workDriveTeamList;
    }

    public List<WorkDriveFolder> getOrgFolderList() {
        return orgFolderList;
    }

    public void setOrgFolderList(List<WorkDriveFolder> orgFolderList) {
        this.orgFolderList = orgFolderList;
    }
}
