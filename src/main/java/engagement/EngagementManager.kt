/*
 * Buffers engagement payloads in memory, groups them by event type into one JSON body, posts that
 * body through the update repository and records the outcome in the database. addEngagement queues
 * each payload asynchronously on the worker dispatcher. flushEvents builds and sends the body,
 * then empties the buffer, all under the same lock. syncEngagement throttles by stored preference
 * values, flushes, and hands this manager to EngagementSyncer when a network is available.
 * pendingEvents is only touched while engagementMutex is held, and pendingCount is reset whenever
 * the list is cleared.
 */
package engagement

import com.zoho.zennonix.core.engage.EngagementStats
import android.content.Context
import android.content.SharedPreferences
import app.zennonix.init.AppState
import app.zennonix.init.ZennonixDatabase
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateRepository
import app.zennonix.network.UpdateResult
import app.cache.sync.UserRepository
import app.di2.ServiceLocator
import app.stats.AnalyticsConfig
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import helpers.CacheHelper
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

/**
 * Context, database, preferences, maxAttempts, lastSyncTime and syncMutex are internal, so module
 * code such as EngagementSyncer, which is handed this instance in syncEngagement, can reach them.
 */
internal class EngagementManager(
    internal val context: Context,
    internal val zennonixDb: ZennonixDatabase,
    private val zennonixAuthProtocol: UpdateRepository,
    private val zennonixDeviceManager: DeviceInfoRepository,
    private val zennonixUserManager: UserRepository,
    private val zennonixDeviceTrackingState: DeviceTrackingState,
    internal val preferences: SharedPreferences,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AnalyticsConfig(), EngagementStatsSource {
    private val eventLimit = 10000 // Maximum number of events to keep in queue
    /**
     * Plain ArrayList, not thread-safe. addEngagement and flushEvents change it inside
     * engagementMutex. buildPayload and sendPayload reach it only from flushEvents, while that
     * lock is held.
     */
    private val pendingEvents: ArrayList<StatsPayload> = ArrayList()
    private val pendingCount = AtomicInteger(0)
    private val maxRetries = 3
    internal val maxAttempts = 3

    private val identifierPattern = "^[a-zA-Z][a-zA-Z0-9_]{0,49}$"

    private val codeSession = 101
    private val codeEvent = 102
    private val codeScreen = 103
    private val codeApi = 104

    internal val lastSyncTime = AtomicLong(0L)

    // Mutex for engagement operations
    private val engagementMutex = Mutex()
    internal val syncMutex = Mutex()

    suspend fun trackPopup(
        popupId: Int,
        code: Int,
        code_: Int,
        jsonObject: String,
    ): UpdateResult {
        // Offline calls return a failed result before the database update below, so the stored
        // sync status for popupId is left unchanged.
        if (!AppState.isNetworkAvailable(context)) {
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        // A malformed JSON string or an exception from the request becomes a failed result instead
        // of propagating. A null result from executeRequest is treated as a failure too.
        val result = runCatching {
            val jsonObjectBody = JSONObject(jsonObject)
            // The whole rate-us key is dropped when its first element carries "popupsource". For
            // example, {rateus:[{popupsource:1}], session:[...]} is sent with only the session
            // array.
            if (jsonObjectBody.has(StatsEventType.RATE_US.value) && jsonObjectBody.getJSONArray(StatsEventType.RATE_US.value).length() > 0 && jsonObjectBody.getJSONArray(StatsEventType.RATE_US.value)
                    .getJSONObject(0).has(
                        "popupsource"
                    )
            ) {
                jsonObjectBody.remove(StatsEventType.RATE_US.value)
            }
            zennonixAuthProtocol.executeRequest(
                code,
                code_,
                buildAndSendRequest(popupId, jsonObjectBody)
            )
        }.getOrNull() ?: UpdateResult(null).apply {
            success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
        // Reached online whether the request succeeded or failed, so the row always receives the
        // latest success flag.
        AppState.withDatabase(zennonixDb) { db ->
            db.engagementDao().updateSyncStatus(popupId, result.success)
        }
        return result
    }

    /**
     * Returns null when no row exists for identifier. Otherwise it publishes the row's previous
     * lastAttemptTimestamp to lastSyncTime, bumps retryCount and writes the row back.
     */
    suspend fun updateSession(identifier: Int): EngagementStats? {
        val entity = AppState.withDatabase(zennonixDb) { db ->
            db.engagementDao().getStats(identifier)
        }
        if (entity == null) {
            CacheHelper.isLoggingEnabled()
            return null
        }

        lastSyncTime.set(entity.lastAttemptTimestamp)
        // The first attempt also stamps firstAttemptTimestamp. For example, retryCount 0 becomes 1
        // with the current time, while 2 simply becomes 3.
        if (entity.retryCount == 0) {
            entity.retryCount = 1
            entity.firstAttemptTimestamp = System.currentTimeMillis()
        } else {
            entity.retryCount++
        }

        AppState.withDatabase(zennonixDb) { db ->
            db.engagementDao().update(entity)
        }

        CacheHelper.isLoggingEnabled()
        return entity
    }

    suspend fun syncEngagement() {
        CacheHelper.isLoggingEnabled()

        val currentTime = System.currentTimeMillis()
        // abs makes a stored time in the future still count as a distance. The default of 0 yields
        // a huge gap, so the first run is never throttled.
        val timeSinceLastSync = Math.abs(
            preferences.getLong(
                "lastEngagementSyncedTime",
                0
            ) - currentTime
        )

        // A sync 10 seconds ago gives 10000 and returns early. A gap of exactly 0 falls outside
        // 1..15000 and proceeds.
        if (timeSinceLastSync in 1L..15000L) {
            CacheHelper.isLoggingEnabled()
            return
        }

        val isSyncBlocked = preferences.getBoolean("isEngagementSyncBlocked", false)
        // When the blocked flag is set, the quiet window stretches to 60 seconds. For example, a
        // gap of 30000 returns here but would have passed the 15-second check.
        if (isSyncBlocked && timeSinceLastSync < 60000L) {
            CacheHelper.isLoggingEnabled()
            return
        }

        // Using mutex to prevent concurrent syncs
        flushEvents()

        // flushEvents above runs even offline. Its send then fails inside trackPopup, and the
        // buffer is still cleared.
        if (AppState.isNetworkAvailable(context)) {
            withContext(workerDispatcher) {
                EngagementSyncer(this@EngagementManager, true).sync()
            }
        }
    }

    /**
     * Payloads whose toJson is null and types outside the listed cases are skipped. Only non-empty
     * groups become keys, and app-update popup events are nested one level deeper under
     * "appupdates". Returns null when nothing was grouped, so flushEvents sends nothing.
     */
    private fun buildPayload(): JSONObject? {
        val sessionEvents = JSONArray()
        val customEvents = JSONArray()
        val screenEvents = JSONArray()
        val apiEvents = JSONArray()
        val appUpdatesEvents = JSONArray()
        val rateUsEvents = JSONArray()
        val rcEvents = JSONArray()
        val crossPromoEvents = JSONArray()

        // Process events
        pendingEvents.forEach { item ->
            val jsonObject = item.toJson()
            if (jsonObject != null) {
                when (item.getType()) {
                    StatsEventType.SESSION -> sessionEvents.put(jsonObject)
                    StatsEventType.EVENT -> customEvents.put(jsonObject)
                    StatsEventType.SCREEN -> screenEvents.put(jsonObject)
                    StatsEventType.API -> apiEvents.put(jsonObject)
                    StatsEventType.APP_UPDATES_POPUP -> appUpdatesEvents.put(jsonObject)
                    StatsEventType.RATE_US -> rateUsEvents.put(jsonObject)
                    StatsEventType.CROSS_PROMO -> crossPromoEvents.put(jsonObject)
                    StatsEventType.RC -> rcEvents.put(jsonObject)
                    else -> {} // Ignore unknown
                }
            }
        }

        val body = JSONObject()
        if (sessionEvents.length() > 0) body.put(StatsEventType.SESSION.value, sessionEvents)
        if (customEvents.length() > 0) body.put(StatsEventType.EVENT.value, customEvents)
        if (screenEvents.length() > 0) body.put(StatsEventType.SCREEN.value, screenEvents)
        if (apiEvents.length() > 0) body.put(StatsEventType.API.value, apiEvents)

        if (appUpdatesEvents.length() > 0) {
            val appUpdatesJson = JSONObject()
            appUpdatesJson.put(StatsEventType.APP_UPDATES_POPUP.value, appUpdatesEvents)
            body.put("appupdates", appUpdatesJson)
        }

        if (rateUsEvents.length() > 0) body.put(StatsEventType.RATE_US.value, rateUsEvents)
        if (crossPromoEvents.length() > 0) body.put(StatsEventType.CROSS_PROMO.value, crossPromoEvents)
        if (rcEvents.length() > 0) body.put(StatsEventType.RC.value, rcEvents)

        return if (body.length() > 0) body else null
    }

    /**
     * When the user repository is not ready nothing is sent, yet flushEvents clears the buffer
     * afterwards, so those events are dropped.
     */
    private suspend fun sendPayload(payload: JSONObject) {
        if (!zennonixUserManager.isReady()) {
            CacheHelper.isLoggingEnabled()
        } else {
            // This tracking-state value is what trackPopup receives as its popupId.
            val authModel = zennonixDeviceTrackingState.getCurrentTrackingState()

            if (!zennonixDeviceTrackingState.isUsageTrackingEnabled()) {
                pendingEvents.clear()
                pendingCount.set(0)
            } else {
                // trackPopup's result is discarded here; its outcome survives only in the database
                // sync status.
                withContext(workerDispatcher) {
                    trackPopup(
                        authModel,
                        zennonixDeviceManager.getDeviceRowId(),
                        zennonixUserManager.getUserRowId(),
                        payload.toString()
                    )
                }
            }
        }
    }

    private suspend fun hasQueuedEvents(): Boolean {
        val dbCount = AppState.withDatabase(zennonixDb) { db ->
            db.engagementDao().getPendingCount()
        }
        // A null count from the database is treated as no queued events.
        return dbCount != null && dbCount > 0
    }

    fun addEngagement(engagement: StatsPayload) {
        if (!zennonixDeviceTrackingState.isUsageTrackingEnabled()) {
            CacheHelper.isLoggingEnabled()
            return
        }

        // Each call launches on a fresh scope without waiting, so a flush started right after this
        // returns may run before the payload is added.
        CoroutineScope(workerDispatcher).launch {
            engagementMutex.withLock {
                pendingEvents.add(engagement)
                pendingCount.incrementAndGet()
            }
        }
    }

    // Explicitly flush all pending events
    suspend fun flushEvents() {
        if (!zennonixDeviceTrackingState.isUsageTrackingEnabled()) return

        // The stored tracking-status flag defaults to true, so a missing preference does not block
        // flushing.
        if (CacheHelper.isTrackingDisabled() ||
            !ServiceLocator.getPreferences().getBoolean("engagement_tracking_status", true)
        ) {
            return
        }

        engagementMutex.withLock {
            val payload = buildPayload()
            if (payload != null) {
                sendPayload(payload)
            }

            // Cleared whatever the send outcome, so failed payloads are not retried from memory.
            pendingEvents.clear()
            pendingCount.set(0)
        }
    }

}
