/*
 * Holds one shared NetworkRequestError for OAuth token fetch failures, built when the class loads
 * with status code 111 and a fixed description.
 */
package com.zoho.zia.search.autosuggest.util;

import com.zoho.zia.search.autosuggest.networks.NetworkRequestError;

public class ZSError {

    public static final NetworkRequestError TOKEN_FETCH_ERROR = getTokenFetch_error();



    private static NetworkRequestError getTokenFetch_error() {
        NetworkRequestError error = new NetworkRequestError();
        error.setStatusCode(111);
        error.setErrorDescription("IAM OAuthToken fetch error");
        return error;
    }




}
