package com.zoho.search.android.client.search;

/**
 * The interface Search request callback.
 */
public interface SearchRequestCallback {

    /**
     * Called when search request is ready to be executed.
     */
    void onSearchRequestReady();

    /**
     * Called when search request is completed successfully.
     *
     * @param searchResponse the {@link SearchResponse} object which contains the search results of every services requested.
     */
    void onSearchRequestCompleted(SearchResponse searchResponse);

    /**
     * Callback for failure of query request.
     *
     * @param searchError the {@link SearchError}
     */
    void onSearchRequestError(SearchError searchError);
}
