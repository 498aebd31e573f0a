/*
 * Records a non-fatal event. After the canSendNonFatal gate, it holds the pendingNonFatals mutex
 * while it resolves the device row id and inserts a NonFatalStats through NonFatalInsertCoroutine.
 * It then runs NonFatalClearCoroutine on the IO dispatcher to trim that session's records.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import zennonix.device.getCurrentDevice

/**
 * Stores a non-fatal record for the current device and user while holding the
 * repository's mutex, then trims the session's older non-fatal records.
 */
internal class CrashReportSender(
    private val repository: SuspendDataSource,
    private val timestamp: Long,
    private val statsJson: JSONObject,
) {
    suspend fun send() {
        if (!repository.userManager.canSendNonFatal()) {
            CacheHelper.logDebug()
            return
        }

        val mutex = repository.pendingNonFatals
        // The lock is taken before try, so finally unlocks only a held mutex, including on the
        // early return when no device is found.
        mutex.lock()
        try {
            val deviceRepository = repository.deviceManager
            var deviceRowId = deviceRepository.currentDeviceRowId
            if (deviceRowId == -1) {
                val device = deviceRepository.getCurrentDevice()
                if (device == null) {
                    CacheHelper.logDebug()
                    return
                }
                deviceRowId = device.rowId
            }

            // Unlike CrashInfoSaver, there is no fallback to getCurrentUser, so an uncached user
            // stays -1.
            val userRowId = repository.userManager.currentUserRowId.get()
            // tracking modes 4 and 6 store the record without the user row id
            val trackingMode = repository.deviceTrackingState.getCurrentTrackingState()
            val stats = NonFatalStats(
                deviceRowId,
                if (trackingMode != 4 && trackingMode != 6) userRowId else -1,
                timestamp
            )
            stats.nonFatalJson = statsJson.toString()
            // The timestamp doubles as the session id, so the later trim acts on the records that
            // share it.
            stats.sessionId = timestamp
            CacheHelper.logDebug()

            AppState.runInDatabase(repository.database, NonFatalInsertCoroutine(stats))
            CacheHelper.logDebug()
            withContext(Dispatchers.IO) {
                NonFatalClearCoroutine(timestamp, repository).run()
            }
        } finally {
            mutex.unlock()
        }
    }
}
