/*
 * Ties session tracking to the app-level lifecycle, so a session begins when the app starts and
 * ends when it stops; all other lifecycle events are ignored.
 */
package com.zoho.zennonix.analytics.internal

import com.zoho.zennonix.analytics.internal.session.SessionTracker
import com.zoho.zennonix.core.lifecycle.AppLifeCycleEvents
import com.zoho.zennonix.core.lifecycle.AppLifeCycleListener

internal class ZennonixAppLifeCycle(private val sessionTracker: SessionTracker) : AppLifeCycleListener {

    override fun onLifeCycleEvent(event: AppLifeCycleEvents) {
        when (event) {
            AppLifeCycleEvents.ON_START -> sessionTracker.startSession()
            AppLifeCycleEvents.ON_STOP -> sessionTracker.endSession()
            else -> {}
        }
    }

}
