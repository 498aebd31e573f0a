/*
 * Sends an authenticated POST through Volley that accepts gzip, and reports the outcome to a
 * NetworkRequestCallBack. The OAuth token is fetched asynchronously first. The request is built
 * and queued only inside the token callback, so nothing is sent when the token fetch fails; that
 * case reports ZSError.TOKEN_FETCH_ERROR instead. Volley then delivers either the raw response
 * string to onSuccess or a NetworkRequestError to onFailure. An authentication failure also
 * triggers ZSClientSDK.checkAndLogout.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.util.UserAgentHelper;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.search.android.client.util.ZSError;

import java.util.HashMap;
import java.util.Map;

public class UpdateNetworkRequestHandler {

    private static final String LOG_TAG = GZippedHttpRequestHandler.class.getSimpleName();
    /**
     * Initial socket timeout passed to the retry policy below.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 10000;

    public static void sendPostRequest(final String url, final Map paramMap, final NetworkRequestCallBack networkRequestCallBack) {
        // Taken before the token request, so the logged duration covers only the token fetch.
        final long startTime = System.currentTimeMillis();
        ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(String token) {
                ZSClientLogger.d(LOG_TAG, "Debug OAuth Token fetched");
                long endTime = System.currentTimeMillis();
                ZSClientLogger.t(LOG_TAG, "OAuth token fetch", (endTime - startTime));

                final String finalToken = token;
                GZippedStringRequest postRequest = new GZippedStringRequest(
                        Request.Method.POST,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                networkRequestCallBack.onSuccess(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // An authentication failure may log the user out before the caller
                                // hears of the error, and onFailure is still called afterwards.
                                if (error instanceof AuthFailureError) {
                                    ZSClientSDK.checkAndLogout(ZSClientSDK.getApplicationContext());
                                }
                                NetworkRequestError requestError = new NetworkRequestError();
                                // Errors with no HTTP response, such as a timeout or a lost
                                // connection, leave the status code unset and carry only the
                                // message.
                                if (error.networkResponse != null) {
                                    requestError.setStatusCode(error.networkResponse.statusCode);
                                }
                                requestError.setErrorDescription(error.getMessage());
                                networkRequestCallBack.onFailure(requestError);
                                ZSClientLogger.d(LOG_TAG, "Volley Error " + error.toString());
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Volley form-encodes this map into the POST body; the caller's map is
                        // returned as given.
                        return paramMap;
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        // The token captured when the request was built is sent on every attempt,
                        // including the retry.
                        headers.put("Authorization", "Zoho-oauthtoken " + finalToken);
                        headers.put("User-Agent", UserAgentHelper.getUserAgentDetails());
                        headers.put("Accept-Encoding", "gzip");
                        return headers;
                    }
                };

                postRequest.setShouldCache(true);
                // Allows one retry with a backoff multiplier of 1. Volley's policy adds the
                // timeout times the multiplier after a failure, so the first attempt waits 10000
                // ms and the retry waits 20000 ms.
                postRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1));
                postRequest.setTag(LOG_TAG);
                NetworkRequestManager.getInstance().addToRequestQueue(postRequest);
            }

            @Override
            public void onTokenFetchError() {
                networkRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
            }
        });
    }
}
