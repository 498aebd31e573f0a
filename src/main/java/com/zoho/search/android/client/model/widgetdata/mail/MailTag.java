/*
 * Describes one mail tag by a long ID, a name and a colour code kept as an unparsed String, all at
 * their Java defaults until the setters run.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * A tag of a mail account.
 */
public class MailTag {

    private long tagID;

    private String tagName;

    private String tagColorCode;

    public long getTagID() {
        return tagID;
    }

    public void setTagID(long tagID) {
        this.tagID = tagID;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagColorCode() {
        return tagColorCode;
    }

    public void setTagColorCode(String tagColorCode) {
        this.tagColorCode = tagColorCode;
    }
}
