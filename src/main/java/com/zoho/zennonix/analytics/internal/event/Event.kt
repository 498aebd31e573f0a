/*
 * Models one recorded analytics event as an engagement record holding its ids plus timing,
 * session, screen, network and custom-property fields, which EventTracker fills in after
 * construction before the record is serialized to JSON.
 */
package com.zoho.zennonix.analytics.internal.event

import com.zoho.zennonix.core.engage.ZennonixEngagement
import engagement.StatsEventType as ZennonixEngagementType
import org.json.JSONObject

internal data class Event(val eventId: Long, val groupId: Long) : ZennonixEngagement {

    override fun type(): ZennonixEngagementType {
        return ZennonixEngagementType.EVENT
    }

    var startTime = 0L

    var endTime = 0L

    var sessionStartTime = 0L

    var networkBandwidth = 0

    var screen = ""

    var customProperties: JSONObject? = null

    var networkStatus = -1

    var edge = ""

    override fun asJSON(): JSONObject {
        return JSONObject().apply {
            put("event", eventId)
            put("group", groupId)
            put("screen", screen)
            put("starttime", startTime)
            put("endtime", endTime)
            put("sessionstarttime", sessionStartTime)
            put("networkstatus", networkStatus)
            put("networkbandwidth", networkBandwidth)
            put("edge", edge)
            // The customproperties key is left out entirely when no custom properties were set.
            customProperties?.also { put("customproperties", it) }
        }
    }

    /**
     * Size is the length of the serialized JSON string, so each call builds the whole object
     * again.
     */
    override fun size()  = asJSON().toString().length
}
