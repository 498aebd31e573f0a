/*
 * Turns activity start and stop callbacks into screen entries and exits, using each activity's
 * canonical class name as the screen name.
 */
package com.zoho.zennonix.analytics.internal

import android.app.Activity
import com.zoho.zennonix.analytics.internal.screen.ScreenTracker
import com.zoho.zennonix.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.zennonix.core.lifecycle.ActivityLifeCycleListener

internal class ZennonixActivityLifeCycle(private val screenTracker: ScreenTracker) :
    ActivityLifeCycleListener {

    override fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        when (event) {
            ActivityLifeCycleEvents.ON_START -> {
                // Anonymous and local classes have no canonical name, so such activities are never
                // reported as screens.
                activity.javaClass.canonicalName?.also { screenTracker.processInScreen(it) }
            }
            ActivityLifeCycleEvents.ON_STOP -> {
                activity.javaClass.canonicalName?.also { screenTracker.processOutScreen(it) }
            }
            else -> {}
        }
    }

}
