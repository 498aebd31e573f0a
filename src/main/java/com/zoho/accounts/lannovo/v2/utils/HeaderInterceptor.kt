package com.zoho.accounts.lannovo.v2.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the OAuth access token and the signature headers to every request of the client built in
 * MyZohoUtil.getHTTPClient.
 */
class HeaderInterceptor(
    private val accessToken: String?,
    private val signature: HashMap<String, String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Authorization", "Zoho-oauthtoken $accessToken")
        for ((key, value) in signature) {
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
