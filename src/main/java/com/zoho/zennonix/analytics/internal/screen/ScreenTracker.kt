/*
 * Times how long each named screen is shown. An entry call opens a Screen with its starting device
 * readings, and the matching exit call closes it and submits it to analytics. Open records are
 * kept in a map keyed by screen name.
 */
package com.zoho.zennonix.analytics.internal.screen

import com.zoho.apptics.analytics.ZennonixAnalytics
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import java.util.concurrent.ConcurrentHashMap

class ScreenTracker {

    /**
     * Holds one open record per name, so entering a name again replaces the earlier record, and
     * that record is then never submitted.
     */
    private val foregroundScreens = ConcurrentHashMap<String, Screen>()
    var currentScreen : String = ""
        private set


    fun processInScreen(screenName: String) {
        val screen = Screen(screenName)
        screen.startTime = getCurrentTime()
        ZennonixAnalytics.context
        screen.serviceProvider = ZennonixModule.getServiceProvider()
        screen.orientation = ZennonixModule.getOrientation().value
        screen.batteryIn = ZennonixModule.getBatteryLevel()
        screen.edge = ZennonixModule.getEdgeStatus()
        screen.networkStatus = ZennonixModule.getNetworkStatus()
        foregroundScreens[screenName] = screen
        currentScreen = screenName

    }

    fun processOutScreen(screenName: String) {
        // An exit with no open record does nothing, and removing the record first means each one
        // is submitted at most once.
        val screen = foregroundScreens.remove(screenName) ?: return
        screen.endTime = getCurrentTime()
        screen.sessionStartTime = ZennonixModule.sessionStartTime
        ZennonixAnalytics.context
        screen.batteryOut = ZennonixModule.getBatteryLevel()

        ZennonixAnalytics.addEngagementData(screen)

    }
}
