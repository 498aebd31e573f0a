/*
 * Describes an external image of a mail by its ID and address, both Strings that stay null until
 * set.
 */
package com.zoho.search.android.client.model.callout;

/**
 * An external image of a mail.
 */
public class MailExternalImage {

    private String imageID;

    private String url;

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
