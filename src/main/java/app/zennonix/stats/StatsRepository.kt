package app.zennonix.stats

import android.content.Context
import app.cache.sync.UserRepository
import app.zennonix.init.ZennonixDatabase
import app.zennonix.network.UpdateRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState

/**
 * The SDK's ANR store: an ANR read from the process exit records is saved, sent right away and
 * kept for a retry when the send fails.
 */
internal class StatsRepository(
    val authProtocol: UpdateRepository,
    val userManager: UserRepository,
    val context: Context,
    val database: ZennonixDatabase,
    val deviceManager: DeviceInfoRepository,
    val tracking: DeviceTrackingState
) {

    /**
     * Keeps the save, send and retry of concurrent ANRs from interleaving.
     */
    val anrLock = Mutex()

    /**
     * The cap handed to updateAnrStats with the sent row ids (10: a plain value, no server setting
     * for it is in the app).
     */
    val nonfatalMaxStatsCount = AtomicInteger(10)

    /**
     * The attempt time the ANR rows being sent had before the send (ReportSender reads it from
     * the stored row); a send that found no host sets it back on them (insertStats).
     */
    val lastAttemptTimestamp = java.util.concurrent.atomic.AtomicLong(0L)

    /**
     * Records the ANR that ended the process at timestamp; the caller never waits for it.
     */
    fun recordAnr(timestamp: Long, anrCrash: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            AnrReportCoroutine(timestamp, this@StatsRepository, anrCrash)
        }
    }

    /**
     * The stored ANR row of these ids, or null.
     */
    suspend fun findAnrStats(exceptionList: ArrayList<Int>): AnrStats? =
        database.withDatabase { db -> queryAnrStatsByIds(db, exceptionList) }
}
