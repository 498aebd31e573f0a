package com.zoho.apptics.common

import app.di2.ServiceLocator
import tracking.TrackingState

/**
 * The user's tracking choice as the SDK's screens and feedback read and set it: the state the
 * settings holder stores for the device. A stored number that matches no state reads as UNKNOWN.
 */
object AppticsSettings {

    @JvmStatic
    var trackingStatus: TrackingState
        get() {
            val state = ServiceLocator.getSettings().getCurrentTrackingState()
            return TrackingState.values().firstOrNull { it.value == state } ?: TrackingState.UNKNOWN
        }
        set(value) {
            ServiceLocator.getSettings().setCurrentTrackingState(value.value)
        }
}
