package com.zoho.zennonix.analytics.internal.api

import com.zoho.apptics.analytics.ZennonixAnalytics
import com.zoho.zennonix.analytics.internal.session.SessionTracker
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import java.util.concurrent.ConcurrentHashMap

internal class ApiTracker(private val sessionTracker: SessionTracker) {

    private val onGoingApis = ConcurrentHashMap<Int, Api>()

    fun startApi(apiId: Long, method: String): Int {
        val currentTime = getCurrentTime()
        // The key hashes id plus start millis, so two calls for the same api in the same
        // millisecond share a key and the later one overwrites the first.
        val trackId = (apiId.toString() + "-" + currentTime).hashCode()
        val api = Api(apiId, method).apply {
            startTime = currentTime
            networkStatus = ZennonixModule.getNetworkStatus()
            edge = ZennonixModule.getEdgeStatus()
        }
        // Entries are never removed here, so the map grows with every started api.
        onGoingApis[trackId] = api
        return trackId
    }

    /**
     * An unknown trackId is ignored without error.
     */
    fun stopApi(trackId: Int, responseCode: Int, errorMessage : String = "") {
        onGoingApis[trackId]?.apply {
            endTime = getCurrentTime()
            this.responseCode = responseCode
            responseMessage = errorMessage
            // Records 0 when no session is active.
            sessionStartTime = sessionTracker.currentSession?.startTime ?: 0
            ZennonixAnalytics.addEngagementData(this)
        }
    }


}
