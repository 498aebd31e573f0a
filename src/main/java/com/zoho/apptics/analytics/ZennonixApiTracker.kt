package com.zoho.apptics.analytics

import com.zoho.zennonix.analytics.internal.di.ZAnalyticsGraph

/**
 * Zennonix Api Tracker to track api calls of your app
 */
object ZennonixApiTracker {

    /**
     * start the tracker before api call is initiated
     *
     * @param apiId apiID of the APi that has to be tracked
     * @param requestMethod request method of the APi that has to be tracked
     * eg: ZennonixApiTracker.startTrackApi(apiId,"GET")
     * @return trackingId for the Api Tracker used for tracking this Api
     */
    fun startTrackApi(apiId: Long, requestMethod:String):Int {
        // The returned trackingId must be passed to endTrackApi to close this measurement.
        return ZAnalyticsGraph.apiTracker.startApi(apiId, requestMethod)
    }

    /**
     * stop the tracker after api call has completed
     *
     * @param trackingId trackingId of the Api Tracker used for tracking this Api
     * @param responseCode response code of the Api that has to be tracked
     * eg: ZennonixApiTracker.endTrackApi(trackingId, responseCode)
     */
    fun endTrackApi(trackingId: Int, responseCode: Int){
        // trackingId must come from startTrackApi.
        ZAnalyticsGraph.apiTracker.stopApi(trackingId, responseCode)
    }
}
