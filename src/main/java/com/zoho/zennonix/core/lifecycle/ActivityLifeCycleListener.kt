package com.zoho.zennonix.core.lifecycle

import android.app.Activity

/**
 * Registered with LifeCycleDispatcher.addActivityLifeCycleListener to hear each activity start
 * and stop, with the activity.
 */
interface ActivityLifeCycleListener {
    fun onLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity)
}
