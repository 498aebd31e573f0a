package com.zoho.zennonix.ui

import base.AppticsModule
import core.ModuleType
import app.di2.ServiceLocator
import settings.SettingAction
import tracking.TrackingState
import util.ModuleUtil

class SettingActionImpl : SettingAction {

    /**
     * A feature counts as enabled when its module is present.
     */
    override val isCrashTrackerEnabled: Boolean
        get() = ModuleUtil.getModule(ModuleType.CRASH_TRACKER) != null

    override val isLoggerEnabled: Boolean
        get() = ModuleUtil.getModule(ModuleType.LOGGER) != null

    override val enabledFeatureCount: Int
        get() = AppticsModule.modules.size

    /**
     * A stored value that matches no TrackingState, including an absent one, maps to UNKNOWN.
     */
    override val trackingState: TrackingState
        get() {
            val storedValue = ServiceLocator.settings.getTrackingState()
            return TrackingState.values().find {
                it.value == storedValue
            } ?: TrackingState.UNKNOWN
        }

    /**
     * Both must hold: the device tracking state is enabled and the stored flag is true. The flag
     * defaults to false.
     */
    override val isLogsTrackingEnabled: Boolean
        get() {
            val cache = ServiceLocator.cache
            return (cache.deviceTrackingState.isEnabled()) &&
                cache.preferences.getBoolean("isLogsTrackingEnabled", false)
        }

    override fun setTrackingState(trackingState: TrackingState) {
        ServiceLocator.settings.setTrackingState(trackingState.value)
    }

    fun isTrackingEnabled(): Boolean {
        return ServiceLocator.settings.isTrackingEnabled()
    }

    /**
     * The key must match the one read in isLogsTrackingEnabled.
     */
    override fun setLogsTrackingEnabled(state: Boolean) {
        val preferences = ServiceLocator.cache.preferences
        preferences.edit().putBoolean("isLogsTrackingEnabled", state).apply()
    }
}
