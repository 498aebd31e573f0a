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
        // The key hashes id plus start millis; a key already in use is moved to the next free value.
        var trackId = (apiId.toString() + "-" + currentTime).hashCode()
        val api = Api(apiId, method).apply {
            startTime = currentTime
            networkStatus = ZennonixModule.getNetworkStatus()
            edge = ZennonixModule.getEdgeStatus()
        }
        // Entries are removed when the api is stopped.
        while (onGoingApis.putIfAbsent(trackId, api) != null) {
            trackId++
        }
        return trackId
    }

    /**
     * An unknown trackId is ignored without error.
     */
    fun stopApi(trackId: Int, responseCode: Int, errorMessage : String = "") {
        onGoingApis.remove(trackId)?.apply {
            endTime = getCurrentTime()
            this.responseCode = responseCode
            responseMessage = errorMessage
            // Records 0 when no session is active.
            sessionStartTime = sessionTracker.currentSession?.startTime ?: 0
            ZennonixAnalytics.addEngagementData(this)
        }
    }


}
