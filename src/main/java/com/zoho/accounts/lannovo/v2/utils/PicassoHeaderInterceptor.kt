package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.LannoVoApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Image requests of the Picasso client carry the stored access token, read at each request so a
 * refreshed token is used.
 */
class PicassoHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val accessToken = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("access_token", "")
        if (!accessToken.isNullOrEmpty()) {
            builder.addHeader("Authorization", "Zoho-oauthtoken $accessToken")
        }
        return chain.proceed(builder.build())
    }
}
