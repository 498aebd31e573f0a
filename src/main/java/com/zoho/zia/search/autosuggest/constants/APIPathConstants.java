/*
 * Holds the API path that ContactsRequestParamBuilder presets as its default.
 */
package com.zoho.zia.search.autosuggest.constants;

public class APIPathConstants {

    // FetchContacts
    public static final String CONTACTS_SUGGESTION_API = "/zgssearch/api/v1/contactsSuggestions";

}
