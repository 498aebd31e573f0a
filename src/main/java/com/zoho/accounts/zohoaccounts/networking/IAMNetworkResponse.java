/*
 * Mutable holder for the outcome of one network call: a success flag, an error code, the parsed
 * JSON body, the response headers and any exception, with getters that return the flag and the
 * code unchanged.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import okhttp3.Headers;

import org.json.JSONObject;

public class IAMNetworkResponse {
    public boolean success;
    public IAMErrorCodes errorCode;
    public JSONObject json;
    public Headers headers;
    public Exception exception;

    public boolean isSuccess() {
        return success;
    }

    public IAMErrorCodes getErrorCode() {
        return errorCode;
    }
}
