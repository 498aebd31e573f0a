package com.zoho.accounts.lannovo.v2.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * In debug mode, logs each request's method and URL and the status code that came back.
 */
class LoggingHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (Log.isIsDebugModeOn()) {
            Log.d("LoggingHeaderInterceptor", "${request.method} ${request.url} -> ${response.code}")
        }
        return response
    }
}
