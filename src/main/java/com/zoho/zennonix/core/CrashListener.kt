/*
 * Reacts to an app crash by first sending an ON_STOP lifecycle event and then processing the
 * in-memory engagements, in that order, before the suspend callback returns.
 */
package com.zoho.zennonix.core

import com.zoho.zennonix.core.engage.EngagementManager
import com.zoho.zennonix.core.exceptions.ZennonixCrashCallback
import com.zoho.zennonix.core.lifecycle.AppLifeCycleEvents
import com.zoho.zennonix.core.lifecycle.LifeCycleDispatcher

internal class CrashListener(
    private val engagementManager: EngagementManager,
    private val lifeCycleDispatcher: LifeCycleDispatcher
) : ZennonixCrashCallback {
    override suspend fun onAppCrash(thread: Thread, throwable: Throwable) {
        lifeCycleDispatcher.dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_STOP)
        engagementManager.processInMemEngagements()
    }
}
