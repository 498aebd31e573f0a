/*
 * Records a caught throwable. The throwable and its extras are serialised to JSON and keyed by the
 * module's lastSyncTime. The record is inserted through the crash tracker's uploader on that
 * uploader's worker dispatcher, but only when crash tracking is enabled, tracking is not paused
 * and tracking is allowed. Several alias functions forward to recordNonFatal unchanged.
 */
package com.zoho.zennonix.crash

import base.AppticsModule
import helpers.CacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.ThrowableSerializer

object ZennonixNonFatals {
    @JvmStatic
    fun recordNonFatal(t: Throwable, extras: JSONObject?) {
        val handler = ZennonixCrashTracker.callbackLazy.value
        // Serialisation runs before any check, so it happens even for records that are then
        // dropped.
        val errorData = ThrowableSerializer.toJson(t, extras)
        val effectiveSessionId = AppticsModule.lastSyncTime
        // A lastSyncTime of 0 drops the record before any tracking check.
        if (effectiveSessionId == 0L) {
            CacheHelper.logDebug()
            return
        }
        val trackingState = handler.deviceTrackingState
        if (trackingState.isCrashTrackingEnabled() && !CacheHelper.isTrackingPaused() && CacheHelper.isTrackingAllowed()) {
            // Each call launches in a new scope without waiting, so the caller returns before the
            // insert finishes.
            CoroutineScope(handler.workerDispatcher).launch {
                handler.insertNonFatal(effectiveSessionId, errorData)
            }
            return
        }
        CacheHelper.logDebug()
        trackingState.isCrashTrackingEnabled()
        CacheHelper.isTrackingPaused()
        CacheHelper.isTrackingAllowed()
        CacheHelper.logDebug()
    }

    /**
     * The other names callers record a non-fatal under (the shrunk build's a among them); each
     * hands on to recordNonFatal.
     */
    @JvmStatic
    fun a(t: Throwable, extras: JSONObject?) {
        recordNonFatal(t, extras)
    }

    @JvmStatic
    fun record(t: Throwable, extras: JSONObject?) {
        recordNonFatal(t, extras)
    }

    @JvmStatic
    fun recordException(t: Throwable, extras: JSONObject?) {
        recordNonFatal(t, extras)
    }

    @JvmStatic
    fun recordNonFatalException(t: Throwable, extras: JSONObject?) {
        recordNonFatal(t, extras)
    }
}
