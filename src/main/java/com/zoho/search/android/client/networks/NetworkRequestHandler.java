package com.zoho.search.android.client.networks;

/**
 * Sends a GET request to the search server. The tag lets requests of one kind be cancelled
 * together.
 */
public interface NetworkRequestHandler {

    void sendHTTPRequest(String url, String tag, NetworkRequestCallBack networkRequestCallBack);
}
