/*
 * Each call first fetches the OAuth token asynchronously and only then builds the request, so the
 * headers always carry the fetched token and nothing is queued when the fetch fails. The request
 * goes on the queue that NetworkRequestManager shares. Its outcome reaches the callback as the
 * body text or as a NetworkRequestError. The static getHeaders is also used by
 * SynchronousHTTPRequestHandler, so both paths send the same headers.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants;
import com.zoho.zia.search.autosuggest.util.UserAgentHelper;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.zia.search.autosuggest.util.ZSError;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the contact auto-suggest SDK's GET requests with the user's OAuth token, asking for a
 * gzip response, through the SDK's Volley queue. Every outcome reaches the callback, a failed
 * token fetch included.
 */
public class GZippedHttpRequestHandler {

    private static final String LOG_TAG = GZippedHttpRequestHandler.class.getSimpleName();
    /**
     * Timeout of the first attempt, in milliseconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 10000;

    /**
     * Builds a new map on each call. The token is sent after OAUTH_KEY_PREFIX in the auth header.
     */
    static Map<String, String> getHeaders(String token) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(HTTPRequestConstants.AUTH_HTTP_HEADER_KEY, HTTPRequestConstants.OAUTH_KEY_PREFIX + token);
        headers.put(HTTPRequestConstants.USER_AGENT, UserAgentHelper.getUserAgentDetails());
        // Because gzip is asked for here, the body may come back compressed, and
        // GZippedStringRequest unzips it when Content-Encoding says gzip.
        headers.put(HTTPRequestConstants.ACCEPT_ENCODING, HTTPRequestConstants.GZIP_ENCODING);
        return headers;
    }

    public void sendHTTPRequest(final String url, final String tag, final NetworkRequestCallBack networkRequestCallBack) {
        ZiaContactAutoSuggestSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                // The anonymous subclass overrides getHeaders so that Volley reads the token
                // captured from this callback when it sends the request.
                GZippedStringRequest request = new GZippedStringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                networkRequestCallBack.onSuccess(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ZSClientLogger.d(LOG_TAG, "Volley Error " + error.toString());
                                // An auth failure lets the host check whether the user has to
                                // sign in again.
                                if (error instanceof AuthFailureError) {
                                    ZiaContactAutoSuggestSDK.checkAndLogout(ZiaContactAutoSuggestSDK.getApplicationContext());
                                }
                                // The status code is set only when the server answered. A timeout
                                // or a lost connection has no networkResponse, so statusCode keeps
                                // the int default of 0.
                                NetworkRequestError requestError = new NetworkRequestError();
                                if (error.networkResponse != null) {
                                    requestError.setStatusCode(error.networkResponse.statusCode);
                                }
                                // getMessage may be null, for example for a bare timeout, so the
                                // description can be null too.
                                requestError.setErrorDescription(error.getMessage());
                                networkRequestCallBack.onFailure(requestError);
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return GZippedHttpRequestHandler.getHeaders(token);
                    }
                };
                // With Volley's DefaultRetryPolicy(10000, 1, 1) there is one retry, and its
                // timeout grows by timeout times multiplier: 10000 + 10000 × 1 = 20000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1));
                // The tag lets NetworkRequestManager.cancelAllRequest(tag) drop this request along
                // with every other request given the same tag.
                request.setTag(tag);
                NetworkRequestManager.getInstance().addToRequestQueue(request);
            }

            @Override
            public void onTokenFetchError() {
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
                // The failure goes to the same onFailure as an HTTP error, so callers handle both
                // through one path.
                networkRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
            }
        });
    }
}
