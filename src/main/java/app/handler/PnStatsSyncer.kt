/*
 * Syncs notification stats while holding the registrar's flushRequests lock. It prunes against an
 * anchor seven days back, reads rows through RecentStatsQuery, then sends them in per-device
 * batches through sendBatch.
 */
package app.handler

import helpers.CacheHelper
import base.AppticsModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

class PnStatsSyncer internal constructor(
    private val repository: NotificationRegistrar
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (repository.flushRequests.isLocked) {
            AppticsModule.modules
            CacheHelper.log()
            return
        }

        repository.flushRequests.withLock {
            // The anchor is the current time minus seven days. Calendar rolls the month, so day 3
            // becomes day 27 or so of the previous month.
            val anchorDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -7)
            }
            deleteLocalNotifications(anchorDate)
            val events = fetchPending()
            flush(events)
        }
    }

    private suspend fun deleteLocalNotifications(anchorDate: Calendar) {
        repository.zennonixDBWrapper.withDatabase(OldStatsDeleter(anchorDate, repository))
    }

    private suspend fun fetchPending(): List<PNStats>? {
        return repository.zennonixDBWrapper.withDatabase(RecentStatsQuery())
    }

    private suspend fun flush(events: List<PNStats>?) {
        if (events.isNullOrEmpty()) {
            return
        }
        // Each (deviceRowId, isAnon) pair becomes one request. Rows for device 1 anon, device 1
        // not anon and device 2 make three groups.
        val groupedMessages =
            events.groupBy { Pair(it.deviceRowId, it.isAnon) }
        var batchCount = 0
        for (entry in groupedMessages) {
            // The pre-increment makes the fourth group give a count of 4, which is more than 3, so
            // the loop stops there.
            if (++batchCount > repository.maxBatches) break
            val msgArray = JSONArray()
            val dbIds = ArrayList<Int>()
            for (stat in entry.value) {
                val json = JSONObject()
                json.put("notificationid", stat.notificationId)
                json.put("timestamp", stat.timeStamp)
                json.put("status", stat.status)
                msgArray.put(json)
                dbIds.add(stat.rowId)
            }
            if (msgArray.length() > 0) {
                val rootObject = JSONObject()
                rootObject.put("pnstats", msgArray)

                // The group's deviceRowId goes in as messageID and isAnon as isNf. Each send is
                // awaited before the next group is built.
                repository.sendBatch(dbIds, entry.key.first, entry.key.second, rootObject)
            }
        }
    }

}
