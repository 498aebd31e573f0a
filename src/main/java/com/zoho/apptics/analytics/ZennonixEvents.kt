/*
 * Records UI events. Every addEvent overload reduces its input to numeric event and group ids,
 * either looked up from a name and group or taken from an EventProtocol. A string map is turned
 * into a JSONObject. Every path ends in registerEvent, which first notifies the listeners and then
 * hands the event to eventTracker.
 */
package com.zoho.apptics.analytics

import com.zoho.zennonix.analytics.EventsIdMapping
import com.zoho.zennonix.analytics.internal.di.ZAnalyticsGraph
import org.json.JSONObject

/**
 * Zennonix Events Tracker to track events on your app ui
 */
object ZennonixEvents {
    /**
     * Group used by the overloads that take no group, so a bare name is looked up in this group.
     */
    private const val DEFAULT_EVENT_GROUP = "j_default"
    /**
     * A listener added twice is notified twice, and each removeListener drops only one copy.
     */
    internal var listeners = arrayListOf<ZennonixEventListener>()
    internal lateinit var eventsIdMapping: EventsIdMapping

    fun addListener(listener: ZennonixEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ZennonixEventListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(eventId: Long) {
        for (listener in listeners) {
            listener.onAddEvent(eventId)
        }
    }

    fun addEvent(eventProtocol: EventProtocol) {
        addEvent(eventProtocol, null)
    }

    fun addEvent(eventName: String) {
        // The null argument selects the JSONObject? overload, because the HashMap parameter does
        // not accept null.
        addEvent(eventName, DEFAULT_EVENT_GROUP, null)
    }

    fun addEvent(eventName: String, eventGroup: String) {
        addEvent(eventName, eventGroup, null)
    }

    fun addEvent(eventName: String, customPropertiesMap: HashMap<String, String>) {
        addEvent(eventName, DEFAULT_EVENT_GROUP, customPropertiesMap)
    }

    /**
     * Each map entry becomes a string property. An empty map still sends an empty JSONObject
     * rather than null.
     */
    fun addEvent(eventProtocol: EventProtocol, customPropertiesMap: HashMap<String, String>) {
        val customProperties = JSONObject()
        for ((key, value) in customPropertiesMap) {
            customProperties.put(key, value)
        }
        registerEvent(eventProtocol.value, eventProtocol.groupId, customProperties)
    }

    /**
     * An EventProtocol already carries its ids, so no lookup or zero check happens on this path.
     */
    fun addEvent(eventProtocol: EventProtocol, customProperties: JSONObject? = null) {
        registerEvent(eventProtocol.value, eventProtocol.groupId, customProperties)
    }

    fun addEvent(
        eventName: String,
        eventGroup: String = DEFAULT_EVENT_GROUP,
        customPropertiesMap: HashMap<String, String>,
    ) {
        // A zero from either lookup means the name and group did not resolve. The event is then
        // silently dropped, and listeners are not told.
        val eventId = ZAnalyticsGraph.eventTracker.getEventId(eventName, eventGroup)
        val groupId = ZAnalyticsGraph.eventTracker.getGroupId(eventName, eventGroup)
        if (eventId != 0L && groupId != 0L) {
            val customProperties = JSONObject()
            for ((key, value) in customPropertiesMap) {
                customProperties.put(key, value)
            }
            registerEvent(eventId, groupId, customProperties)
        }
    }

    fun addEvent(
        eventName: String,
        eventGroup: String = DEFAULT_EVENT_GROUP,
        customProperties: JSONObject? = null,
    ) {
        val eventId = ZAnalyticsGraph.eventTracker.getEventId(eventName, eventGroup)
        val groupId = ZAnalyticsGraph.eventTracker.getGroupId(eventName, eventGroup)
        if (eventId != 0L && groupId != 0L) {
            registerEvent(eventId, groupId, customProperties)
        }
    }

    private fun registerEvent(
        eventId: Long,
        groupId: Long,
        customProperties: JSONObject? = null,
    ) {
        // Listeners hear the event id before the size check, so they are notified even for events
        // that are then dropped.
        notifyListeners(eventId)
        // oversized custom properties drop the event
        if (customProperties != null && customProperties.toString().length > 3000) {
            // The limit applies to the serialized JSON. For example, {"k":"v"} counts as 9
            // characters, so quotes, colons and braces count toward the 3000.
            return
        }
        ZAnalyticsGraph.eventTracker.registerEvent(eventId, groupId, customProperties)
    }
}
