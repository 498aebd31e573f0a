/*
 * Keeps one current session. startSession builds a Session from device readings at the start.
 * endSession adds the end readings, sets the first-session flag and submits the session. Each
 * ended session's start time is saved under lastOpened so the next endSession can compare against
 * it.
 */
package com.zoho.zennonix.analytics.internal.session

import android.content.SharedPreferences
import com.zoho.apptics.analytics.ZennonixAnalytics
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SessionTracker(private val preferences: SharedPreferences) {

    var currentSession: Session? = null
        private set

    /**
     * Replaces any current session without submitting it.
     */
    fun startSession() {
        val session = Session(getCurrentTime(), ZennonixModule.getBatteryLevel())
        session.ram = ZennonixModule.getTotalRAM()
        session.serviceProvider = ZennonixModule.getServiceProvider()
        session.orientation = ZennonixModule.getOrientation().value
        session.edge = ZennonixModule.getEdgeStatus()
        session.networkStatus = ZennonixModule.getNetworkStatus()
        session.rom = ZennonixModule.getROM()
        currentSession = session
    }

    fun endSession() {
        val session = currentSession ?: return
        session.endTime = getCurrentTime()
        // This must run before lastOpened is overwritten below, or the check would compare this
        // session with its own start.
        session.isFirstSession = isFirstOpened()
        session.batteryOut = ZennonixModule.getBatteryLevel()

        ZennonixAnalytics.addEngagementData(session)

        // Saves the start time rather than the end time, so a session that crosses midnight counts
        // by the day it began.
        preferences.edit().putLong("lastOpened", session.startTime).apply()
    }

    // True when no earlier session was recorded or the last one started on a different day
    private fun isFirstOpened(): Boolean {
        val lastOpenedTime = preferences.getLong("lastOpened", 0L)
        if (lastOpenedTime == 0L) return true
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // With no time zone string the session is not marked first, and java.util.TimeZone maps an
        // unknown zone ID to GMT.
        dateFormat.timeZone = TimeZone.getTimeZone(ZennonixModule.getTimeZoneString() ?: return false)
        return !dateFormat.format(Date(lastOpenedTime)).equals(dateFormat.format(Date()))
    }
}
