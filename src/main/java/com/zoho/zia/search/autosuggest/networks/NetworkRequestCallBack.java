package com.zoho.zia.search.autosuggest.networks;

/**
 * Receives the body of a finished request, or its error.
 */
public interface NetworkRequestCallBack {

    void onSuccess(String response);

    void onFailure(NetworkRequestError networkRequestError);
}
