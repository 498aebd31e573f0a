/*
 * Holds the query-string pieces that ContactsRequestParams.toRequestURI appends. Each key constant
 * already ends in '=', so callers append the value directly. ContactsDataParams holds the action
 * values and the contact-specific keys.
 */
package com.zoho.zia.search.autosuggest.constants;

public class RequestParamConstants {

    public static final String ACTION = "action=";

    public final class ContactsDataParams {

        public static final String GET_CONTACTS = "getContacts";
        public static final String TOP_CONTACTS = "topContacts";
        public static final String PERSONAL_CONTACTS_FETCH_ACTION = "fetchPersonalContacts";
        public static final String ORG_CONTACTS_FETCH_ACTION = "fetchOrgContacts";
        public static final String START = "start=";
        public static final String LIMIT = "limit=";
        public static final String QUERY = "query=";
        public static final String EMAIL_ONLY_CONTACTS = "add_email_only_contacts=";
    }


}
