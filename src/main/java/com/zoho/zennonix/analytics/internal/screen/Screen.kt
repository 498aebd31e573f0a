/*
 * Holds the device readings taken when one screen is entered and left, and serializes them as a
 * flat JSON engagement record of type SCREEN. A tracker creates it on entry, fills the exit fields
 * later, then hands it on.
 */
package com.zoho.zennonix.analytics.internal.screen

import com.zoho.zennonix.core.engage.ZennonixEngagement
import engagement.StatsEventType as ZennonixEngagementType
import org.json.JSONObject

data class Screen(val screenName: String) : ZennonixEngagement {

    /**
     * Times and readings keep their defaults of 0, -1 or empty until a tracker sets them, and
     * those defaults are serialized as they stand.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    var sessionStartTime: Long = 0
    var networkStatus: Int = -1
    var networkBandwidth: Int = 0
    var serviceProvider: String = ""
    var orientation: Int = -1
    var batteryIn: Int = -1
    var batteryOut: Int = -1
    var edge: String = ""

    override fun asJSON(): JSONObject {
        val json = JSONObject()
        json.put("screen", screenName)
        json.put("networkstatus", networkStatus)
        json.put("networkbandwidth", networkBandwidth)
        json.put("serviceprovider", serviceProvider)
        json.put("orientation", orientation)
        json.put("batteryin", batteryIn)
        json.put("batteryout", batteryOut)
        json.put("edge", edge)
        json.put("starttime", startTime)
        json.put("endtime", endTime)
        json.put("sessionstarttime", sessionStartTime)
        return json
    }

    /**
     * Size is the length of the JSON text, so the whole object is rebuilt on each call.
     */
    override fun size(): Int = asJSON()?.toString()?.length ?: 0

    override fun type(): ZennonixEngagementType = ZennonixEngagementType.SCREEN
}
