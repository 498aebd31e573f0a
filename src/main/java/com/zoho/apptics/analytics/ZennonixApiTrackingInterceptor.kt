/*
 * OkHttp interceptor that measures Retrofit calls whose interface method carries TrackAPIWith. For
 * such calls it starts an apiTracker entry with the annotation's apiId and the HTTP method,
 * proceeds, and then stops that entry with the response code.
 */
package com.zoho.apptics.analytics

import com.zoho.zennonix.analytics.internal.di.ZAnalyticsGraph
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Tracking interceptor that can be initialized in RetrofitClient
 */
class ZennonixApiTrackingInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.tag()
        // Retrofit tags each request with its Invocation. A request with no tag, or no annotation,
        // is passed on untracked.
        val invocation = request.tag(Invocation::class.java)
        var trackAPIWithAnnotation: TrackAPIWith? =null
        if (invocation != null) {

            val method = invocation.method()
            trackAPIWithAnnotation = method?.getAnnotation(TrackAPIWith::class.java)

        }
        var response :Response
        if(trackAPIWithAnnotation!=null) {
            val refId = ZAnalyticsGraph.apiTracker.startApi(trackAPIWithAnnotation.apiId, request.method)
            response = chain.proceed(request)
            ZAnalyticsGraph.apiTracker.stopApi(refId, response.code)
        }else response = chain.proceed(request)
        return response
    }
}
