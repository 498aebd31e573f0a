/*
 * Base class of the per-service search metadata: a service name, a result count and an optional
 * displayable portal name. Subclasses pass their service constant to one of the three
 * constructors. The one-argument form leaves the count at 0 and the portal name null.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

public class MetaDataObject implements Serializable {

    private String serviceName;

    private int noOfResults;

    private String displayablePortalName;

    public MetaDataObject(String serviceName, int noOfResults) {
        this.serviceName = serviceName;
        this.noOfResults = noOfResults;
    }

    /**
     * The only constructor that sets the portal name; otherwise it stays null until
     * setDisplayablePortalName is called.
     */
    public MetaDataObject(String serviceName, String displayablePortalName, int noOfResults) {
        this.serviceName = serviceName;
        this.displayablePortalName = displayablePortalName;
        this.noOfResults = noOfResults;
    }

    public MetaDataObject(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getNoOfResults() {
        return noOfResults;
    }

    public void setNoOfResults(int noOfResults) {
        this.noOfResults = noOfResults;
    }

    public String getDisplayablePortalName() {
        return displayablePortalName;
    }

    public void setDisplayablePortalName(String displayablePortalName) {
        this.displayablePortalName = displayablePortalName;
    }

}
