/*
 * Describes one workdrive folder by string ID and name, both null until set; the same type serves
 * both team folders and the top-level folder list.
 */
package com.zoho.search.android.client.model.widgetdata.workdrive;

/**
 * A workdrive folder.
 */
public class WorkDriveFolder {

    private String folderId;

    private String folderName;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
