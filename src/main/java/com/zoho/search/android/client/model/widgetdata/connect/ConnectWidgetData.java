/*
 * Wraps the list of ConnectNetwork entries; the field is package-private and stays null until
 * setConnectNetworks is called.
 */
package com.zoho.search.android.client.model.widgetdata.connect;

import java.util.List;

public class ConnectWidgetData {

    List<ConnectNetwork> connectNetworks;

    public List<ConnectNetwork> getConnectNetworks() {
        return connectNetworks;
    }

    public void setConnectNetworks(List<ConnectNetwork> connectNetworks) {
        this.connectNetworks = connectNetworks;
    }

}
