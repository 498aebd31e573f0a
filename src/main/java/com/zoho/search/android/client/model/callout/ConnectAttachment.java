/*
 * Describes one file attached to a connect post, with an ID, a name and a size already formatted
 * for display.
 */
package com.zoho.search.android.client.model.callout;

/**
 * A file attached to a connect post.
 */
public class ConnectAttachment {

    /**
     * A long that stays 0 until set, so 0 cannot be told apart from an unset ID.
     */
    private long fileID;

    private String name;

    /**
     * Display text, not a byte count, so it cannot be summed or compared without parsing.
     */
    private String sizeDisplayString;

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSizeDisplayString() {
        return sizeDisplayString;
    }

    public void setSizeDisplayString(String sizeDisplayString) {
        this.sizeDisplayString = sizeDisplayString;
    }
}
