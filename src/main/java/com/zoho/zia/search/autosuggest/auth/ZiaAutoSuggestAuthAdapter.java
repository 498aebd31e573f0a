package com.zoho.zia.search.autosuggest.auth;

import android.content.Context;

/**
 * Allows the client to share custom logic and authentication mechanism to the SDK for network authentication
 */
public interface ZiaAutoSuggestAuthAdapter {
    /**
     * Can be used to share the oauth token to the SDK through implementing this method. The SDK will automatically add
     * this token as a required auth key for the API requests. The received token will be attached as headers - {@link
     * com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#AUTH_HTTP_HEADER_KEY} AuthAdapter should provide
     * the headers param as {@link com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#OAUTH_KEY_PREFIX} +
     * immediate token in headers key {@link com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#AUTH_HTTP_HEADER_KEY}.
     *
     * @return access token for appropriate service. In case of contact fetch events it will be contact access token
     */
    String getToken();

    /**
     * Can be used to share the oauth token to the SDK by implementing this method. The SDK will automatically add
     * this token as a required auth key for the API requests. The received token will be attached as headers -  {@link
     * com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#AUTH_HTTP_HEADER_KEY} AuthAdapter should provide the
     * headers param as  {@link  com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#OAUTH_KEY_PREFIX} + immediate
     * token in headers key {@link com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants#AUTH_HTTP_HEADER_KEY}.
     *
     * @param callback Callback needs to be called in failure and success cases
     */
    void getTokenWithCallback(ZSClientTokenFetchCallback callback);

    /**
     * Can be used if you need to tweak the URL with some additional parameters before it is sent over the HTTP layer
     *
     * @param baseURL baseURL Base URL of the API request
     * @return The transformed URL
     */
    String getTransformedURL(String baseURL);

    /**
     * Can be used to clear and log out account logic can be implemented here.
     *
     * @param context Application context that can be used to perform account access and clean up
     */
    void checkAndLogOut(Context context);
}
