package com.zoho.search.android.client.callout;

/**
 *
 * A Callback interface which will be used for notifying Library
 * about Callout Request States, Result and Errors
 *
 */
public interface CalloutRequestCallback {

    /**
     * Function to be triggered when the callout request is ready.
     */
    void onCallOutRequestReady();

    /**
     * Function to be called once the Callout Request is completed
     *
     */
    void onCalloutRequestCompleted(CalloutResponse response);

    /**
     * Function to be called in case of an error in the callout request.
     *
     */
    void onCalloutRequestError(CalloutError error);
}
