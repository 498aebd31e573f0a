/*
 * Describes one action request to the widget service-data endpoint and turns it into a URI. The
 * builder collects the action, query, start and limit, fixes the API path and refuses to build
 * without an action. toRequestURI adds the action to the base URI from APIRequestParams. For the
 * two contact-fetch actions it also adds paging and, when present, the URL-encoded query.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.APIRequestParams;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActionRequestParams extends APIRequestParams {

    private final static String LOG_TAG = "ActionRequestParams";
    private String action;
    private String query;
    private int start;
    private int limit;

    /**
     * Copies the builder's values; the constructor is protected, so instances come from build or
     * from subclasses.
     */
    protected ActionRequestParams(String apiPath, ActionRequestParamBuilder paramBuilder) {
        super(apiPath);
        this.action = paramBuilder.action;
        this.query = paramBuilder.query;
        this.start = paramBuilder.start;
        this.limit = paramBuilder.limit;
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
     * Example: action "fetchOrgContacts", start 0, limit 20, query "a b" gives base +
     * "&action=fetchOrgContacts&start=0&limit=20&query=a+b", since URLEncoder turns a space into
     * '+'. Any other action gets only the action parameter. The action value itself is appended
     * without encoding.
     */
    public String toRequestURI() {
        StringBuilder uriBuilder = super.getBaseRequestURI();
        uriBuilder.append("&action=" + action);
        // A switch on a null String throws NullPointerException, but build already rejects a null
        // action.
        switch (action) {
            case "fetchPersonalContacts":
            case "fetchOrgContacts":
                uriBuilder.append("&start=" + start);//No I18N
                uriBuilder.append("&limit=" + limit);//No I18N
                // A null or blank query is left out entirely rather than sent as an empty value.
                if (query != null && !query.trim().isEmpty()) {
                    try {
                        uriBuilder.append("&query=" + URLEncoder.encode(query, "utf-8"));//No I18N
                    } catch (UnsupportedEncodingException e) {
                        ZSClientLogger.logDebugMsg(LOG_TAG, e.toString());
                    }
                }
                break;
        }

        return uriBuilder.toString();
    }

    public static class ActionRequestParamBuilder extends APIRequestParams.Builder<ActionRequestParamBuilder> {

        /**
         * Unset fields keep Java defaults: action and query stay null, and start and limit stay 0,
         * so an unpaged request still sends start=0 and limit=0.
         */
        String action;
        String query;
        int start;
        int limit;

        public ActionRequestParamBuilder() {
            super(ActionRequestParamBuilder.class);
            // Every action request built here targets this single path.
            this.apiPath = "/api/v1/widgetdata/servicedata";
        }

        /**
         * Set the action value with this method.
         */
        public ActionRequestParamBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Set the query parameter value as your requirement.
         */
        public ActionRequestParamBuilder setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Set the start value parameter.
         */
        public ActionRequestParamBuilder setStartValue(int start) {
            this.start = start;
            return this;
        }

        /**
         * Set the limit value parameter
         */
        public ActionRequestParamBuilder setLimitValue(int limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public ActionRequestParams build() {
            // Only the action is validated; the query, start and limit may be left unset.
            if (this.action == null) {
                throw new IllegalStateException("Invalid Action Request Params");
            }
            return new ActionRequestParams(this.apiPath, this);
        }
    }

}
