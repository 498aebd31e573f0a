package com.zoho.zennonix.analytics.internal.event

import com.zoho.apptics.analytics.ZennonixAnalytics
import com.zoho.apptics.analytics.ZennonixEvents
import com.zoho.zennonix.analytics.internal.screen.ScreenTracker
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import org.json.JSONObject

internal class EventTracker(private val screenTracker: ScreenTracker) {

    /**
     * The event is recorded as an instant: endTime is left at 0.
     */
    fun registerEvent(eventId: Long, groupId: Long, customProps: JSONObject? = null) {
        val event = Event(eventId, groupId).apply {
            customProperties = customProps
            startTime = getCurrentTime()
            sessionStartTime = ZennonixModule.sessionStartTime
            screen = screenTracker.currentScreen
            networkStatus = ZennonixModule.getNetworkStatus()
            edge = ZennonixModule.getEdgeStatus()
        }

        ZennonixAnalytics.addEngagementData(event)
    }


    /**
     * Lookup order is (event, group), then "event-group", then event alone; 0 means not found at
     * each step. For example, "login" in group "auth" is tried as ("login","auth"), then
     * "login-auth", then "login".
     */
    fun getEventId(eventName: String, groupName: String): Long {
        //Getting EventId and GroupId from Developer End mapping
        //Trying to get using a combination of event, eventGroup
        var mappedEventId = ZennonixEvents.eventsIdMapping.getIdForEvent(eventName, groupName)
        // A mapped id of 0 cannot be told apart from a missing one, so it always falls through to
        // the next lookup.
        if (mappedEventId == 0L) {
            //Trying to get using eventName combined with eventGroup separated by hyphen
            mappedEventId =
                ZennonixEvents.eventsIdMapping.getIdForEvent(eventName + "-" + groupName)
            if (mappedEventId == 0L) {
                //Trying to get using just eventName
                mappedEventId = ZennonixEvents.eventsIdMapping.getIdForEvent(eventName)
            }
        }
        // Returns 0 when all three lookups fail.
        return mappedEventId
    }

    /**
     * Same three-step fallback as getEventId, applied to group ids.
     */
    fun getGroupId(eventName: String, groupName: String): Long {
        var mappedGroupId = ZennonixEvents.eventsIdMapping.getGroupIdForEvent(eventName, groupName)
        if (mappedGroupId == 0L) {
            //Trying to get using eventName combined with eventGroup separated by hyphen
            mappedGroupId =
                ZennonixEvents.eventsIdMapping.getGroupIdForEvent(eventName + "-" + groupName)
            if (mappedGroupId == 0L) {
                //Trying to get using just eventName
                mappedGroupId = ZennonixEvents.eventsIdMapping.getGroupIdForEvent(eventName)
            }
        }
        return mappedGroupId
    }

}
