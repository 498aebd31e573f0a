package com.zoho.search.android.client.search;

/**
 * The interface Ssesearch api.<br>
 * For performing Server sent event search<br>
 */
public interface SSESearchAPI {

    /**
     * Perform SSE search.<br>
     *
     * @param searchRequestParams  the input {@link SearchRequestParams} for the search query request.
     * @param sseSearchRequestHandler the {@link com.zoho.search.android.client.search.SearchRequestSSEHandler} which is called for SSE search query request status.
     */
    void search(SearchRequestParams searchRequestParams, SearchRequestSSEHandler sseSearchRequestHandler);
}
