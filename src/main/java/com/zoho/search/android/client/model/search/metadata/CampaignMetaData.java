package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

/**
 * Campaigns metadata, with an optional module id.
 */
public class CampaignMetaData extends MetaDataObject {

    /**
     * CampaignMetaData indicated with the unique module ID of which the record being searched for.
     */
    private String moduleID;

    public CampaignMetaData(int noOfResults) {
        super(ZSClientServiceNameConstants.CAMPAIGNS, noOfResults);
    }

    public CampaignMetaData() {
        super(ZSClientServiceNameConstants.CAMPAIGNS);
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }
}
