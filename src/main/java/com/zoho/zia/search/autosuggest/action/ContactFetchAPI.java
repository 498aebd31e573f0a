package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;

/**
 * {@code ContactFetchAPI} fetches contacts for the given request params
 */
public interface ContactFetchAPI {

    /**
     * {@code fetchContactSynchronously} fetches the contacts synchronously based on the request params provided
     * @param contactsRequestParams -- contacts request params
     * @return ContactAPIResponse
     */
    ContactAPIResponse fetchContactSynchronously(ContactsRequestParams contactsRequestParams);

    /**
     * {@code fetchContacts} fetches the contacts asynchronously based on the request params provided
     * It uses {@code RequestCallBack} to return the value.
     * @param contactsRequestParams - contacts request params
     * @param requestCallBack - callback interface
     */
    void fetchContacts(ContactsRequestParams contactsRequestParams, RequestCallBack requestCallBack);
}
