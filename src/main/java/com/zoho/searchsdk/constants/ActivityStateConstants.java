/*
 * Two fixed string keys, one for a search query and one for a results holder.
 */
package com.zoho.searchsdk.constants;

@SuppressWarnings("WeakerAccess")
public final class ActivityStateConstants {
    public static final String SEARCH_QUERY = "Query";
    public static final String SEARCH_RESULTS_HOLDER = "SearchResultsHolder";
}
