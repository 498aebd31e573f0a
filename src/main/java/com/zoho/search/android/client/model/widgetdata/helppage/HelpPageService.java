/*
 * Pairs a service key with the name shown for it; both are plain strings that stay null until set,
 * and nothing here checks the key against any known list.
 */
package com.zoho.search.android.client.model.widgetdata.helppage;

/**
 * A service that has a help page.
 */
public class HelpPageService {

    private String serviceKey;

    private String serviceDisplayName;

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public String getServiceDisplayName() {
        return serviceDisplayName;
    }

    public void setServiceDisplayName(String serviceDisplayName) {
        this.serviceDisplayName = serviceDisplayName;
    }
}
