package com.zoho.search.android.client.networks;

/**
 * Receives the body of a finished request, or its error.
 */
public interface NetworkRequestCallBack {

    void onSuccess(String response);

    void onFailure(NetworkRequestError networkRequestError);
}
