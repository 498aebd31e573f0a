/*
 * Holds one page of contacts returned for an action. The constructor passes the action name to
 * ActionResponse, and every other field keeps its Java default (null, 0 or false) until its setter
 * runs. The setters store values exactly as given, and nothing here ties start, limit, the list
 * size and the more-contacts flag to one another.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.model.widgetdata.Contact;

import java.util.List;

/**
 * One page of the user's contacts: the query and range asked for, the contacts, and whether more follow.
 */
public class ContactAPIResponse extends ActionResponse {

    private String query;

    private int start;

    private int limit;

    private List<Contact> contactList;

    /**
     * False until set, so a response whose flag was never filled reads as the last page.
     */
    private boolean hasMoreContact;

    public ContactAPIResponse(String action) {
        super(action);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    public boolean isHasMoreContact() {
        return hasMoreContact;
    }

    public void setHasMoreContact(boolean hasMoreContact) {
        this.hasMoreContact = hasMoreContact;
    }
}
