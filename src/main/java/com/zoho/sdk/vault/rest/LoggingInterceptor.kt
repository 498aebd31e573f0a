package com.zoho.sdk.vault.rest

import okhttp3.OkHttpClient

public object LoggingInterceptor {
    /**
     * Leaves the builder unchanged, so callers get no request logging.
     */
    public fun addLoggingIfNeeded(httpClient: OkHttpClient.Builder) {
        // No logging interceptor is added.
    }
}
