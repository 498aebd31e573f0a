package com.zoho.search.android.client.networks;

/**
 * Receives the raw bytes of a finished request (a file such as a PDF), or its error.
 */
public interface ByteArrayRequestCallBack {

    void onSuccess(byte[] response);

    void onFailure(NetworkRequestError networkRequestError);
}
