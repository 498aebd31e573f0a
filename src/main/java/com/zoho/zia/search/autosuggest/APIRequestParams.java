/*
 * Holds the API path of a request and turns it into a request URL. The URL is built from the
 * server base URL in app resources, passed through the SDK's URL transform, then the path, then
 * app package and platform query parameters. The Builder collects the path and build() creates the
 * instance. The package is read from the SDK at construction, so the SDK must be initialized
 * before any params are built.
 */
package com.zoho.zia.search.autosuggest;

import android.content.Context;

/**
 * <p>
 *     APIRequestParams that which contains all the parameters sent in the request.
 * </p>
 *
 */
public class APIRequestParams {

    private final String appPackage;
    private final String appPlatform;
    private final String apiPath;

    protected APIRequestParams(String apiPath) {
        this.apiPath = apiPath;
        this.appPackage = ZiaContactAutoSuggestSDK.getAppPackageName();
        this.appPlatform = "Android";
    }

    public static Builder<?> newBuilder() {
        return new APIRequestParamsBuilder();
    }

    public String getAPIPath() {
        return apiPath;
    }

    /**
     * Returns a mutable builder so callers can append more parameters. For example, base B, path
     * /contacts and package p give "B/contacts?api_consumer=p&search_sub_type=Android", and a null
     * package leaves off the whole query string.
     */
    protected StringBuilder getBaseRequestURI () {
        StringBuilder requestURIBuilder = new StringBuilder();
        Context appContext = ZiaContactAutoSuggestSDK.getApplicationContext();
        String baseURL = appContext.getResources().getString(R.string.searchautosuggestsdk__search_server_url);
        requestURIBuilder.append(ZiaContactAutoSuggestSDK.getTransformedURl(baseURL));
        requestURIBuilder.append(this.apiPath);
        if (appPackage != null) {
            requestURIBuilder.append("?api_consumer=" + appPackage);
            requestURIBuilder.append("&search_sub_type=" + appPlatform);
        }
        return requestURIBuilder;
    }

    static class APIRequestParamsBuilder extends Builder<APIRequestParamsBuilder> {

        APIRequestParamsBuilder() {
            super (APIRequestParamsBuilder.class);
        }

    }

    public static class Builder<T> {

        final Class<T> builderClass;
        protected String apiPath;

        protected Builder(Class<T> builderClass) {
            this.builderClass = builderClass;
        }

        public APIRequestParams build() {
            return new APIRequestParams (
                    apiPath
            );
        }

    }

}
