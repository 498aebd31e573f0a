/*
 * Describes one link shared in a connect post, with its title, description and address, all
 * Strings that stay null until set.
 */
package com.zoho.search.android.client.model.callout;

/**
 * A link shared in a connect post.
 */
public class ConnectLink {

    private String title;

    private String description;

    /**
     * Kept as text and not parsed or checked as a URL.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
