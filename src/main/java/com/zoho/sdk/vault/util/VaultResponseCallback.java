/*
 * Adapts a VaultRequestHandler to a ResponseListener. Errors are wrapped with
 * ApiResponse.createError and results with createSuccess. Each delivery method calls the
 * listener's onResponse once.
 */
package com.zoho.sdk.vault.util;

import app.callback.ResponseListener;
import app.secretview.ApiResultUtilsKt;

import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import retrofit2.Response;

import errors.VaultError;
import vault.network.VaultRequestHandler;

public final class VaultResponseCallback extends VaultRequestHandler {
    public final ResponseListener listener;

    public VaultResponseCallback(ResponseListener listener, VaultContext vaultContext) {
        super(vaultContext);
        this.listener = listener;
    }

    @Override
    public final void deliverError(VaultError vaultResponseException) {
        ApiErrorResponse response = ApiResponse.Companion.createError(vaultResponseException);
        ResponseListener listener = this.listener;
        listener.onResponse(response);
    }

    @Override
    public final void deliverResult(Object obj) {
        ApiResponse.Companion companion = ApiResponse.Companion;
        // The obj argument is unused; the body and message come from getSecondary(), cast to a
        // Retrofit Response, and both become null when it is null, so createSuccess can receive a
        // null body.
        Response response2 = (Response) getSecondary();
        VaultResponse body = response2 != null ? (VaultResponse) response2.body() : null;
        Response response3 = (Response) getSecondary();
        ApiSuccessResponse createSuccess = companion.createSuccess(body,
                response3 != null ? ApiResultUtilsKt.getResponseMessage(response3) : null);
        ResponseListener listener = this.listener;
        listener.onResponse(createSuccess);
    }
}
