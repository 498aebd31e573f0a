/*
 * Buffers engagement records in memory, saves them to the database as grouped JSON batches, and
 * later uploads the saved batches to the network. processEngagement collects records under a
 * shared lock and flushes once their summed size reaches a threshold, while
 * processInMemEngagements flushes whatever is buffered. A flush goes through formatAsJSON and then
 * insertInDb, and always ends with cleanInMem. syncEngagements prunes old or repeatedly failing
 * rows, then sends a few batches one by one and deletes or marks each row from the response.
 */
package com.zoho.zennonix.core.engage

import android.content.Context

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.isConnected
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.device.ZennonixDeviceTrackingState
import com.zoho.zennonix.core.network.ZennonixNetwork
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.user.ZennonixUserManager
import engagement.StatsEventType as ZennonixEngagementType

import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

internal class ZennonixEngagementManagerImpl(
    val context: Context,
    private val zennonixDb: ZennonixDB,
    private val zennonixNetwork: ZennonixNetwork,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixUserManager: ZennonixUserManager,
    private val zennonixDeviceTrackingState: ZennonixDeviceTrackingState
) : EngagementManager {
    /**
     * Flush limit on the summed size() of buffered records. For example, 9,800 already buffered
     * plus a record of size 300 gives 10,100, which reaches the limit and triggers a flush.
     */
    private val engagementSizeThreshold: Int = 10_000
    /**
     * Buffer of records not yet written. It is only read or changed while holding lock, apart from
     * insertInDb, which is itself called under that lock.
     */
    private val engagements: MutableList<ZennonixEngagement> = ArrayList()
    /**
     * Running total of size() for the buffered records. It is reset together with the list in
     * cleanInMem.
     */
    private val inMemSize: AtomicInteger = AtomicInteger()
    /**
     * Passed to the DAO before each sync so that rows whose failure counter has reached this level
     * are removed.
     */
    private val maxEngagementFailureThreshold = 3
    /**
     * Caps uploads per sync call. With five stored batches, three are sent and the other two wait
     * for a later sync.
     */
    private val maxEngagementCallsPerSync = 3
    private val lock = Any()
    /**
     * Lets only one sync run at a time, so two runs cannot send or delete the same rows.
     */
    private val syncMutex = Mutex(false)

    override suspend fun isEngagementDataAvailable(): Boolean {
        return zennonixDb.getEngagementDao().count() > 0
    }

    override fun processEngagement(engagement: ZennonixEngagement) {
        // Records are dropped outright when usage tracking is off or the current version is
        // archived.
        if (!zennonixDeviceTrackingState.isUsageTrackingEnabled() || ZennonixModule.isCurrentVersionArchived())
            return
        synchronized(this.lock) {
            this.engagements.add(engagement)
            // The record is added before the size check, so the record that crosses the limit is
            // included in the flushed batch.
            if (this.inMemSize.addAndGet(engagement.size()) >= this.engagementSizeThreshold) {
                val data: JSONObject? = formatAsJSON()
                if (data != null)
                    insertInDb(data)
                // The buffer is cleared even when formatAsJSON returned null, so records that
                // produce no JSON are discarded.
                cleanInMem()
            }
        }
    }

    /**
     * Flushes whatever is buffered regardless of size, under the same lock as processEngagement.
     */
    override fun processInMemEngagements() {
        if (!zennonixDeviceTrackingState.isUsageTrackingEnabled() || ZennonixModule.isCurrentVersionArchived())
            return
        synchronized(this.lock) {
            val data: JSONObject? = formatAsJSON()
            if (data != null)
                insertInDb(data)
            cleanInMem()
        }
    }

    override suspend fun syncEngagements() {
        withContext(Dispatchers.IO) {
            // A sync already in progress makes this call return at once instead of waiting for it.
            if (syncMutex.isLocked) return@withContext
            syncMutex.withLock {
                val calendar = Calendar.getInstance()
                // The cutoff is the current time minus seven days.
                calendar.add(Calendar.DATE, -7)
                val engagementDao = zennonixDb.getEngagementDao()
                engagementDao.deleteOlderData(calendar.timeInMillis)
                engagementDao.deleteWithSyncFailedThreshold(maxEngagementFailureThreshold)

                var engagementCount = 0
                var engagementStats = zennonixDb.getEngagementDao().fetchEngagement()
                // Stops when no row is left or after maxEngagementCallsPerSync sends, whichever
                // comes first.
                while (engagementStats != null && engagementCount < maxEngagementCallsPerSync) {
                    val zennonixResponse = sendEngagements(
                        engagementStats.rowId,
                        engagementStats.deviceRowId,
                        engagementStats.userRowId,
                        engagementStats.statsJson
                    )
                    // A throttled response still updated its row inside sendEngagements; only the
                    // loop stops.
                    if (zennonixResponse.statusCode == ZennonixResponse.StatusCodes.URL_THROTTLING_ERROR) {
                        break
                    }
                    engagementCount++
                    engagementStats =
                        zennonixDb.getEngagementDao().fetchEngagement(engagementStats.rowId)
                }
            }
        }
    }

    private suspend fun sendEngagements(
        engagementRowId: Int,
        deviceRowId: Int,
        userRowId: Int,
        statsJson: String
    ): ZennonixResponse {
        // Without a connection, a failure response is returned before any database update, so the
        // row's failure counter is not raised.
        if (!isConnected(context)) {
            return ZennonixResponse.apiFailureResponse()
        }

        val zennonixResponse =
            runCatching {
                val networkExecutor =
                    ZennonixEngagementManagerImplSendEngagementsZennonixResponseClosure1x1(JSONObject(statsJson), this)
                zennonixNetwork.makeNetworkRequestWithAuth(
                    deviceRowId, userRowId, networkExecutor)
            }.getOrNull()
                ?: ZennonixResponse.apiFailureResponse()
        updateEngagementsWithResponse(zennonixResponse, engagementRowId)
        return zennonixResponse
    }

    internal suspend fun updateEngagementsWithResponse(
        zennonixResponse: ZennonixResponse,
        engagementRowId: Int
    ) {
        // A success removes the row, while any other result raises its failure counter. Rows that
        // keep failing are eventually pruned by syncEngagements.
        if (zennonixResponse.isSuccess) {
            zennonixDb.getEngagementDao().deleteEngagement(engagementRowId)
        } else {
            zennonixDb.getEngagementDao().updateSyncFailedCounter(engagementRowId)
        }
    }

    private fun insertInDb(jsonObject: JSONObject) {
        // The tracking state is read before the coroutine starts, so the user choice below uses
        // the state at flush time.
        val trackingState = zennonixDeviceTrackingState.getCurrentTrackingState()
        if (zennonixDeviceTrackingState.isUsageTrackingEnabled().not()) {
            cleanInMem()
            return
        }

        // The insert runs later on an IO coroutine, so the caller clears the buffer without
        // waiting for the write to finish.
        CoroutineScope(Dispatchers.IO).launch {
            var deviceRowId = zennonixDeviceManager.currentDeviceRowId
            if (deviceRowId == -1) {
                // If no device row can be found, the batch is dropped without being stored.
                deviceRowId = zennonixDeviceManager.getCurrentDeviceInfo()?.rowId ?: return@launch
            }

            var userRowId = zennonixUserManager.currentUserRowId.get()
            if (userRowId == -1) {
                // No user is stored as -1.
                userRowId = zennonixUserManager.getCurrentUser()?.rowId ?: -1
            }
            // Tracking states 4 and 5 store engagements without a user
            if (trackingState == 4) userRowId =
                -1
            else if (trackingState == 5) userRowId =
                -1

            val engagementStats = EngagementStats(deviceRowId, userRowId)
            engagementStats.apply {
                statsJson = jsonObject.toString()
                sessionStartTime = ZennonixModule.sessionStartTime
            }

            zennonixDb.getEngagementDao().insert(engagementStats)
        }
    }

    private fun formatAsJSON(): JSONObject? {
        // Records are grouped by type into separate arrays. Types without a case, and records
        // whose asJSON() is null, are skipped.
        val sessions = JSONArray()
        val event = JSONArray()
        val screen = JSONArray()
        val apiJsonArray = JSONArray()
        val poupsJsonArray = JSONArray()
        val rateUsJsonArray = JSONArray()
        val rc = JSONArray()
        val crossPromo = JSONArray()
        for (zennonixEngagement in engagements) {
            val jsonObject = zennonixEngagement.asJSON() ?: continue
            when (zennonixEngagement.type()) {
                ZennonixEngagementType.SCREEN -> {
                    screen.put(jsonObject)
                }
                ZennonixEngagementType.SESSION -> {
                    sessions.put(jsonObject)
                }
                ZennonixEngagementType.API -> {
                    apiJsonArray.put(jsonObject)
                }
                ZennonixEngagementType.EVENT -> {
                    event.put(jsonObject)
                }
                ZennonixEngagementType.APP_UPDATES_POPUP -> {
                    poupsJsonArray.put(jsonObject)
                }
                ZennonixEngagementType.RATE_US -> {
                    rateUsJsonArray.put(jsonObject)
                }
                ZennonixEngagementType.CROSS_PROMO -> {
                    crossPromo.put(jsonObject)
                }
                ZennonixEngagementType.RC -> {
                    rc.put(jsonObject)
                }
                else -> {}
            }
        }

        val jsonObject = JSONObject()
        if (sessions.length() > 0) jsonObject.put(ZennonixEngagementType.SESSION.value, sessions)
        if (event.length() > 0) jsonObject.put(ZennonixEngagementType.EVENT.value, event)
        if (screen.length() > 0) jsonObject.put(ZennonixEngagementType.SCREEN.value, screen)
        if (apiJsonArray.length() > 0) jsonObject.put(ZennonixEngagementType.API.value, apiJsonArray)
        // Popup records are nested under an "appupdates" object rather than placed at the top
        // level.
        if (poupsJsonArray.length() > 0) {
            val appPreference = JSONObject()
            appPreference.put(ZennonixEngagementType.APP_UPDATES_POPUP.value, poupsJsonArray)
            jsonObject.put("appupdates", appPreference)
        }

        if (rateUsJsonArray.length() > 0)
            jsonObject.put(ZennonixEngagementType.RATE_US.value, rateUsJsonArray)

        if (crossPromo.length() > 0)
            jsonObject.put(ZennonixEngagementType.CROSS_PROMO.value, crossPromo)

        if (rc.length() > 0)
            jsonObject.put(ZennonixEngagementType.RC.value, rc)

        // Returns null when every array is empty, so callers write nothing.
        return if (jsonObject.length() > 0) jsonObject else null
    }

    /**
     * Callers run this under lock. Both the list and the size counter must be reset together, or
     * the size threshold would trigger flushes at the wrong time.
     */
    private fun cleanInMem() {
        engagements.clear()
        inMemSize.set(0)
    }
}
