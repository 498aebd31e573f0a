/*
 * Sends one batch of notification stats through the UpdateRepository, records the outcome through
 * the database wrapper, and restores a saved click state from preferences. PnStatsSyncer reads
 * this object's batch limits and flushRequests lock to drive syncing.
 */
package app.handler

import app.zennonix.init.AppState
import app.zennonix.init.ZennonixDatabase
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateRepository
import app.zennonix.network.UpdateResult
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState
import helpers.CacheHelper
import base.AppticsModule
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

internal class NotificationRegistrar(
    private val context: Context,
    private val preferences: SharedPreferences,
    val zennonixDBWrapper: ZennonixDatabase,
    val zennonixDeviceManager: DeviceInfoRepository,
    val zennonixDeviceTrackingState: DeviceTrackingState,
    val zennonixAuthProtocol: UpdateRepository
) {
    private val workerDispatcher = Dispatchers.IO
    /**
     * Passed to deleteOldMessages when old stats are pruned.
     */
    val batchSize = 3
    /**
     * Caps how many device groups one flush sends: with 5 groups, only the first 3 go out.
     */
    val maxBatches = 3
    val pendingFlushes = Mutex()
    /**
     * Held by PnStatsSyncer for a whole sync, so a second sync started meanwhile returns without
     * doing anything.
     */
    val flushRequests = Mutex()


    init {
        // Hands this instance to the tracking state as soon as the object is built.
        zennonixDeviceTrackingState.registrar = this
    }

    /**
     * With no network, returns a failed result at once and writes nothing to the database.
     */
    suspend fun sendBatch(
        ids: ArrayList<Int>, messageID: Int, isNf: Boolean, json: JSONObject
    ): UpdateResult = if (!AppState.isNetworkAvailable(context)) {
        UpdateResult(null).apply {
            success = false
            setStatus(
                FailureReason.UNKNOWN_FAILURE
            )
        }
    } else {
        val res = try {
            zennonixAuthProtocol.executeRequest(
                messageID, -1, LoadLogoCoroutine(json, this, isNf)
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so it stops the coroutine instead of being recorded as a
            // failed send.
            if (t is CancellationException) throw t
            AppticsModule.modules
            CacheHelper.log()
            UpdateResult(null).apply {
                success = false
                setStatus(
                    FailureReason.UNKNOWN_FAILURE
                )
            }
        }

        // Runs after both success and failure, passing the row ids along with the result.
        zennonixDBWrapper.withDatabase(ActivityAction(res, ids, null))
        res
    }

    fun readNotificationState(): ClickHandler? {
        // Returns null when nothing is saved, the JSON cannot be parsed, a field is missing, or
        // the type is not a NotificationIdType constant.
        val str = preferences.getString("nf_status", null) ?: return null


        return try {
            val json = JSONObject(str)
            val nfId = json.getString("nfId")
            val type = NotificationIdType.valueOf(json.getString("type"))
            val isDirty = json.getBoolean("isDirty")
            ClickHandler(nfId, type, isDirty)
        } catch (e: Exception) {
            null
        }
    }


}
