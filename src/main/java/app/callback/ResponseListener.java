package app.callback;

import com.zoho.sdk.vault.rest.ApiResponse;

/**
 * Receives the outcome of a vault request as one ApiResponse: a success or an error
 * (VaultResponseCallback hands both on here).
 */
public interface ResponseListener {
    void onResponse(ApiResponse response);
}
