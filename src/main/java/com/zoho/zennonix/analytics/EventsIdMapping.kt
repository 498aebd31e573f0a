/*
 * Defines the contract an app implements to map event and group names to numeric ids; setUpMapping
 * installs the instance on ZennonixEvents.
 */
package com.zoho.zennonix.analytics

import com.zoho.apptics.analytics.ZennonixEvents
import java.util.concurrent.ConcurrentHashMap

abstract class EventsIdMapping {

    companion object {
        @JvmField
        val eventIdStringMapping = ConcurrentHashMap<String, String>()
    }

    fun setUpMapping() {
        ZennonixEvents.eventsIdMapping = this
    }

    /**
     * A return of 0 means unmapped; EventTracker then retries with "event-group" and then with the
     * bare event name.
     */
    abstract fun getIdForEvent(event: String, eventGroup: String): Long

    abstract fun getGroupIdForEvent(event: String, eventGroup: String): Long

    abstract fun getIdForEvent(eventsWithGroupSeparatedByHyphen: String): Long

    abstract fun getGroupIdForEvent(eventsWithGroupSeparatedByHyphen: String): Long
}
