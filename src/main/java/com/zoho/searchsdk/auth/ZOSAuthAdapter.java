package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Authentication adapter that the consuming application implements and passes to the Search SDK
 * to enable authentication and network functionality.
 */

public interface ZOSAuthAdapter {

    /**
     * Fetch the access token for the OAuth authorization of the network calls in the Search SDK.
     */

    @Nullable
    String getToken(@NonNull Context context);

    /**
     * Get the current user for the selected account.
     */

    @Nullable
    CurrentUserData getCurrentUser(@NonNull Context context);

    /**
     * Fetch the access token for the OAuth authorization of the network calls in the Search SDK
     * using a callback when the token fetch task is finished.
     *
     * @param tokenFetchCallback - Callback to be invoked when token fetch has finished
     */
     void getTokenWithCallback(@NonNull Context context, @NonNull final TokenFetchCallback tokenFetchCallback);

    /**
     * Transform the link or URL if it is tied to a live Auth library.
     */

    @Nullable
    String getTransformedURl(@NonNull Context context, @Nullable String urlString);

    /**
     * Check for auto logout and take the required action.
     */
    void checkAndLogOut(@NonNull Context context);
}
