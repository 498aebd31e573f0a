/*
 * Has a single abstract method, so a lambda can receive each ResponseHandler.
 */
package com.zoho.sdk.vault.util;

import app.dispatch5.ResponseHandler;

public interface ResultCallback {
    void onResult(ResponseHandler responseHandler);
}
