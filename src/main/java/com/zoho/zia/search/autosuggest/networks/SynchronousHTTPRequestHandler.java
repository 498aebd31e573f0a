package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Sends a GET request, tagged so it can be cancelled with others of its kind, and waits for its
 * body. Call it off the main thread; it gives null when the request fails or times out.
 */
public class SynchronousHTTPRequestHandler {

    private static final String LOG_TAG = SynchronousHTTPRequestHandler.class.getSimpleName();
    private static final int TIMEOUT_SECONDS = 10;

    public static String getResponse(String url, String tag) {
        final String token = ZiaContactAutoSuggestSDK.getToken();
        RequestFuture<String> future = RequestFuture.newFuture();
        GZippedStringRequest request = new GZippedStringRequest(Request.Method.GET, url, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return GZippedHttpRequestHandler.getHeaders(token);
            }
        };
        request.setTag(tag);
        future.setRequest(request);
        NetworkRequestManager.getInstance().addToRequestQueue(request);
        try {
            return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
        } catch (TimeoutException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
        }
        return null;
    }
}
