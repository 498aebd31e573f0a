/*
 * Keeps one shared, one-element array of search scope strings as a constant.
 */
package com.zoho.zia.search.autosuggest.auth;

public class ScopeConstants {
    public static final String[] SEARCH_SCOPES = new String[]{"zohosearch.securesearch.READ"};
}
