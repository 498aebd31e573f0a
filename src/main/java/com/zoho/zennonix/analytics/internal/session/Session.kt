/*
 * Describes one app session with device readings from its start and its end, serialized as a
 * SESSION engagement record.
 */
package com.zoho.zennonix.analytics.internal.session

import com.zoho.zennonix.core.engage.ZennonixEngagement
import engagement.StatsEventType as ZennonixEngagementType
import org.json.JSONObject

/**
 * Start time and starting battery are fixed at construction, and the tracker sets the other fields
 * afterwards.
 */
data class Session(val startTime: Long, val batteryIn: Int) : ZennonixEngagement {

    var endTime: Long = 0
    /**
     * Serialized as firstsession and set only when the session ends.
     */
    var isFirstSession = false
    var networkStatus: Int = -1
    var networkBandwidth: Int = 0
    var batteryOut: Int = -1
    var serviceProvider: String = ""
    var orientation: Int = -1
    var edge: String = ""
    var ram: String = ""
    var rom: String = ""

    // Only a finished session (both start and end time set) is reported
    override fun asJSON(): JSONObject? {
        // For example, a session whose endTime is still 0 gives null, and size() then reports 0.
        return if (startTime != 0L && endTime != 0L) {
            val json = JSONObject()
            json.put("firstsession", isFirstSession)
            json.put("starttime", startTime)
            json.put("endtime", endTime)
            json.put("networkstatus", networkStatus)
            json.put("networkbandwidth", networkBandwidth)
            json.put("orientation", orientation)
            json.put("edge", edge)
            json.put("ram", ram)
            json.put("rom", rom)
            json.put("serviceprovider", serviceProvider)
            json.put("batteryin", batteryIn)
            json.put("batteryout", batteryOut)
            json
        } else null
    }

    /**
     * Character length of the JSON text, or 0 when asJSON returns null for an unfinished session.
     */
    override fun size(): Int = asJSON()?.toString()?.length ?: 0

    override fun type(): ZennonixEngagementType = ZennonixEngagementType.SESSION
}
