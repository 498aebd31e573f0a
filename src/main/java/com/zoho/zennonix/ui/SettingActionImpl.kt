/*
 * Answers the settings screen's questions by reading and writing the settings and preferences from
 * ServiceLocator on every access, so each getter returns the currently stored value. The tracking
 * state is stored as its raw value and mapped back to the TrackingState enum on read.
 */
package com.zoho.zennonix.ui

import base.AppticsModule
import app.di2.ServiceLocator
import app.zennonix.init.UpdateType
import helpers.CacheHelper
import tracking.TrackingState

class SettingActionImpl : SettingAction {

    override val isCrashTrackerEnabled: Boolean
        get() = CacheHelper.getModuleId(UpdateType.CRASH_TRACKER) != null

    override val isLoggerEnabled: Boolean
        get() = CacheHelper.getModuleId(UpdateType.LOGGER) != null

    override val enabledFeatureCount: Int
        get() = AppticsModule.modules.size

    /**
     * A stored value that matches no enum entry falls back to UNKNOWN.
     */
    override val trackingState: TrackingState
        get() {
            val storedValue = ServiceLocator.getSettings().getCurrentTrackingState()
            return TrackingState.values().find {
                it.value == storedValue
            } ?: TrackingState.UNKNOWN
        }

    /**
     * True only when both the usage tracking setting and the isLogsTrackingEnabled preference are
     * on; the preference defaults to false.
     */
    override val isLogsTrackingEnabled: Boolean
        get() {
            return (ServiceLocator.getSettings().isUsageTrackingEnabled()) &&
                ServiceLocator.getPreferences().getBoolean("isLogsTrackingEnabled", false)
        }

    override fun setTrackingState(trackingState: TrackingState) {
        ServiceLocator.getSettings().setCurrentTrackingState(trackingState.value)
    }

    fun isTrackingEnabled(): Boolean {
        return ServiceLocator.getSettings().isUsageTrackingEnabled()
    }

    override fun setLogsTrackingEnabled(state: Boolean) {
        val preferences = ServiceLocator.getPreferences()
        preferences.edit().putBoolean("isLogsTrackingEnabled", state).apply()
    }
}
