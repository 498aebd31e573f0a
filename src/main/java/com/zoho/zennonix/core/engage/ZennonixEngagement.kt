package com.zoho.zennonix.core.engage

import org.json.JSONObject
import engagement.StatsEventType as ZennonixEngagementType

/**
 * One tracked engagement (a session, screen, event, api call, popup, rating, cross promotion or
 * remote config fetch) as the engagement manager queues it: its type picks the list it is sent in,
 * its JSON is what is sent, and its size counts towards the queue's flush threshold.
 */
interface ZennonixEngagement {

    fun type(): ZennonixEngagementType

    /**
     * Null when the engagement has nothing to send; the manager then skips it.
     */
    fun asJSON(): JSONObject?

    fun size(): Int
}
