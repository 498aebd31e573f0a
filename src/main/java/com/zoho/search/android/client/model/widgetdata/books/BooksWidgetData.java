package com.zoho.search.android.client.model.widgetdata.books;

import java.util.List;

/**
 * Holds the books or invoice organisations.
 */
public class BooksWidgetData {

    private String serviceName;

    private List<BookOrganisation> organisationList;

    /**
     * Books and invoice share this class; the service name tells them apart.
     */
    public BooksWidgetData(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<BookOrganisation> getOrganisationList() {
        return organisationList;
    }

    public void setOrganisationList(List<BookOrganisation> organisationList) {
        this.organisationList = organisationList;
    }
}
