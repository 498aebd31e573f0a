/*
 * Hands a contact lookup's result to the caller: either a list of contacts or an error code.
 */
package com.zoho.zia.search.autosuggest.data;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

public interface ContactAPIListener {

    void onSuccess(List<Contact> contacts);

    void onFailure(APIRequestErrorCode errorCode);
}
