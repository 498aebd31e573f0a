package com.zoho.apptics.analytics

/**
 * Marks a Retrofit service method whose calls ZennonixApiTrackingInterceptor times as the API
 * apiId (ApiTracker.startApi).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAPIWith(val apiId: Long)
