/*
 * Keeps the device's tracking consent level in SharedPreferences and pushes it to the server when
 * it has changed. Storing a new level sets a dirty flag. syncDeviceTrackingState sends the stored
 * level only while that flag is set and the device is connected, and clears the flag after a
 * successful response. A mutex lets only one sync run at a time, and the level is snapshotted
 * before the request so that a change made during the call is not lost.
 */
package com.zoho.zennonix.core.device

import android.content.Context
import android.content.SharedPreferences

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.isConnected

import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.network.ZennonixService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal open class ZennonixDeviceTrackingStateImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    /**
     * Hands out the SDK database when the sync needs it.
     */
    private val zennonixDB: suspend () -> ZennonixDB
) : ZennonixDeviceTrackingState {

    /**
     * Wraps an already opened database in a lambda that returns it.
     */
    constructor(context: Context, preferences: SharedPreferences, zennonixDB: ZennonixDB) :
        this(context, preferences, { zennonixDB })

    private val syncStateMutex = Mutex()
    /**
     * Fallback level read when nothing is stored yet, so a fresh install reports NONE.
     */
    private var defaultState = NONE


    override fun setDirty(value: Boolean) {
        preferences.edit().putBoolean("isTrackingStatusDirty", value).apply()
    }

    override fun isDirty(): Boolean {
        return preferences.getBoolean("isTrackingStatusDirty", false)
    }

    override fun setCurrentTrackingState(value: Int) {
        var newState = value
        // The check compares the unmapped value. With anonymityType 0, passing 5 when 5 is not
        // stored writes 2.
        if (preferences.getInt("deviceTrackingStatus", defaultState) != newState) {

            // With anonymity type 0, the "without PII" states are stored as their "with PII" counterparts
            if(ZennonixModule.anonymityType == 0){
                newState = when(newState){
                    ALL_TRACKING_WITHOUT_PII -> ALL_TRACKING_WITH_PII
                    USAGE_TRACKING_WITHOUT_PII -> USAGE_TRACKING_WITH_PII
                    CRASH_TRACKING_WITHOUT_PII -> CRASH_TRACKING_WITH_PII
                    else -> newState
                }
            }

            preferences.edit().putInt("deviceTrackingStatus", newState).apply()
            // The dirty flag is set only when the stored level differs, so repeating the same
            // value causes no sync.
            setDirty(true)
        }
    }

    override fun getCurrentTrackingState(): Int {
        return preferences.getInt("deviceTrackingStatus", defaultState)
    }

    override fun isUsageTrackingEnabled(): Boolean {
        // For example, a stored 5 gives true and a stored 3 gives false. NONE and DO_NOT_TRACK
        // give false here and in isCrashTrackingEnabled.
        return when (getCurrentTrackingState()) {
            ALL_TRACKING_WITHOUT_PII,
            ALL_TRACKING_WITH_PII,
            USAGE_TRACKING_WITHOUT_PII,
            USAGE_TRACKING_WITH_PII -> true

            else -> false
        }
    }

    override fun isCrashTrackingEnabled(): Boolean {
        return when (getCurrentTrackingState()) {
            ALL_TRACKING_WITHOUT_PII,
            ALL_TRACKING_WITH_PII,
            CRASH_TRACKING_WITHOUT_PII,
            CRASH_TRACKING_WITH_PII-> true
            else -> false
        }
    }

    override suspend fun syncDeviceTrackingState() {
        // A sync is already running
        if(syncStateMutex.isLocked) return
        // The lock is held through the network call, so a second caller returns early at the
        // isLocked check instead of sending a duplicate request.
        syncStateMutex.withLock {
            if (isDirty() && isConnected(context)) {
                withContext(Dispatchers.IO) {
                    // With no current device row, the sync returns and leaves the dirty flag set,
                    // so a later call retries.
                    val currentDeviceInfo = zennonixDB().getDeviceDao().getCurrentDeviceInfo() ?: return@withContext
                    // The snapshot is the value sent, and it is compared again after the response.
                    val syncedState = getCurrentTrackingState()
                    val response = ZennonixCoreGraph.zennonixNetwork.makeNetworkRequestWithAuth(
                        currentDeviceInfo.rowId
                    ) { retrofit, idToken, deviceInfo, _ ->
                        retrofit.create(ZennonixService::class.java).updateDeviceStatus(
                            "Bearer $idToken",
                            deviceInfo.zennonixMapId,
                            deviceInfo.zennonixApid,
                            deviceInfo.deviceId,
                            syncedState.toString()
                        )
                    }
                    // On failure the dirty flag stays true, so the next sync sends the level
                    // again.
                    if (response.isSuccess) {
                        setDirty(false)
                        // A state stored while the request was in flight still needs its own sync.
                        if (getCurrentTrackingState() != syncedState) {
                            setDirty(true)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * These integers are the values stored in preferences and sent as strings. Each
         * WITHOUT_PII value is its WITH_PII value plus 3.
         */
        const val NONE = -2
        const val DO_NOT_TRACK = -1
        const val ALL_TRACKING_WITH_PII = 1
        const val ALL_TRACKING_WITHOUT_PII = 4
        const val USAGE_TRACKING_WITH_PII = 2
        const val USAGE_TRACKING_WITHOUT_PII = 5
        const val CRASH_TRACKING_WITH_PII = 3
        const val CRASH_TRACKING_WITHOUT_PII = 6
    }
}
