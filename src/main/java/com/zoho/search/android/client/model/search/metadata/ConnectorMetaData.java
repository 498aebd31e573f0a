/*
 * Holds metadata for connector results. The constructor fixes the type name "connector" and passes
 * the result count to MetaDataObject, while orgID stays null until set.
 */
package com.zoho.search.android.client.model.search.metadata;

/**
 * Connector metadata: the organisation the results belong to.
 */
public class ConnectorMetaData extends MetaDataObject {

    private String orgID;

    public ConnectorMetaData(int noOfResults) {
        super("connector", noOfResults);
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }
}
