/*
 * Volley base request that always issues a GET. At construction the params map is appended to the
 * URL as query parameters, and caller headers are later laid over Volley's defaults. The reply is
 * wrapped in an IAMResponse without parsing and handed to the subclass's handleResponse on
 * delivery, while a null reply becomes an error. Each request gets one attempt with a 60-second
 * timeout and no retry on server errors.
 */
package com.zoho.accounts.zohoaccounts.networking;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.accounts.zohoaccounts.ApiResponseListener;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

abstract class IAMRequest extends Request<IAMResponse> {
    public final Map headers;
    public final HashMap params;

    public IAMRequest(String url, HashMap params, Map headers, ApiResponseListener listener) {
        super(Request.Method.GET, buildUri(url, params).toString(), listener);
        this.headers = headers;
        this.params = params;
        // A 60000 ms timeout with 0 retries means a single attempt that fails after 60 seconds
        // without a reply.
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        setShouldRetryServerErrors(false);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // The defaults are copied first and the caller's map is put on top, so a caller header
        // replaces a default with the same name.
        HashMap extraHeaders = new HashMap(super.getHeaders());
        if (this.headers != null && !this.headers.isEmpty()) {
            extraHeaders.putAll(this.headers);
            extraHeaders.toString();
        }
        return extraHeaders;
    }

    @Override
    public final Map getParams() throws AuthFailureError {
        HashMap extraHeaders = new HashMap(super.getHeaders());
        if (this.params != null && !this.params.isEmpty()) {
            this.params.toString();
            extraHeaders.putAll(this.params);
        }
        return extraHeaders;
    }

    @Override
    public final Response<IAMResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new IAMResponse(response.data, response.headers),
                getCacheEntry());
    }

    @Override
    public final void deliverResponse(IAMResponse response) {
        // A null response goes through Volley's error path, with the name of invalid_json_response
        // as its message, and never reaches handleResponse.
        if (response == null) {
            deliverError(new VolleyError(IAMErrorCodes.invalid_json_response.name()));
        }else{
            new String(response.data);
            Objects.toString(response.headers);
            handleResponse(response);
        }
    }

    // Appends the request parameters to the URL as query parameters when any are given.
    private static Uri buildUri(String path, final HashMap<String, String> param) {
        Uri parsed = Uri.parse(path);
        // param must not be null, because isEmpty is called on it directly. The constructor passes
        // its params argument straight here, so null params fails before the request exists.
        if (!param.isEmpty()) {
            parsed = IAMOAuth2SDKImpl.Companion.appendParams(parsed, param);
        }
        parsed.toString();
        return parsed;
    }

    /**
     * Called from deliverResponse only with a non-null response.
     */
    public abstract void handleResponse(IAMResponse response);

}
