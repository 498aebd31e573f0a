/*
 * Wraps the list of CRMModule entries; getter and setter pass the same list reference through.
 */
package com.zoho.search.android.client.model.widgetdata.crm;

import java.util.List;

public class CRMWidgetData {

    private List<CRMModule> crmModules;

    public List<CRMModule> getCrmModules() {
        return crmModules;
    }

    public void setCrmModules(List<CRMModule> crmModules) {
        this.crmModules = crmModules;
    }
}
