/*
 * Passed to fetchContacts. ContactsAPI reacts to completion with the response, or to an error with
 * its exception.
 */
package com.zoho.zia.search.autosuggest.contacts;

import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.APIResponse;

public interface RequestCallBack {

    void onRequestReady();

    void onRequestCompleted(APIResponse response);

    void onRequestError(APIRequestException exception);

}
