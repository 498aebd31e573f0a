/*
 * The contract for fetching contacts, either asynchronously through a callback or by blocking and
 * returning the response.
 */
package com.zoho.search.android.client.action;

public interface ContactFetchAPI {

    /**
     * To fetch contacts
     */
    void fetchContacts(ActionRequestParams params, ActionRequestCallback callback);
    ContactAPIResponse fetchContactSynchronously(ActionRequestParams params);
}
