/*
 * Wraps the list of ConnectorOrganisation entries, handing the same list reference in and out, and
 * null until setOrganisationList assigns one.
 */
package com.zoho.search.android.client.model.widgetdata.connector;

import java.util.List;

public class ConnectorWidgetData {

    private List<ConnectorOrganisation> organisationList;

    public List<ConnectorOrganisation> getOrganisationList() {
        return organisationList;
    }

    public void setOrganisationList(List<ConnectorOrganisation> organisationList) {
        this.organisationList = organisationList;
    }
}
