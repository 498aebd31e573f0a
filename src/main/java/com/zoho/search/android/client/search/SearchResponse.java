/*
 * Holds one search reply: the raw JSON results, the query string, parsed results keyed by service
 * name, and the names of services that failed. It is filled through setters and addServiceResults
 * and does no parsing of its own.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.APIResponse;
import com.zoho.search.android.client.model.search.results.ServiceResults;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SearchResponse extends APIResponse {
    private JSONObject searchResults;
    private String queryString;
    /**
     * Created empty with the object, so it is never null unless replaced.
     */
    private Map<String, ServiceResults> serviceVsResultsMap = new HashMap<>();
    /**
     * Stays null until setFailedServices is called.
     */
    private Set<String> failedServices;

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(final String queryString) {
        this.queryString = queryString;
    }

    public JSONObject getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(final JSONObject searchResults) {
        this.searchResults = searchResults;
    }

    public ServiceResults getServiceResults(final String serviceName) {
        return serviceVsResultsMap != null ? serviceVsResultsMap.get(serviceName) : null;
    }

    /**
     * A second call with the same name replaces the earlier results.
     */
    public void addServiceResults(final String serviceName, final ServiceResults serviceResults) {
        serviceVsResultsMap.put(serviceName, serviceResults);
    }

    /**
     * HashMap accepts null values, so get() alone cannot tell an absent name from one mapped to
     * null. This method is true only when an entry exists and is non-null.
     */
    public boolean hasServiceResults(final String serviceName) {
        return serviceVsResultsMap.containsKey(serviceName) && serviceVsResultsMap.get(serviceName) != null;
    }

    public Set<String> getFailedServices() {
        return failedServices;
    }

    public void setFailedServices(Set<String> failedServices) {
        this.failedServices = failedServices;
    }
}
