/*
 * Carries the answer to a contact fetch as plain fields on top of APIResponse, which is built from
 * the action name alone. The caller sets each field after construction, so a field never set reads
 * as null, 0 or false.
 */
package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.APIResponse;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

/**
 * The answer to a contact fetch: the request's query, start and limit, the contacts fetched and
 * whether more are left.
 */
public class ContactAPIResponse extends APIResponse {

    private String query;
    private int start;
    private int limit;
    private boolean hasMoreContact;
    /**
     * setContactList keeps the caller's list itself rather than a copy, so later changes to that
     * list show through getContactList.
     */
    private List<Contact> contactList;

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

    public boolean isHasMoreContact() {
        return hasMoreContact;
    }

    public void setHasMoreContact(boolean hasMoreContact) {
        this.hasMoreContact = hasMoreContact;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }
}
