package com.zoho.zennonix.ui

import tracking.TrackingState

/**
 * What the analytics settings screen reads and changes; SettingActionImpl answers from the SDK's
 * modules and stored state, a screenshot-testing fake may stand in for it.
 */
interface SettingAction {
    val isCrashTrackerEnabled: Boolean
    val isLoggerEnabled: Boolean
    val enabledFeatureCount: Int
    val trackingState: TrackingState
    val isLogsTrackingEnabled: Boolean

    fun setTrackingState(trackingState: TrackingState)

    fun setLogsTrackingEnabled(state: Boolean)
}
