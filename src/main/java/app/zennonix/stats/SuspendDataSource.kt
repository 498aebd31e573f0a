/*
 * Uploads stored crash and non-fatal exception records in size-capped JSON batches, one batch per
 * device and user pair. Both sync pipelines gate on a last-sync time and a throttle flag kept
 * under shared SharedPreferences keys, so a recent or throttled upload of either kind also holds
 * back the other. Each pipeline reads rows through AppState.runInDatabase, rewrites them with
 * convertExceptions, and sends them on the IO dispatcher. It then hands the response and row ids
 * to a handler object. dispatchByType increments retry counters on the rows being sent and reports
 * the first row's counters back.
 */
package app.zennonix.stats

import android.content.Context
import android.content.SharedPreferences
import app.zennonix.init.AppState
import app.zennonix.init.ZennonixDatabase
import base.AppticsModule
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateRepository
import app.zennonix.network.UpdateResult
import helpers.CacheHelper
import app.cache.sync.UserRepository
import zennonix.device.AppConfig
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState
import zennonix.device.getCurrentDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * The database and preferences hold all persistent state; the fields below live only in memory.
 */
internal class SuspendDataSource(
    val context: Context,
    val database: ZennonixDatabase,
    val authProtocol: UpdateRepository,
    val deviceManager: DeviceInfoRepository,
    val userManager: UserRepository,
    val deviceTrackingState: DeviceTrackingState,
    val preferences: SharedPreferences,
) {

    // region Fields
// =========================================================

    val workerDispatcher = Dispatchers.IO

    val crashQueue = Mutex()
    /**
     * The batch limit is measured as the character length of the serialized JSON array, not in
     * bytes.
     */
    val maxPayloadSize = 500_000
    val retryLimit = 3
    val batchLimit = 3

    /**
     * sendCrashes sets this to the first selected row's lastAttemptTimestamp before the retry
     * counters change; sendNonFatals sets the non-fatal counterpart the same way.
     */
    val lastCrashId = AtomicLong(0L)
    val lastNonFatalId = AtomicLong(0L)

    val nonFatalQueue = Mutex()
    val pendingNonFatals = Mutex()

    // endregion

// region Sync Pipelines
// =========================================================

    internal suspend fun syncCrashExceptions() {

        // A null result ends the sync before any gating; an empty list skips both the cleanup and
        // the loop.
        val deviceUserPairs =
            AppState.runInDatabase(database) { db -> crashStatsCoroutine(db) } as List<StatsIdentity>? ?: return

        val now = System.currentTimeMillis()

        val lastSync = preferences.getLong("lastExceptionsSyncedTime", 0)

        // abs keeps the gap positive even when the stored time is ahead of the clock. A stored 0
        // makes the gap roughly now, which passes both checks.
        val timeGap = abs(lastSync - now)

        // Skip if the last sync was too recent
        if (timeGap in 1..15000) {
            AppticsModule.modules
            CacheHelper.skipSync()
            return
        }

        // Backoff if the API is throttling
        if (preferences.getBoolean("isExceptionSyncBlocked", false) && timeGap < 60000) {
            AppticsModule.modules
            CacheHelper.skipSync()
            return
        }

        if (deviceUserPairs.isNotEmpty()) {
            // The cutoff is seven days before now and goes to calendarSyncCoroutine before any
            // batch is built.
            val cutoff = Calendar.getInstance().apply {
                add(Calendar.DATE, -7)
            }
            AppState.runInDatabase(database) { db -> calendarSyncCoroutine(this, cutoff, db) }
        }

        for (pair in deviceUserPairs) {

            var payloadSize = 0
            val batch = JSONArray()
            val ids = ArrayList<Int>()

            // Rows come one at a time; each next row is looked up from the previous one within the
            // same pair.
            var rawCrash = AppState.runInDatabase(database) { db -> queryRowsCoroutine(pair, db) }
                    as CrashStats?

            while (rawCrash != null && payloadSize < maxPayloadSize) {

                // The check adds this row's raw text to the last serialized length of the batch.
                // After adding, the size is recomputed from the whole array, which also counts
                // commas and brackets. At 499,000, a 2,000-character row does not fit and the
                // batch stops.
                if (payloadSize + rawCrash.crashJson.length <= maxPayloadSize) {

                    batch.put(JSONObject(rawCrash.crashJson))
                    ids.add(rawCrash.rowId)

                    payloadSize = batch.toString().length

                    // The row is copied to a val so the lambda gets a non-null value, since the
                    // var is nullable and is reassigned by this very call.
                    val heldCrash = rawCrash
                    rawCrash = AppState.runInDatabase(database) { db ->
                        queryEntryCoroutine(heldCrash, pair, db)
                    }

                } else {
                    // A row that does not fit ends the batch; later rows of this pair are not
                    // tried in this run.
                    AppticsModule.modules
                    CacheHelper.skipSync()
                    break
                }
            }

            // The pair is skipped without sending when it has no rows or its first row alone
            // exceeds maxPayloadSize.
            if (batch.length() <= 0) {
                AppticsModule.modules
                CacheHelper.skipSync()
                continue
            }

            val converted = convertExceptions(batch)

            val response = withContext(workerDispatcher) {
                sendDataCoroutine(
                    false,
                    this@SuspendDataSource, pair.deviceRowId, pair.userRowId, CrashType.CRASH, ArrayList<Any>(ids), converted
                )
            }

            // An unknown-host failure leaves the timestamp unchanged, so being offline does not
            // start the 15-second wait.
            if (response.status != FailureReason.UNKNOWN_HOST) {
                preferences.edit()
                    .putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                    .apply()
            }

            // Throttling sets the flag, passes the ids to TokenCallback, and abandons every
            // remaining pair in this run.
            if (response.status == FailureReason.URL_THROTTLING_ERROR) {
                preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                AppState.runInDatabase(database, TokenCallback(ids, this))
                return
            }

            // Any other outcome clears the throttle flag before PendingCrashHandler processes the
            // response for these ids.
            preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()

            AppState.runInDatabase(database, PendingCrashHandler(response, ids, this))
        }
    }



    /**
     * Sends pending non-fatal exceptions in batches per device/user pair.
     */
    internal suspend fun syncNonFatalExceptions() {

        val now = System.currentTimeMillis()

        // Avoid hitting the server too frequently
        val lastSync = preferences.getLong("lastExceptionsSyncedTime", 0)
        val timeGap = abs(lastSync - now)

        // These are the same 15-second and one-minute gates and preference keys as the crash
        // pipeline, but here they run before the database is queried.
        if (timeGap in 1..15000) {
            return
        }

        // Backoff in case API is throttling
        if (preferences.getBoolean("isExceptionSyncBlocked", false) && timeGap < 60000) {
            return
        }

        // Fetch all device/user pairs with pending non-fatals
        val deviceUserPairs =
            AppState.runInDatabase(database) { db -> db.nonFatalStatsQuery() }
                    as List<StatsIdentity>? ?: return

        if (deviceUserPairs.isNotEmpty()) {

            val weekCutoff = Calendar.getInstance().apply {
                add(Calendar.DATE, -7)
            }

            AppState.runInDatabase(database) { db -> db.calendarStats(this, weekCutoff) }
        }

        // Process each (deviceId, userId) group one by one
        for (pair in deviceUserPairs) {

            val payload = JSONArray()
            val ids = ArrayList<Int>()

            var payloadSize = 0

            // Initial row
            var row = AppState.runInDatabase(database) { db -> db.getStat(pair) }

            // Fill the batch
            while (row != null && payloadSize < maxPayloadSize) {

                // The fit test and recomputed size follow the crash loop. Copying into heldRow
                // gives the lambda a non-null value.
                if (payloadSize + row.nonFatalJson.length <= maxPayloadSize) {

                    payload.put(JSONObject(row.nonFatalJson))
                    ids.add(row.rowId)

                    payloadSize = payload.toString().length

                    val heldRow = row
                    row = AppState.runInDatabase(database) { db -> db.fetchStats(pair, heldRow) }

                } else {
                    AppticsModule.modules
                    CacheHelper.skipSync()
                    break
                }
            }

            // The pair is skipped when nothing fits, including a first row longer than
            // maxPayloadSize.
            if (payload.length() <= 0) {
                AppticsModule.modules
                CacheHelper.skipSync()
                continue
            }

            val convertedPayload = convertExceptions(payload)

            // Send to server
            val response = withContext(workerDispatcher) {
                sendDataCoroutine(
                    false,
                    this@SuspendDataSource, pair.deviceRowId, pair.userRowId, CrashType.NONFATAL,
                    ArrayList<Any>(ids), convertedPayload
                )
            }

            // The success timestamp is shared with crashes, so a non-fatal upload also delays the
            // next crash sync.
            if (response.status != FailureReason.UNKNOWN_HOST) {
                preferences.edit()
                    .putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                    .apply()
            }

            // Handle throttled errors
            if (response.status == FailureReason.URL_THROTTLING_ERROR) {
                // The throttle stops all remaining pairs, and the ids go to
                // NonFatalStatsSyncCoroutine instead of the response handler.
                preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()

                AppState.runInDatabase(
                    database,
                    NonFatalStatsSyncCoroutine(ids, this)
                )
                return
            }

            // The flag is cleared on any non-throttled response, including an unknown-host
            // failure.
            preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()

            // Otherwise hand the response to the handler
            AppState.runInDatabase(
                database,
                PendingNonFatalHandler(response, ids, this)
            )
        }
    }

// endregion

// region Send Exceptions
// =========================================================

    suspend fun hasPendingExceptions(): Boolean {
        // A null count from ScopeType is treated as nothing pending.
        val unsynced = AppState.runInDatabase(database, ScopeType()) as Int? ?: return false
        return unsynced > 0
    }

    /**
     * Stores one non-fatal for the current device and user under the given session, then trims
     * that session's non-fatals to the newest batchLimit. The device and user rows are found as
     * CrashInfoSaver finds them for a crash.
     */
    suspend fun insertNonFatal(sessionId: Long, errorData: JSONObject) {
        // One insert and its trim at a time, so two non-fatals cannot both count before either
        // deletes.
        pendingNonFatals.withLock {
            var deviceRowId = deviceManager.currentDeviceRowId
            // -1 means no cached device row id; without a stored device the non-fatal is dropped.
            if (deviceRowId == -1) {
                deviceRowId = deviceManager.getCurrentDevice()?.rowId ?: return
            }
            var userRowId = userManager.currentUserRowId.get()
            // Tracking modes 4 and 6 store the non-fatal without the user row id, as crashes are.
            val trackingMode = deviceTrackingState.getCurrentTrackingState()
            if (trackingMode == 4 || trackingMode == 6) {
                userRowId = -1
            }
            // sessionId serves both as the constructor key and as sessionStartTime.
            val stats = NonFatalStats(deviceRowId, userRowId, sessionId)
            stats.nonFatalJson = errorData.toString()
            stats.sessionStartTime = sessionId
            AppState.runInDatabase(database, NonFatalInsertCoroutine(stats))
            // The trim runs right after the insert and inside the same lock, so the count it sees
            // includes the new row.
            AppState.runInDatabase(database, NonFatalTrimCoroutine(sessionId, this))
            AppticsModule.modules
            CacheHelper.logDebug()
        }
    }

    suspend fun trySendException(json: JSONObject, blocking: Boolean) {
        // Nothing is sent while no user is logged in. Otherwise AccountPresenter runs as the block
        // on the IO dispatcher with the json and blocking flag.
        if (!userManager.isLoggedIn()) {
            AppticsModule.modules
            CacheHelper.skipSync()
            return
        }

        withContext(workerDispatcher, AccountPresenter(this@SuspendDataSource, json, blocking))
    }

    private suspend fun sendCrashes(ids: ArrayList<Any>): CrashStats? {
        // The ids arrive typed as Any and are cast back to Int? for the query.
        val rows = AppState.runInDatabase(database) { db -> db.crashStatsQuery(ids.map { it as Int? }) }

        if (rows == null || rows.isEmpty()) {
            ids.toString()
            AppticsModule.modules
            CacheHelper.skipSync()
            return null
        }

        val now = System.currentTimeMillis()

        // lastCrashId records the first row's timestamp as it was before this attempt.
        lastCrashId.set(rows.first().lastAttemptTimestamp)

        for (r in rows) {
            // Every row's retryCount goes up by one, but only first attempts get
            // firstAttemptTimestamp. A row at 0 becomes 1 with first time now; a row at 2 becomes
            // 3 and keeps its original first time.
            if (r.retryCount == 0) {
                r.retryCount += 1
                r.firstAttemptTimestamp = now
            } else {
                r.retryCount += 1
            }
        }

        AppState.runInDatabase(database, ActionHandler(rows))

        // Only the first row is returned, and dispatchByType reports its counters for the whole
        // batch.
        return rows.first()
    }

    private suspend fun sendNonFatals(ids: ArrayList<Any>): NonFatalStats? {
        val entries = AppState.runInDatabase(database, NonFatalStatsByIds(ArrayList(ids.map { it as Int }), null))
                as List<NonFatalStats>?

        if (entries == null || entries.isEmpty()) {
            ids.toString()
            AppticsModule.modules
            CacheHelper.skipSync()
            return null
        }

        val now = System.currentTimeMillis()

        // The non-fatal path mirrors sendCrashes: it records the first entry's previous timestamp,
        // increments each retryCount, and saves through ScrollbarLambda.
        lastNonFatalId.set(entries.first().lastAttemptTimestamp)

        for (e in entries) {
            if (e.retryCount == 0) {
                e.retryCount += 1
                e.firstAttemptTimestamp = now
            } else {
                e.retryCount += 1
            }
        }

        AppState.runInDatabase(database, ScrollbarLambda(entries))

        return entries.first()
    }

// endregion

// region Utility Conversions
// =========================================================

    private fun convertExceptions(payload: JSONArray): JSONArray {
        // Entries that already carry errortype are copied unchanged. All others are rewritten in
        // place into the upload field names.
        val out = JSONArray()
        val count = payload.length()

        for (i in 0 until count) {

            if (payload.optJSONObject(i).has("errortype")) {
                out.put(payload.optJSONObject(i))
                continue
            }

            val obj = payload.getJSONObject(i)

            // For React Native entries, reactnativemessage becomes message and numberofoccurance
            // is dropped.
            if (obj.has("reactnativemessage")) {
                renameKey("reactnativemessage", "message", obj)
                obj.put("errortype", "reactnative")
                obj.remove("numberofoccurance")
            } else {
                // For native entries, whichever of crash or nonfatal is present becomes message;
                // if both exist, nonfatal's value wins because it is renamed last.
                renameKey("crash", "message", obj)
                renameKey("nonfatal", "message", obj)
                obj.remove("networkbandwidth")
                // listofhappenedtime copies happendat before that key is renamed below. obj.get
                // throws JSONException when happendat is absent.
                obj.put("listofhappenedtime", obj.get("happendat"))
                obj.put("errortype", "native")
                renameKey("batteryin", "batterystatus", obj)
            }

            // Every rewritten entry gets happenedcount 1, whichever branch ran.
            obj.put("happenedcount", 1)
            renameKey("happendat", "happenedat", obj)

            out.put(obj)
        }

        return out
    }

    private fun renameKey(oldKey: String, newKey: String, obj: JSONObject) {
        // opt returns null for a missing key, so renaming an absent key changes nothing.
        val v = obj.opt(oldKey)
        if (v != null) {
            obj.remove(oldKey)
            obj.put(newKey, v)
        }
    }

    /**
     * The converted array is wrapped with the credentials' meta JSON under exceptiondetails, and
     * the serialized text is returned after passing through AppState.compress with the context.
     */
    internal fun sendExceptionPayload(array: JSONArray, creds: AppConfig): String {
        val payload = JSONObject().apply {
            put("meta", creds.asMetaJson())
            put("exceptiondetails", array)
        }

        return AppState.compress(context, payload.toString())
    }

// endregion

    internal suspend fun dispatchByType(type: CrashType, ids: ArrayList<Any>): AccessCheckCallback? =
        when (type) {

            // The counters come from the first row after its increment. When no rows match, all
            // three values in the callback are null.
            CrashType.CRASH -> {
                val crash = sendCrashes(ids)
                AccessCheckCallback(crash?.retryCount, crash?.firstAttemptTimestamp, crash?.lastAttemptTimestamp)
            }

            // Non-fatals follow the crash branch, reading counters from the first entry returned
            // by sendNonFatals.
            CrashType.NONFATAL -> {
                val nf = sendNonFatals(ids)
                AccessCheckCallback(nf?.retryCount, nf?.firstAttemptTimestamp, nf?.lastAttemptTimestamp)
            }

            else -> null
        }
}
