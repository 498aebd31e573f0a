/*
 * Callbacks a streamed search reports to: bulk results with their service list, one service's
 * results, completion, or an error.
 */
package com.zoho.search.android.client.search;

import java.util.List;

public interface SearchRequestSSEHandler {
    void onBulkSearchResult(final SearchResponse searchResponse, final List<String> servicesToSearch);
    void onServiceSearchResult(final SearchResponse searchResponse, final String serviceName);
    void onSearchRequestCompleted();
    void onSearchRequestError(final SearchError searchError);
}
