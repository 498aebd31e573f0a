/*
 * Carries one contacts request's action, query, start and limit, and turns them into a request
 * URI. ContactsRequestParamBuilder gathers these values and the default API path, and build()
 * rejects a missing action. toRequestURI() then appends the parameters to the base URI that
 * APIRequestParams supplies.
 */
package com.zoho.zia.search.autosuggest.contacts;

import com.zoho.zia.search.autosuggest.APIRequestParams;
import com.zoho.zia.search.autosuggest.constants.APIPathConstants;
import com.zoho.zia.search.autosuggest.constants.RequestParamConstants;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ContactsRequestParams extends APIRequestParams {

    private static final String LOG_TAG = ContactsRequestParams.class.getSimpleName();

    private String action;
    private String query;
    private int start;
    private int limit;


    protected ContactsRequestParams(String apiPath, ContactsRequestParamBuilder paramsBuilder) {
        super(apiPath);
        this.action = paramsBuilder.action;
        this.query = paramsBuilder.query;
        this.start = paramsBuilder.start;
        this.limit = paramsBuilder.limit;
    }

    public String getAction() {
        return action;
    }

    public String getQuery() {
        return query;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Appends '&action=' to the base URI. Only for the getContacts and topContacts actions does it
     * also add start, limit and add_email_only_contacts=true, plus the query when it has non-blank
     * text. Any other action gets just the action parameter. Example: topContacts with start 0,
     * limit 500 and no query gives base +
     * '&action=topContacts&start=0&limit=500&add_email_only_contacts=true'.
     */
    public String toRequestURI() {
        StringBuilder requestURI = super.getBaseRequestURI();

        requestURI.append("&")
                .append(RequestParamConstants.ACTION)
                .append(action);

        // build() refuses a null action, so an instance made through the builder never reaches
        // this switch with null.
        switch (action) {
            case RequestParamConstants.ContactsDataParams.GET_CONTACTS:
            case RequestParamConstants.ContactsDataParams.TOP_CONTACTS:
                requestURI.append("&")
                        .append(RequestParamConstants.ContactsDataParams.START)
                        .append(start)
                        .append("&")
                        .append(RequestParamConstants.ContactsDataParams.LIMIT)
                        .append(limit)
                        .append("&")
                        .append(RequestParamConstants.ContactsDataParams.EMAIL_ONLY_CONTACTS)
                        .append(true);

                if (query != null && !query.trim().isEmpty()) {

                    try {
                        // The query is trimmed and then URL-encoded as UTF-8, so ' ann lee ' is
                        // sent as 'ann+lee'.
                        requestURI.append("&")
                                .append(RequestParamConstants.ContactsDataParams.QUERY)
                                .append(URLEncoder.encode(query.trim(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        ZSClientLogger.logDebugMsg(LOG_TAG, e.toString());
                    }
                }
                break;
        }


        return requestURI.toString();
    }

    /**
     * Collects request values through chained setters. If a setter is never called, start and
     * limit stay 0 and query stays null. The constructor presets the inherited apiPath to the
     * contacts suggestion path.
     */
    public static class ContactsRequestParamBuilder extends Builder<ContactsRequestParams.ContactsRequestParamBuilder> {

        String action;

        String query;

        int start;

        int limit;


        public ContactsRequestParamBuilder() {
            super(ContactsRequestParamBuilder.class);

            apiPath = APIPathConstants.CONTACTS_SUGGESTION_API;
        }

        @SuppressWarnings("SameParameterValue")
        public ContactsRequestParamBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public ContactsRequestParamBuilder setQuery(String query) {
            this.query = query;
            return this;
        }

        public ContactsRequestParamBuilder setStartValue(int start) {
            this.start = start;
            return this;
        }

        public ContactsRequestParamBuilder setLimitValue(int limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public ContactsRequestParams build() {
            // Only the action is checked; a missing query, start or limit is allowed through.
            if (action == null) {
                throw new IllegalStateException("Invalid Action Request Params");
            }

            return new ContactsRequestParams(apiPath, this);
        }
    }
}
