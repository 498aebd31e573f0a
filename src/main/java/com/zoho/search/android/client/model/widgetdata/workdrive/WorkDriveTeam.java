/*
 * Describes one workdrive team by ID, name and a default flag, and holds the team's folders as a
 * list; every field starts null or false and is filled through setters.
 */
package com.zoho.search.android.client.model.widgetdata.workdrive;

import java.util.List;

/**
 * A workdrive team with its folders.
 */
public class WorkDriveTeam {

    private String teamId;

    private String teamName;

    private boolean isDefault;

    /**
     * Kept by reference and null until set, so readers must check for null before iterating.
     */
    private List<WorkDriveFolder> folderList;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public List<WorkDriveFolder> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<WorkDriveFolder> folderList) {
        this.folderList = folderList;
    }
}
