/*
 * Search metadata for Books results, adding an organization id and a module name. It declares its
 * own serviceName and noOfResults fields, which shadow the private ones in MetaDataObject, so each
 * constructor writes both copies.
 */
package com.zoho.search.android.client.model.search.metadata;

public class BooksMetaData extends MetaDataObject {

    private String serviceName;

    private int noOfResults;

    private String orgID;

    private String module;

    public BooksMetaData(String serviceName) {
        super(serviceName);
        this.serviceName = serviceName;
    }

    public BooksMetaData(String serviceName, int noOfResults) {
        super(serviceName, noOfResults);
        this.serviceName = serviceName;
        this.noOfResults = noOfResults;
    }

    public String getServiceName() {
        return serviceName;
    }
    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getNoOfResults() {
        return noOfResults;
    }

    /**
     * This method and getNoOfResults override the parent's, so both use this class's copy. The
     * parent's field keeps the value given at construction.
     */
    public void setNoOfResults(int noOfResults) {
        this.noOfResults = noOfResults;
    }
}
