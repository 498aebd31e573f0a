/*
 * Builds the base request URI shared by the SDK's API calls: server URL, API path, then the app
 * package and platform query parameters. Subclasses append their own parameters to
 * getBaseRequestURI and override toRequestURI. The generic Builder carries the API path, and its
 * type parameter lets a subclass builder keep its own type. The constructor reads the server URL
 * and the package name, so ZSClientSDK must be initialized before any params object is built.
 */
package com.zoho.search.android.client;

import com.zoho.search.android.client.util.URLUtil;

public class APIRequestParams {

    /**
     * Evaluated once per instance at construction, so a later change to the server URL does not
     * affect params already built.
     */
    private final String searchServerUrl = URLUtil.getSearchServerURL();
    private final String apiPath;
    private final String appPackage;
    private final String appPlatform;

    protected APIRequestParams(String apiPath) {
        this.apiPath = apiPath;
        this.appPackage = ZSClientSDK.getAppPackageName();
        this.appPlatform = "Android"; // No I18N
    }

    public static Builder<?> newBuilder() {
        return new APIRequestParamsBuilder();
    }

    public String getSearchServerURL() {
        return this.searchServerUrl;
    }

    public String getAPIPath() {
        return this.apiPath;
    }

    /**
     * Example: server "S", path "/p", package "pkg" gives
     * "S/p?appPackage=pkg&appPlatform=Android". A fresh builder is returned, and '?' is already
     * present, so subclasses append their parameters with '&'.
     */
    protected StringBuilder getBaseRequestURI() {
        return new StringBuilder()
                .append(searchServerUrl)
                .append(apiPath)
                .append("?" + APIRequestParamConstants.APP_PACKAGE_NAME + appPackage) // No I18N
                .append("&" + APIRequestParamConstants.APP_PLATFORM_NAME + appPlatform);//No I18N
    }

    /**
     * The request's URI; each kind of request appends its own parameters to the base URI.
     */
    public String toRequestURI() {
        return getBaseRequestURI().toString();
    }

    public static class Builder<T> {
        final Class<T> builderClass;
        protected String apiPath;

        protected Builder(Class<T> builderClass) {
            this.builderClass = builderClass;
        }

        public APIRequestParams build() {
            // Only the path is passed on; the package and platform come from the constructor.
            return new APIRequestParams(this.apiPath);
        }
    }

    static class APIRequestParamsBuilder extends Builder<APIRequestParamsBuilder> {

        APIRequestParamsBuilder() {
            super(APIRequestParamsBuilder.class);
        }
    }
}
