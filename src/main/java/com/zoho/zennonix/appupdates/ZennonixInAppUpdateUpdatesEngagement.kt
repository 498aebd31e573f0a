package com.zoho.zennonix.appupdates

import com.zoho.zennonix.core.engage.ZennonixEngagement
import engagement.StatsEventType as ZennonixEngagementType
import org.json.JSONObject

/**
 * One in-app update alert statistic (an impression or the user's choice on it, ZennonixInAppUpdateStats'
 * value), sent with the app-update popups: the update it is about, when, in which session, and the
 * network it happened on.
 */
internal data class ZennonixInAppUpdateUpdatesEngagement(
    val updatestatus: String,
    val sessiontime: Long,
    val timestamp: Long,
    val updateid: String
) : ZennonixEngagement {

    override fun type(): ZennonixEngagementType = ZennonixEngagementType.APP_UPDATES_POPUP

    /**
     * Stays -1 when the network status was never filled in.
     */
    var networkStatus = -1

    var edge = ""

    override fun asJSON(): JSONObject {
        return JSONObject().apply {
            put("updatestatus", updatestatus)
            put("sessiontime", sessiontime)
            put("timestamp", timestamp)
            put("updateid", updateid)
            put("networkstatus", networkStatus)
            put("edge", edge)
        }
    }

    override fun size() = asJSON().toString().length
}
