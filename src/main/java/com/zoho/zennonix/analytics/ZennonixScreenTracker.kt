/*
 * Gives the app public calls that pass its own screen entries and exits to the shared internal
 * screen tracker.
 */
package com.zoho.zennonix.analytics

import com.zoho.zennonix.analytics.internal.di.ZAnalyticsGraph

object ZennonixScreenTracker {

    fun inScreen(screenName : String) {
        ZAnalyticsGraph.screenTracker.processInScreen(screenName)
    }

    fun outScreen(screenName : String) {
        ZAnalyticsGraph.screenTracker.processOutScreen(screenName)
    }

}
