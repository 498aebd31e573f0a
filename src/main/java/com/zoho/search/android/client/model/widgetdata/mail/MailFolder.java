/*
 * Describes one folder of a mail account by a long ID and a name, both at their Java defaults
 * until set.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * A folder of a mail account.
 */
public class MailFolder {

    private long folderID;

    private String folderName;

    public long getFolderID() {
        return folderID;
    }

    public void setFolderID(long folderID) {
        this.folderID = folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
