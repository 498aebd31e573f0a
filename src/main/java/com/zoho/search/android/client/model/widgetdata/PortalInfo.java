/*
 * Describes one portal of a service: the service name and portal ID are fixed at construction and
 * have no setters, while the portal name and enabled flag can be changed later and start as null
 * and false.
 */
package com.zoho.search.android.client.model.widgetdata;

/**
 * One portal of a service, with its name and whether search is enabled in it.
 */
public class PortalInfo {

    private String serviceName;

    private String id;

    private String portalName;

    private boolean isEnabled;

    public PortalInfo(String serviceName, String id) {
        this.serviceName = serviceName;
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getId() {
        return id;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }
}
