/*
 * Sends authenticated GET requests through the shared Volley queue, returning either a decoded
 * text body or raw bytes. Each public method first asks the SDK for a token asynchronously, and
 * only after the token arrives does it build the request, with the token captured into its
 * headers, and queue it. Both kinds of request share the static header builder, the error mapper
 * and the same timeout and retry policy.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.util.ZSError;
import com.zoho.zia.search.autosuggest.util.UserAgentHelper;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the search client's GET requests with the user's OAuth token, asking for a gzip
 * response, through the client's Volley queue. Every outcome reaches the callback, a failed
 * token fetch included.
 */
public class GZippedHttpRequestHandler implements NetworkRequestHandler {

    /**
     * Serves both as the log tag and as the Volley tag of every PDF request.
     */
    private static final String LOG_TAG = GZippedHttpRequestHandler.class.getSimpleName();
    private static final int MY_SOCKET_TIMEOUT_MS = 10000;

    /**
     * Builds a new map on each call: the token goes in Authorization after a fixed scheme prefix,
     * and the request for gzip is why both parse paths check Content-Encoding and unzip.
     */
    static Map<String, String> getHeaders(String token) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Zoho-oauthtoken " + token);
        headers.put("User-Agent", UserAgentHelper.getUserAgentDetails());
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    /**
     * Copies the HTTP status only when a response exists, so a timeout or lost connection yields
     * an error with no status set here; the Volley message, which may be null, becomes the
     * description.
     */
    static NetworkRequestError getRequestError(VolleyError error) {
        // An auth failure lets the host check whether the user has to sign in again.
        if (error instanceof AuthFailureError) {
            ZSClientSDK.checkAndLogout(ZSClientSDK.getApplicationContext());
        }
        NetworkRequestError requestError = new NetworkRequestError();
        if (error.networkResponse != null) {
            requestError.setStatusCode(error.networkResponse.statusCode);
        }
        requestError.setErrorDescription(error.getMessage());
        return requestError;
    }

    @Override
    public void sendHTTPRequest(final String url, final String tag, final NetworkRequestCallBack networkRequestCallBack) {
        // Nothing can be built until the token is known, so all request setup runs inside this
        // callback.
        ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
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
                                networkRequestCallBack.onFailure(getRequestError(error));
                            }
                        }) {
                    // Volley asks for headers on each attempt, so the same captured token is sent
                    // on the retry too.
                    @Override
                    public Map<String, String> getHeaders() {
                        return GZippedHttpRequestHandler.getHeaders(token);
                    }
                };
                // Timeout 10000 ms, one retry, multiplier 1: the retry's timeout grows by 10000 ×
                // 1, so there are at most two attempts, of 10 and then 20 seconds.
                request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1));
                // The caller's tag lets it cancel its own pending requests through the queue.
                request.setTag(tag);
                NetworkRequestManager.getInstance().addToRequestQueue(request);
            }

            @Override
            public void onTokenFetchError() {
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
                // No request is sent; the caller gets the shared TOKEN_FETCH_ERROR value.
                networkRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
            }
        });
    }

    /**
     * Downloads a file (the connector's PDF preview) and hands over its bytes.
     */
    public void sendPDF(final String url, final ByteArrayRequestCallBack byteArrayRequestCallBack) {
        ZSClientSDK.getTokenWithCallback(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                // A bare Request<byte[]> keeps the body undecoded; success leaves through
                // deliverResponse because this constructor takes only an error listener.
                Request<byte[]> request = new Request<byte[]>(Request.Method.GET, url,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ZSClientLogger.d(LOG_TAG, "Volley Error " + error.toString());
                                byteArrayRequestCallBack.onFailure(getRequestError(error));
                            }
                        }) {
                    @Override
                    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                        byte[] data = response.data;
                        // Headers may be null, and the match is lower-cased and by substring, so
                        // "GZIP" or "x-gzip" also triggers unzipping.
                        String contentEncoding = response.headers != null ? response.headers.get("Content-Encoding") : null;
                        if (contentEncoding != null && contentEncoding.toLowerCase().contains("gzip")) {
                            try {
                                data = GZippedStringRequest.unzip(data);
                            } catch (IOException e) {
                                // A corrupt gzip body turns into a Volley error and reaches
                                // onFailure.
                                return Response.error(new VolleyError(e));
                            }
                        }
                        return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
                    }

                    @Override
                    protected void deliverResponse(byte[] response) {
                        byteArrayRequestCallBack.onSuccess(response);
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        return GZippedHttpRequestHandler.getHeaders(token);
                    }
                };
                request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1));
                // PDF downloads always use the class-name tag, never one chosen by the caller.
                request.setTag(LOG_TAG);
                NetworkRequestManager.getInstance().addToRequestQueue(request);
            }

            @Override
            public void onTokenFetchError() {
                ZSClientLogger.d(LOG_TAG, "Token fetch Error");
                byteArrayRequestCallBack.onFailure(ZSError.TOKEN_FETCH_ERROR);
            }
        });
    }
}
