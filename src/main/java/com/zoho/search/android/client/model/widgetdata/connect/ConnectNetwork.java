/*
 * Describes one connect network by ID and name, with flags for whether it is the default network
 * and whether it is enabled; both flags start false, so a fresh instance is neither until set.
 */
package com.zoho.search.android.client.model.widgetdata.connect;

/**
 * A connect network.
 */
public class ConnectNetwork {

    private String networkID;

    private String networkName;

    private boolean isDefault;

    private boolean isEnabled;

    public String getNetworkID() {
        return networkID;
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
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
}
