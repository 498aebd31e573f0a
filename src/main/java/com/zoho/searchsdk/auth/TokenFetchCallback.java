/*
 * Declares the success-or-error callback used by asynchronous token fetches.
 */
package com.zoho.searchsdk.auth;

import androidx.annotation.NonNull;

public interface TokenFetchCallback {
    void onTokenFetched(@NonNull String token);
    void onTokenFetchError();
}
