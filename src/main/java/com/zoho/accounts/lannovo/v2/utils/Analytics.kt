package com.zoho.accounts.lannovo.v2.utils

import com.zoho.apptics.analytics.EventProtocol
import com.zoho.apptics.analytics.ZennonixEvents
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import startup.BlankCheckContinuation
import startup.UserFetchContinuation
import startup.UserSaveContinuation

/**
 * The app's analytics front: events and non-fatals go to Zennonix; the user is set in Zennonix on
 * sign-in and removed again on sign-out.
 */
object Analytics {

    /**
     * Service type of an action event; callers pass its name.
     */
    enum class ActionStatus {
        ACTION
    }

    @JvmStatic
    fun addJAnalyticsEvent(event: EventProtocol) {
        ZennonixEvents.addEvent(event)
    }

    /**
     * An event with custom properties, which ZennonixEvents drops when they are too long.
     */
    @JvmStatic
    fun addJAnalyticsEvent(event: EventProtocol, properties: JSONObject) {
        ZennonixEvents.addEvent(event, properties)
    }

    /**
     * An action event: the description names the call, the status tells how it went.
     */
    @JvmStatic
    fun addJAnalyticsEvent(jActionDescription: String, jServiceStatus: String, serviceType: String) {
        val properties = JSONObject()
        properties.put("status", jServiceStatus)
        ZennonixEvents.addEvent(jActionDescription, serviceType, properties)
    }

    @JvmStatic
    fun addNonFatalException(throwable: Throwable) {
        ZennonixNonFatals.recordNonFatal(throwable, null)
    }

    @JvmStatic
    fun addNonFatalException(message: String?) {
        ZennonixNonFatals.recordNonFatal(Throwable(message), null)
    }

    @JvmStatic
    fun setUserInZennonix(userId: String) {
        CoroutineScope(Dispatchers.IO).launch(block = BlankCheckContinuation(userId))
    }

    @JvmStatic
    fun removeUserInJA() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = UserFetchContinuation()
            if (currentUser != null) {
                UserSaveContinuation(currentUser.first, currentUser.second)
            }
        }
    }
}
