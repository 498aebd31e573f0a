package com.zoho.sdk.vault.rest

import okhttp3.Interceptor

/**
 * Builds the message reported when a request is made without an OAuth token.
 */
internal class VaultApiHeaderInterceptorInterceptClosure(private val chain: Interceptor.Chain) : Function0<String> {
    override fun invoke(): String {
        // Built lazily as a Function0 so the URL string is only assembled when the message is
        // actually needed.
        return "OAuth token null while calling " + chain.call().request().url
    }

}
