/*
 * Turns search options into the request URI for a search call. A nested builder collects the
 * query, paging, sort order, services, portals and filters. Its build() rejects a query that has
 * neither text nor a mentioned user, fills in a default search type, and passes itself to the
 * private constructor, which copies every value. toRequestURI() then appends each option as a
 * parameter to the base URI from the superclass. The SSE builder differs only in the API path it
 * starts with.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.APIRequestParams;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.util.ZSClientUtil;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

public class SearchRequestParams extends APIRequestParams {
    /**
     * Not final, unlike the other fields, so setSearchQuery can swap the query after build;
     * toRequestURI reads whichever query is current.
     */
    private SearchQuery searchQuery;
    private final int startIndex;
    private final String sortCriteria;
    private final int numberOfResults;
    private final boolean isScroll, isMultiPortalSearch;
    private final String portalsToSearch, searchType, serviceName, filterString;
    private final int startSet;
    /**
     * A HashSet, so the order of names in services_list follows hash order rather than the order
     * they were added, and duplicate names collapse into one.
     */
    private final Set<String> servicesToSearch = new HashSet<>();

    /**
     * The builder's set is copied into this object's own set, so services added to the builder
     * later do not change params that were already built.
     */
    private SearchRequestParams(final String apiPath, final SearchRequestParamsBuilder builder) {
        super(apiPath);
        this.searchQuery = builder.searchQuery;
        this.startIndex = builder.startIndex;
        this.sortCriteria = builder.sortCriteria;
        this.numberOfResults = builder.numberOfResults;
        this.isScroll = builder.isScroll;
        this.servicesToSearch.addAll(builder.servicesToSearch);
        this.portalsToSearch = builder.portalsToSearch;
        this.searchType = builder.searchType;
        this.serviceName = builder.serviceName;
        this.startSet = builder.startSet;
        this.filterString = builder.filterString;
        this.isMultiPortalSearch = builder.isMultiPortalSearch;
    }

    /**
     * The new query must be non-null, since toRequestURI dereferences it without a check, and it
     * does not go through the validation in build().
     */
    public void setSearchQuery(final SearchQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    public SearchQuery getSearchQuery() {
        return searchQuery;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getNumberOfResults() {
        return numberOfResults;
    }

    public boolean isScroll() {
        return isScroll;
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * Returns the internal set itself, so changes made through it show up in the next toRequestURI
     * call.
     */
    public Set<String> getServicesToSearch() {
        return servicesToSearch;
    }

    /**
     * Every parameter is appended with a leading ampersand. The optional ones (mentioned user,
     * accounts, sort, filters, startSet) are added only when their condition holds.
     */
    public String toRequestURI() {
        final StringBuilder baseRequestURI = super.getBaseRequestURI();
        baseRequestURI.append("&query=");
        // The query is appended in the form SearchQuery already encodes it, while the filter
        // string below is encoded here.
        baseRequestURI.append(searchQuery.getEncodedQuery());
        // -1 marks that no user is mentioned, the same marker build() checks.
        if (searchQuery.getMentionedUserZUID() != -1) {
            baseRequestURI.append("&men_user_zuid=");
            baseRequestURI.append(searchQuery.getMentionedUserZUID());
        }
        baseRequestURI.append("&is_scroll=");
        baseRequestURI.append(isScroll);
        baseRequestURI.append("&start=");
        baseRequestURI.append(startIndex);
        baseRequestURI.append("&no_of_results=");
        baseRequestURI.append(numberOfResults);
        baseRequestURI.append("&search_type=");
        baseRequestURI.append(searchType);
        baseRequestURI.append("&usd=");
        baseRequestURI.append(true);
        baseRequestURI.append("&services_list=");
        int index = 0;
        // Joins the names with commas: the first is written bare and each later one gets a comma
        // before it, so mail and docs give mail,docs. An empty set leaves the parameter with no
        // value.
        for (String service : servicesToSearch) {
            if (index != 0) {
                baseRequestURI.append(',');
            }
            baseRequestURI.append(service);
            index++;
        }
        // Whether accounts_list is sent depends only on serviceName, and the portal string is
        // appended as given, without encoding.
        if (ZSClientUtil.isMultiPortalEnabledService(serviceName)) {
            baseRequestURI.append("&accounts_list=");
            baseRequestURI.append(portalsToSearch);
        }
        // The sort string maps to a number: "sorttime" sends 1, any other non-null value such as
        // "relevance" sends 0, and null sends no sort parameter at all.
        if (sortCriteria != null) {
            if (sortCriteria.equals("sorttime")) {
                baseRequestURI.append("&sort_criteria=");
                baseRequestURI.append(1);
            } else {
                baseRequestURI.append("&sort_criteria=");
                baseRequestURI.append(0);
            }
        }
        if (filterString != null) {
            baseRequestURI.append("&filters=");
            // The one-argument URLEncoder.encode uses the platform default charset and turns
            // spaces into plus signs.
            baseRequestURI.append(URLEncoder.encode(filterString));
        }
        // searchType is non-null after build(). startSet goes out only for the "all" type, for
        // example when no type was set and zero or several services were chosen.
        if (searchType.equals("all")) {
            baseRequestURI.append("&startSet=");
            baseRequestURI.append(startSet);
        }
        return baseRequestURI.toString();
    }

    /**
     * A fluent builder: every setter returns this so calls chain, and each constructor sets the
     * apiPath field inherited from Builder.
     */
    public static class SearchRequestParamsBuilder extends Builder<SearchRequestParamsBuilder> {
        private SearchQuery searchQuery;
        private int startIndex;
        private String sortCriteria;
        private int numberOfResults;
        private boolean isScroll, isMultiPortalSearch;
        private final Set<String> servicesToSearch = new HashSet<>();
        private String portalsToSearch, searchType, serviceName;
        private String filterString;
        private int startSet;

        public SearchRequestParamsBuilder(String apiPath) {
            super(SearchRequestParamsBuilder.class);
            this.apiPath = apiPath;
        }

        /**
         * With no path given, requests go to the plain search path.
         */
        public SearchRequestParamsBuilder() {
            super(SearchRequestParamsBuilder.class);
            this.apiPath = "/api/v1/search";
        }

        public SearchRequestParamsBuilder setSearchQuery(final SearchQuery searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        public SearchRequestParamsBuilder setStartSet(int startSet) {
            this.startSet = startSet;
            return this;
        }

        public SearchRequestParamsBuilder setServiceName(final String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public SearchRequestParamsBuilder setFilterString(final String filterString) {
            this.filterString = filterString;
            return this;
        }

        public SearchRequestParamsBuilder setStartIndex(final int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public SearchRequestParamsBuilder setSortCriteria(final String criteria) {
            this.sortCriteria = criteria;
            return this;
        }

        public SearchRequestParamsBuilder setNumberOfResults(final int numberOfResults) {
            this.numberOfResults = numberOfResults;
            return this;
        }

        public SearchRequestParamsBuilder setScroll(final boolean isScroll) {
            this.isScroll = isScroll;
            return this;
        }

        public SearchRequestParamsBuilder setMultiPortalSearch(final boolean isMultiPortalSearch) {
            this.isMultiPortalSearch = isMultiPortalSearch;
            return this;
        }

        /**
         * Adding the same service twice keeps a single entry.
         */
        public SearchRequestParamsBuilder addService(final String service) {
            this.servicesToSearch.add(service);
            return this;
        }

        public SearchRequestParamsBuilder addServices(final Set<String> services) {
            this.servicesToSearch.addAll(services);
            return this;
        }

        public SearchRequestParamsBuilder setPortalSet(final String portalsToSearch) {
            this.portalsToSearch = portalsToSearch;
            return this;
        }

        public SearchRequestParamsBuilder setSearchType(final String searchType) {
            this.searchType = searchType;
            return this;
        }

        @Override
        public SearchRequestParams build() {
            // searchQuery must have been set. If it was not, this check throws
            // NullPointerException instead of the IllegalStateException below.
            if (searchQuery.getQuery() == null && searchQuery.getMentionedUserZUID() == -1) {
                throw new IllegalStateException("Invalid Search Request Params");
            }
            // When no type was given, a single service becomes the type (only "mail" gives
            // "mail"), and zero or several give "all". The derived value is stored on the builder,
            // so a later build() reuses it even after more services are added.
            if (searchType == null) {
                if (servicesToSearch.size() == 1) {
                    searchType = servicesToSearch.iterator().next();
                } else {
                    searchType = "all";
                }
            }
            return new SearchRequestParams(apiPath, this);
        }

    }

    /**
     * Takes the same parameters as the plain builder but targets the ssesearch path.
     */
    public static class SSESearchRequestParamsBuilder extends SearchRequestParamsBuilder {

        public SSESearchRequestParamsBuilder() {
            super("/api/v1/ssesearch");
        }
    }
}
