/*
 * Stores crash and non-fatal exception records in the local database and uploads them per device
 * and user group through an authenticated network request. A crash goes through addCrash, which
 * saves it and updates the last-crash preferences, and processCrash then sends that single row at
 * once; non-fatals are only queued by addNonFatal and wait for syncNonFatal. syncCrash and
 * syncNonFatal walk each group's rows, pack them into a JSON array capped near maxCrashBodyLength
 * characters, and sendExceptions deletes the rows on success or marks them failed otherwise. Each
 * sync has its own mutex, so an overlapping call returns at once, and a throttling response stops
 * the remaining groups.
 */
package com.zoho.zennonix.core.exceptions

import android.content.Context
import android.content.SharedPreferences
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.device.ZennonixDeviceTrackingStateImpl
import com.zoho.zennonix.core.network.ZennonixNetwork
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.user.ZennonixUserManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class ExceptionManagerImpl(
    val context: Context,
    private val zennonixDB: ZennonixDB,
    private val zennonixNetwork: ZennonixNetwork,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixUserManager: ZennonixUserManager,
    private val zennonixDeviceTrackingState: ZennonixDeviceTrackingStateImpl,
    private val preferences: SharedPreferences
) : ExceptionManager {

    /**
     * Taken once when the instance is built; every non-fatal row carries it, so rotateNonFatals
     * caps rows per instance lifetime rather than across all stored rows.
     */
    private val nonFatalSessionId = getCurrentTime()
    /**
     * Makes each insert and the rotation after it one unit, so two concurrent addNonFatal launches
     * cannot both read the session's row list before either one deletes.
     */
    private val nonFatalMutex = Mutex()
    /**
     * Measured in characters of the serialized JSON array, not bytes.
     */
    private val maxCrashBodyLength = 500_000
    /**
     * Passed to the DAO cleanup calls at the start of each sync, before any rows are batched.
     */
    private val syncFailedThreshold = 3
    /**
     * rotateNonFatals keeps this many rows for the current session once the count reaches it.
     */
    private val maxNonFatalPerSession = 3
    private val nonFatalSyncMutex = Mutex()
    private val crashSyncMutex = Mutex()

    override var lastCrashTracked
        get() = preferences.getBoolean("isLastCrashTracked", false)
        set(value) {
            // apply() writes asynchronously, so a value set just before the process dies may not
            // be stored.
            preferences.edit().putBoolean("isLastCrashTracked", value).apply()
        }

    override var lastCrashInfo: String?
        get() = preferences.getString("lastCrashInfo", null)
        set(value) {
            preferences.edit().putString("lastCrashInfo", value.toString()).apply()
        }

    override suspend fun isExceptionDataAvailable(): Boolean {
        // Only crash rows are counted; queued non-fatals do not make this return true.
        return zennonixDB.getCrashDao().count() > 0
    }

    override suspend fun processCrash(statJson: JSONObject, forceAnonymous: Boolean) {
        withContext(Dispatchers.IO) {
            // A null result means the crash was not stored, because tracking is off, the version
            // is archived or no device row exists, so nothing is sent.
            val crash = addCrash(statJson, forceAnonymous) ?: return@withContext
            val array = JSONArray().apply {
                put(JSONObject(crash.crashJson))
            }
            // Holds exactly this row's key, so sendExceptions deletes or marks only the crash just
            // inserted.
            val pk = ArrayList<Int>()
            pk.add(crash.rowId)
            sendExceptions(
                ExceptionType.CRASH,
                crash.deviceRowId,
                crash.userRowId,
                array,
                pk
            )
        }
    }

    override suspend fun syncNonFatal() {
        withContext(Dispatchers.IO) {
            // A call made while a sync is running returns at once instead of queueing behind the
            // lock.
            if (nonFatalSyncMutex.isLocked) {
                return@withContext
            }
            nonFatalSyncMutex.withLock {
                // Groups are read before the cleanup below, so a group whose rows are all deleted
                // returns null at the first fetch and is skipped.
                val groups = zennonixDB.getNonFatalDao().getNonFatalGroups()
                if (groups.isNotEmpty()) {
                    // Cutoff is seven days before now, in epoch milliseconds.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -7)
                    zennonixDB.getNonFatalDao().apply {
                        deleteNonFatalsWithSyncFailedThresold(syncFailedThreshold)
                        deleteOlderNonFatals(calendar.timeInMillis)
                    }
                }
                for (group in groups) {
                    var nonFatal: NonFatalStats? =
                        zennonixDB.getNonFatalDao().getNonFatal(
                            group.deviceRowId, group.userRowId,
                            0
                        )
                    if (nonFatal == null) {
                        continue
                    }
                    val nonFatalArray = JSONArray()
                    val nonFatalPks = ArrayList<Int>()
                    var nonFatalArrayLength = 0
                    // Example with the 500,000 cap: if the array serializes to 499,000 characters
                    // and the next row is 1,500, then 499,000 + 1,500 = 500,500 exceeds the cap
                    // and the batch stops. A single row longer than the cap is never added, so
                    // that group sends nothing.
                    while (nonFatal != null && nonFatalArrayLength < maxCrashBodyLength && nonFatalArrayLength + nonFatal.nonFatalJson.length <= maxCrashBodyLength) {
                        nonFatalArray.put(JSONObject(nonFatal.nonFatalJson))
                        nonFatalPks.add(nonFatal.rowId)
                        // Recomputed from the whole serialized array, so commas and brackets count
                        // toward the cap, not just the raw row lengths.
                        nonFatalArrayLength = nonFatalArray.toString().length
                        nonFatal =
                            zennonixDB.getNonFatalDao().getNonFatal(
                                group.deviceRowId,
                                group.userRowId,
                                nonFatal.rowId
                            )
                    }
                    if (nonFatalArray.length() > 0) {
                        val response =
                            sendExceptions(
                                ExceptionType.NONFATAL,
                                group.deviceRowId,
                                group.userRowId,
                                nonFatalArray,
                                nonFatalPks
                            )
                        // Throttling ends the whole sync and leaves later groups for the next
                        // call; other failures move on to the next group.
                        if (response.statusCode == ZennonixResponse.StatusCodes.URL_THROTTLING_ERROR) {
                            return@withContext
                        }
                    }
                }
            }
        }
    }

    override suspend fun syncCrash() {
        withContext(Dispatchers.IO) {
            if (crashSyncMutex.isLocked) {
                return@withContext
            }
            // Same flow as syncNonFatal: cleanup, then per group a size-capped batch sent as one
            // request.
            crashSyncMutex.withLock {
                val crashGroups: List<CrashStats> = zennonixDB.getCrashDao().getCrashGroups()
                if (crashGroups.isNotEmpty()) {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -7)
                    zennonixDB.getCrashDao().apply {
                        deleteCrashesWithSyncFailedThresold(syncFailedThreshold)
                        deleteOlderCrash(calendar.timeInMillis)
                    }
                }
                for (crashGroup in crashGroups) {
                    var crash =
                        zennonixDB.getCrashDao().getCrash(
                            crashGroup.deviceRowId,
                            crashGroup.userRowId,
                            0
                        )
                    if (crash == null) {
                        continue
                    }
                    val crashArray = JSONArray()
                    val crashPks = ArrayList<Int>()
                    var crashArrayLength = 0
                    // Same cap check as the non-fatal loop; a crash row longer than the cap is
                    // never sent.
                    while (crash != null && crashArrayLength < maxCrashBodyLength && crashArrayLength + crash.crashJson.length <= maxCrashBodyLength) {
                        crashArray.put(JSONObject(crash.crashJson))
                        crashPks.add(crash.rowId)
                        crashArrayLength = crashArray.toString().length
                        crash =
                            zennonixDB.getCrashDao().getCrash(
                                crashGroup.deviceRowId,
                                crashGroup.userRowId,
                                crash.rowId
                            )
                    }
                    if (crashArray.length() > 0) {
                        val response = sendExceptions(
                            ExceptionType.CRASH,
                            crashGroup.deviceRowId,
                            crashGroup.userRowId,
                            crashArray,
                            crashPks
                        )
                        if (response.statusCode == ZennonixResponse.StatusCodes.URL_THROTTLING_ERROR) {
                            return@withContext
                        }
                    }
                }
            }
        }
    }

    /**
     * The response decides what happens to processedRows, so that list must hold exactly the rows
     * put into crashStatsArray.
     */
    private suspend fun sendExceptions(
        exceptionType: ExceptionType,
        deviceRowId: Int,
        userRowId: Int,
        crashStatsArray: JSONArray,
        processedRows: ArrayList<Int>
    ): ZennonixResponse {
        return withContext(Dispatchers.IO) {
            // The request is made for the given device and user row ids, with a closure built from
            // the type, the array and this manager.
            val presponse = zennonixNetwork.makeNetworkRequestWithAuth(
                deviceRowId,
                userRowId,
                ExceptionManagerImplSendExceptionsZennonixResponseClosure2x1(exceptionType, crashStatsArray, this@ExceptionManagerImpl)
            )
            if (exceptionType == ExceptionType.CRASH) {
                updateCrashWithResponse(presponse, processedRows)
            } else {
                updateNonFatalWithResponse(presponse, processedRows)
            }
            presponse
        }
    }

    private suspend fun updateCrashWithResponse(
        response: ZennonixResponse,
        processedRows: ArrayList<Int>
    ) {
        // Success removes the sent rows; on failure they stay for the next sync and
        // updateSyncFailedCounter is called on them.
        if (response.isSuccess) {
            zennonixDB.getCrashDao().deleteCrashes(processedRows)
        } else {
            zennonixDB.getCrashDao().updateSyncFailedCounter(processedRows)
        }
    }

    private suspend fun updateNonFatalWithResponse(
        response: ZennonixResponse,
        processedRows: ArrayList<Int>
    ) {
        // Same success and failure handling as for crashes, against the non-fatal table.
        if (response.isSuccess) {
            zennonixDB.getNonFatalDao().deleteNonFatals(processedRows)
        } else {
            zennonixDB.getNonFatalDao().updateSyncFailedCounter(processedRows)
        }
    }

    private suspend fun addCrash(statJson: JSONObject, forceAnonymous: Boolean = false): CrashStats? {
        return withContext(Dispatchers.IO) {
            // Saved before the tracking check, so the crash payload is kept even when the crash
            // itself is not stored.
            lastCrashInfo = statJson.toString()
            // forceAnonymous lets a crash be stored even when crash tracking is disabled, but not
            // when the current version is archived.
            if ((!zennonixDeviceTrackingState.isCrashTrackingEnabled() && !forceAnonymous) || ZennonixModule.isCurrentVersionArchived()) {
                // commit() writes before returning, unlike the asynchronous apply() used by the
                // lastCrashTracked setter.
                preferences.edit().putBoolean("isLastCrashTracked", false).commit()
                return@withContext null
            }
            // Set before the device lookup, so it stays true even if no device row is found and
            // the crash is dropped below.
            lastCrashTracked = true
            var deviceRowId = zennonixDeviceManager.currentDeviceRowId
            // -1 means no cached device row id; the stored device info is read instead, and
            // without it the crash is not saved.
            if (deviceRowId == -1) {
                val d = zennonixDeviceManager.getCurrentDeviceInfo() ?: return@withContext null
                deviceRowId = d.rowId
            }
            var userRowId = zennonixUserManager.currentUserRowId.get()
            if (userRowId == -1) {
                // Unlike the device, a missing user does not abort; the crash is stored with
                // userRowId -1.
                userRowId = zennonixUserManager.getCurrentUser()?.rowId ?: -1
            }
            val currentTrackingState = zennonixDeviceTrackingState.getCurrentTrackingState()
            // Tracking states 4 and 6 report without a user
            userRowId = if (currentTrackingState == 4 || currentTrackingState == 6) {
                -1
            } else {
                userRowId
            }
            // Applied last, so it overrides any user row id found above.
            if (forceAnonymous) {
                userRowId = -1;
            }
            val stats = CrashStats(deviceRowId = deviceRowId, userRowId = userRowId)
            stats.crashJson = statJson.toString()
            stats.sessionStartTime = ZennonixModule.sessionStartTime
            // The DAO returns a Long row id, narrowed to Int so processCrash can pass it as the
            // key for delete or failure marking.
            stats.rowId = zennonixDB.getCrashDao().insert(stats).toInt()
            return@withContext stats
        }
    }

    /**
     * Returns before anything is written; the insert runs on a new IO scope the caller cannot
     * await or cancel.
     */
    override fun addNonFatal(statJson: JSONObject) {
        if (!zennonixDeviceTrackingState.isCrashTrackingEnabled() || ZennonixModule.isCurrentVersionArchived()) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            nonFatalMutex.withLock {
                var deviceRowId = zennonixDeviceManager.currentDeviceRowId
                if (deviceRowId == -1) {
                    val d = zennonixDeviceManager.getCurrentDeviceInfo() ?: return@launch
                    deviceRowId = d.rowId
                }
                // No getCurrentUser fallback here, unlike addCrash, so an uncached user stays -1.
                var userRowId = zennonixUserManager.currentUserRowId.get()
                val currentTrackingState = zennonixDeviceTrackingState.getCurrentTrackingState()
                // Tracking states 4 and 6 report without a user
                userRowId = if (currentTrackingState == 4 || currentTrackingState == 6) {
                    -1
                } else {
                    userRowId
                }
                val nonFatal = NonFatalStats(
                    deviceRowId = deviceRowId, userRowId = userRowId,
                    sessionId = nonFatalSessionId
                )
                nonFatal.nonFatalJson = statJson.toString()
                nonFatal.sessionStartTime = ZennonixModule.sessionStartTime
                zennonixDB.getNonFatalDao().insert(nonFatal)
                rotateNonFatals()
            }
        }

    }

    /**
     * Runs inside nonFatalMutex from addNonFatal, after each insert.
     */
    private suspend fun rotateNonFatals() {
        withContext(Dispatchers.IO) {
            val rowIdList =
                zennonixDB.getNonFatalDao().getNonFatalRowIdsForSessionId(nonFatalSessionId)
            if (rowIdList.size >= maxNonFatalPerSession) {
                // Deletes the first entries of the returned list and keeps the last three; with
                // five rows, subList(0, 2) removes two, and with exactly three rows the sublist is
                // empty.
                zennonixDB.getNonFatalDao().deleteOlderNonFatal(rowIdList.subList(0, rowIdList.size - maxNonFatalPerSession))
            }
        }
    }

    /**
     * value holds the string name of each type.
     */
    enum class ExceptionType(val value: String) {
        CRASH("fatal"), NONFATAL("nonfatal")
    }

}
