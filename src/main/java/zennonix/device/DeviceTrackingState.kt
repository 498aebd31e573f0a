package zennonix.device

import android.content.Context
import android.content.SharedPreferences
import app.handler.NotificationRegistrar
import app.zennonix.init.ZennonixDatabase
import tracking.TrackingState

/**
 * The device's tracking state as ServiceLocator's settings holder serves it: the user's choice of
 * what the SDK may send (a TrackingState value), kept in the SDK preferences under
 * "deviceTrackingStatus", and whether a changed choice still has to reach the server
 * ("isTrackingStatusDirty", cleared by the registration and tracking-status requests).
 */
internal class DeviceTrackingState(
    val context: Context,
    val preferences: SharedPreferences,
    val database: ZennonixDatabase
) {

    /**
     * The push registrar, set when NotificationRegistrar is built.
     */
    var registrar: NotificationRegistrar? = null

    fun setDirty(value: Boolean) {
        preferences.edit().putBoolean("isTrackingStatusDirty", value).apply()
    }

    fun isDirty(): Boolean {
        return preferences.getBoolean("isTrackingStatusDirty", false)
    }

    /**
     * Stores the state; an unchanged value is not written again and does not mark the state dirty.
     */
    fun setCurrentTrackingState(value: Int) {
        if (preferences.getInt("deviceTrackingStatus", TrackingState.UNKNOWN.value) != value) {
            preferences.edit().putInt("deviceTrackingStatus", value).apply()
            setDirty(true)
        }
    }

    /**
     * The stored state, UNKNOWN's value while none is stored.
     */
    fun getCurrentTrackingState(): Int {
        return preferences.getInt("deviceTrackingStatus", TrackingState.UNKNOWN.value)
    }

    /**
     * The state sent with the device registration.
     */
    fun currentStatus(): Int = getCurrentTrackingState()

    /**
     * The state a migration from the older SDK brings along.
     */
    fun updateStatus(status: Int) {
        setCurrentTrackingState(status)
    }

    fun isUsageTrackingEnabled(): Boolean {
        return when (getCurrentTrackingState()) {
            TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value,
            TrackingState.ONLY_USAGE_TRACKING_WITH_PII.value,
            TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.value,
            TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII.value -> true
            else -> false
        }
    }

    fun isCrashTrackingEnabled(): Boolean {
        return when (getCurrentTrackingState()) {
            TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value,
            TrackingState.ONLY_CRASH_TRACKING_WITH_PII.value,
            TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.value,
            TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII.value -> true
            else -> false
        }
    }
}
