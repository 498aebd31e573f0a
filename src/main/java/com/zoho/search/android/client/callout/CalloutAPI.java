/*
 * Fetches callout data for request params, reporting through the given callback.
 */
package com.zoho.search.android.client.callout;

public interface CalloutAPI {

    void fetchCalloutData (CalloutRequestParams calloutRequestParams, CalloutRequestCallback calloutRequestCallback);

}
