package com.zoho.zennonix.analytics.internal.api

import com.zoho.zennonix.core.engage.ZennonixEngagement
import engagement.StatsEventType as ZennonixEngagementType
import org.json.JSONObject

/**
 * One tracked api call, as ApiTracker starts and stops it: the api's id and request method, its
 * timing, the network it ran on and the response it got. Only apiId and method take part in
 * equals and hashCode, as with Event.
 */
internal data class Api(val apiId: Long, val method: String) : ZennonixEngagement {

    override fun type(): ZennonixEngagementType {
        return ZennonixEngagementType.API
    }

    var startTime = 0L

    var endTime = 0L

    var sessionStartTime = 0L

    var responseCode = 0

    var responseMessage = ""

    /**
     * Stays -1 when the network status was never filled in.
     */
    var networkStatus = -1

    var edge = ""

    override fun asJSON(): JSONObject {
        return JSONObject().apply {
            put("api", apiId)
            put("method", method)
            put("responsecode", responseCode)
            put("responsemessage", responseMessage)
            put("starttime", startTime)
            put("endtime", endTime)
            put("sessionstarttime", sessionStartTime)
            put("networkstatus", networkStatus)
            put("edge", edge)
        }
    }

    /**
     * Size is the length of the serialized JSON text, so each call builds it again.
     */
    override fun size() = asJSON().toString().length
}
