/*
 * Keeps one manager and, inside it, one Volley queue, both created lazily. Both getters are
 * synchronized, so concurrent first calls share a single instance.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

/**
 * Holds the one Volley request queue of the contact auto-suggest SDK, made on first use with the SDK's
 * application context.
 */
public class NetworkRequestManager {

    private static NetworkRequestManager instance;

    private RequestQueue requestQueue;

    private NetworkRequestManager() {
    }

    public static synchronized NetworkRequestManager getInstance() {
        if (instance == null) {
            instance = new NetworkRequestManager();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The queue is built from the SDK's application context.
            requestQueue = Volley.newRequestQueue(ZiaContactAutoSuggestSDK.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Cancels every request in the queue that carries this tag, such as those queued by
     * sendHTTPRequest with that tag.
     */
    public void cancelAllRequest(String tag) {
        getRequestQueue().cancelAll(tag);
    }
}
