/*
 * Wraps the list of CampaignModule entries; the list is null until setModuleList supplies one.
 */
package com.zoho.search.android.client.model.widgetdata.campaigns;

import java.util.List;

public class CampaignWidgetData {
    private List<CampaignModule> moduleList;

    public List<CampaignModule> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<CampaignModule> moduleList) {
        this.moduleList = moduleList;
    }
}
