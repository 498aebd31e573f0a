/*
 * Holds one optional error listener, null until set; ClientSDKEventTracker reads it back and skips
 * the callback whenever it is null.
 */
package com.zoho.search.android.client.analytics;

public class ZSClientSDKEventListeners {

    private ZSClientSDKErrorListener clientSDKErrorListener;

    public ZSClientSDKErrorListener getClientSDKErrorListener() {
        return clientSDKErrorListener;
    }

    public void setClientSDKErrorListener(ZSClientSDKErrorListener clientSDKErrorListener) {
        this.clientSDKErrorListener = clientSDKErrorListener;
    }
}
