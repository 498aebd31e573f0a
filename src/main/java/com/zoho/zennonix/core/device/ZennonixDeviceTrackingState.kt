package com.zoho.zennonix.core.device

/**
 * The user's tracking choice for this device, as a state number (see
 * ZennonixDeviceTrackingStateImpl's constants), and whether it still has to reach the server.
 */
interface ZennonixDeviceTrackingState {

    fun setDirty(value: Boolean)

    fun isDirty(): Boolean

    fun setCurrentTrackingState(value: Int)

    fun getCurrentTrackingState(): Int

    fun isUsageTrackingEnabled(): Boolean

    fun isCrashTrackingEnabled(): Boolean

    /**
     * Sends a changed state to the server.
     */
    suspend fun syncDeviceTrackingState()
}
