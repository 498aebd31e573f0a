package com.zoho.search.android.client.search;

/**
 * The interface Search api.<br>
 * For performing Search<br>
 */
public interface SearchAPI {

    /**
     * Perform search.<br>
     * Note : the results are returned in {@link com.zoho.search.android.client.search.SearchRequestCallback#onSearchRequestCompleted(SearchResponse)}
     *
     * @param searchRequestParams  the input {@link SearchRequestParams} for the search query request.
     * @param searchRequestCallBack the {@link SearchRequestCallback} which is called for search query request status.
     */
    void search(SearchRequestParams searchRequestParams, SearchRequestCallback searchRequestCallBack);
}
