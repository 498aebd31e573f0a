/*
 * Stores audit events locally and uploads them in batches once a configured time or count
 * threshold is reached. processEvent is the main entry point. It may first fetch the server config
 * through authenticatedSend, then builds a record and stores it via sendEvent, and dispatch
 * decides whether sendLogs should post. Until a config fetch succeeds, uploads are refused; that
 * fetch saves the thresholds through FlowRunner, swaps the first host label of baseUrl for the
 * returned domain, and sets metaReady. The instance fields retryCount, sending, lastStatus,
 * metaReady and baseUrl are shared by every call, and the mutex lets only one config fetch run at
 * a time.
 */
package audit.sender

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.HttpMethod
import app.api.RawResponse
import app.api.data
import app.api.isSuccessful
import app.api.rawResponse
import vault.http.HttpClientProvider
import app.prefs.FlowRunner
import audit.db.RawEvent
import audit.events.ArmJson
import app.session.ArmAuditState
import app.session.ArmAuditData
import app.session.ArmEventsConfig
import app.logging.EventPriority
import app.result.ErrorCode
import app.result.ErrorResponse
import app.result.ParseResult
import app.result.SuccessResponse
import lannovo.schema.AuditStore
import java.time.Clock
import java.time.Instant
import java.util.regex.Pattern
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class AuditLogSender(private var baseUrl: String, private val clientId: String) {
    private val httpClient = HttpClientProvider.instance
    /**
     * Counts failed config fetches and is only ever incremented here; once it exceeds 3,
     * authenticatedSend returns lastStatus without touching the network.
     */
    private var retryCount = 0
    /**
     * True only while authenticatedSend is inside its try block; dispatch and processEvent skip
     * their own fetch while it is set.
     */
    private var sending = false
    /**
     * Holds the most recent config fetch failure, which dispatch and the retry limit report
     * instead of a generic error.
     */
    private var lastStatus: ErrorCode? = null
    /**
     * Set once the config has been applied; dispatch refuses to upload until it is true.
     */
    private var metaReady = false
    private val mutex = Mutex()
    /**
     * Resolves browserInfo once, on first use in loadAuditRecord, and reuses it for every later
     * record.
     */
    private val lazyStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { httpClient.config.browserInfo }

    // ── Public methods ───────────────────────────────────────────────────────

    suspend fun sendLogs(outputTxn: HashMap<String, String>): ParseResult {
        // Adds the client id header to the caller's map before the empty check, so the map is
        // changed even when nothing is sent. For example, with 120 logs and a threshold of 50, the
        // logs are sorted by id and posted as chunks of 50, 50 and 20. Each successful chunk is
        // deleted on its own, so a later failure leaves earlier chunks deleted. Exactly 50 logs
        // take the single-post path below.
        return try {
            val logs = AuditStore.loadAll()
            outputTxn["X-Client-Id"] = clientId
            if (logs.isNullOrEmpty()) return ErrorResponse(ErrorCode.ARM_LOGS_DB_IS_EMPTY)

            // Falls back to 50 when no count threshold has been stored.
            val batchSize = FlowRunner.countThreshold("SEND_LOGS_COUNT_THRESHOLD") ?: 50
            if (logs.size > batchSize) {
                val batches = logs.sortedBy { it.id }.chunked(batchSize)
                var allSucceeded = true

                for (batch in batches) {
                    // A chunk whose payload cannot be built is skipped without clearing
                    // allSucceeded, so its rows stay stored and the overall result can still be
                    // success.
                    val payload = buildPayload(batch) ?: continue
                    postMessage(
                        baseUrl,
                        "/mobile/v2/agent/sendmessage",
                        outputTxn,
                        Json.encodeToString(JsonArray.serializer(), payload),
                        { AuditStore.dao.delete(batch) },
                        { allSucceeded = false }
                    )
                }

                return if (allSucceeded) SuccessResponse(true) else ErrorResponse(ErrorCode.ARM_LOGS_CHUNKING_FAILED)
            }

            // A payload that fails to build is reported as a formatting error, and nothing is
            // posted or deleted.
            val payload = buildPayload(logs) ?: return ErrorResponse(ErrorCode.JSON_FORMATTING_EXCEPTION)
            // With a single batch, the result of the post is returned as is, and the sent events
            // are deleted only on success.
            postMessage(
                baseUrl,
                "/mobile/v2/agent/sendmessage",
                outputTxn,
                Json.encodeToString(JsonArray.serializer(), payload),
                { AuditStore.dao.delete(logs) },
                {}
            )
        } catch (e: Exception) {
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    suspend fun runThresholdCheck(): ParseResult {
        // ensureDefaultThresholds catches its own exceptions, so this normally returns success.
        return try {
            ensureDefaultThresholds()
            SuccessResponse(true)
        } catch (e: Exception) {
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    suspend fun sendEvent(
        outputTxn: HashMap<String, String>,
        payload: String,
        sendImmediately: Boolean,
        skipAudit: Boolean
    ): ParseResult {
        return try {
            // The time check runs before the entry is saved so that it still sees an empty store
            // and starts the send window for this first event.
            checkTimeThreshold()
            saveEntry(payload)
            // With auditing skipped, the event is stored but never dispatched from here.
            if (skipAudit) return SuccessResponse(true)
            dispatch(outputTxn, sendImmediately)
        } catch (e: Exception) {
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    suspend fun dispatch(
        outputTxn: HashMap<String, String>,
        sendImmediately: Boolean
    ): ParseResult {
        return try {
            // A fetch is attempted only when none is in progress, no config is applied yet and
            // headers were supplied. An empty map skips the fetch and falls through to the failure
            // return.
            if (!sending && !metaReady) {
                if (outputTxn.isNotEmpty()) authenticatedSend(outputTxn)
                if (!metaReady) return ErrorResponse(lastStatus ?: ErrorCode.ARM_META_FETCH_FAILED)
            }
            // Covers the case where another coroutine's fetch is still running.
            if (!metaReady) {
                return ErrorResponse(ErrorCode.ARM_META_FETCH_FAILED)
            }
            if (FlowRunner.checkSkip("SKIP_AUDIT") == true) {
                return ErrorResponse(ErrorCode.THRESHOLDS_NOT_MET)
            }
            // An immediate send ignores the thresholds. Afterwards the thresholds are checked
            // again, and sendLogs may run a second time on whatever is still stored.
            if (sendImmediately && outputTxn.isNotEmpty()) {
                sendLogs(outputTxn)
            }
            val thresholds = checkThresholds()
            if (thresholds !is SuccessResponse) return thresholds
            if (outputTxn.isEmpty()) return ErrorResponse(ErrorCode.FAILED_TO_CONSTRUCT_HEADERS)
            sendLogs(outputTxn)
        } catch (e: Exception) {
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    suspend fun processEvent(eventData: ArmEventsConfig, outputTxn: HashMap<String, String>): ParseResult {
        // A config fetch error is remembered rather than returned at once, so the event is still
        // built and stored before the error is reported.
        return try {
            // Fetch the ARM configuration first when it is not available yet
            val fetchError = if (outputTxn.isEmpty() || sending || metaReady) {
                null
            } else {
                val fetchResult = authenticatedSend(outputTxn)
                if (fetchResult !is SuccessResponse) fetchResult.error else null
            }

            // The explicit field wins, and the nested event supplies the name only when the field
            // is null.
            val eventName = eventData.eventName ?: eventData.event?.name
            if (eventName.isNullOrEmpty()) return ErrorResponse(ErrorCode.INVALID_EVENT_DATA)
            val eventGroup = eventData.eventGroup ?: eventData.event?.group?.name
            if (eventGroup.isNullOrEmpty()) return ErrorResponse(ErrorCode.INVALID_EVENT_DATA)

            val nowMs = Instant.from(Clock.systemUTC().instant()).toEpochMilli()
            val auditData = loadAuditRecord(nowMs, eventData)

            var result: ParseResult? = null
            if (auditData != null) {
                // A send-as-soon-as-possible event is passed as sendImmediately, so sendEvent
                // dispatches it right after storing it.
                val sendAsap = eventData.event?.priority?.contains(EventPriority.SEND_TO_ARM_ASAP) == true
                val skipAudit = FlowRunner.checkSkip("SKIP_AUDIT") == true
                result = sendEvent(outputTxn, auditData, sendAsap, skipAudit)
            }

            // A fetch error replaces whatever sendEvent returned, even a success.
            if (fetchError != null) return ErrorResponse(fetchError)
            result ?: ErrorResponse(ErrorCode.FAILED_TO_PARSE_AUDIT_DATA)
        } catch (e: Exception) {
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    // ── Threshold checks ─────────────────────────────────────────────────────────
    suspend fun checkTimeThreshold() {
        // Writes a deadline only when the store is empty. For example, at now = 1,000,000 ms with
        // a 600,000 ms threshold, the deadline is 1,600,000. A missing threshold or any exception
        // leaves the deadline unchanged.
        try {
            val logs = AuditStore.loadAll()

            // Only the first stored log starts the send window
            if (!logs.isNullOrEmpty()) {
                return
            }

            val timeThresholdMs = FlowRunner.timeThreshold("SEND_LOGS_TIME_THRESHOLD") ?: return

            val currentTime = Instant.from(Clock.systemUTC().instant()).toEpochMilli()

            val sendDeadline = currentTime + timeThresholdMs

            FlowRunner.firstLogThreshold(
                "FIRST_LOG_AUDITED_TIME_THRESHOLD",
                sendDeadline
            )
        } catch (e: Exception) {
        }
    }

    suspend fun checkThresholds(): ParseResult {
        // Logs are loaded before the metaReady check, and without applied config this reports
        // success.
        val logs = AuditStore.loadAll()
        if (!metaReady) return SuccessResponse(true)
        if (logs.isNullOrEmpty()) return ErrorResponse(ErrorCode.ARM_LOGS_DB_IS_EMPTY)
        val firstLogDeadline = FlowRunner.timeThreshold("FIRST_LOG_AUDITED_TIME_THRESHOLD")
        val countThreshold = FlowRunner.countThreshold("SEND_LOGS_COUNT_THRESHOLD")
        val currentTime = Instant.from(Clock.systemUTC().instant()).toEpochMilli()
        // Either condition is enough: 12 logs against a count of 10 pass before the deadline. A
        // threshold that is not stored counts as not reached.
        val timeReached = firstLogDeadline != null && currentTime >= firstLogDeadline
        val countReached = countThreshold != null && logs.size >= countThreshold
        if (!timeReached && !countReached) return ErrorResponse(ErrorCode.THRESHOLDS_NOT_MET)
        return SuccessResponse(true)
    }

    suspend fun ensureDefaultThresholds() {
        try {
            // Defaults are written only when both thresholds are missing; if either one exists,
            // nothing changes.
            val timeThresholdMs = FlowRunner.timeThreshold("SEND_LOGS_TIME_THRESHOLD")
            val countThreshold = FlowRunner.countThreshold("SEND_LOGS_COUNT_THRESHOLD")
            if (timeThresholdMs != null || countThreshold != null) return
            // Default thresholds: 10 minutes and 10 logs
            FlowRunner.firstLogThreshold("SEND_LOGS_TIME_THRESHOLD", 600000L)
            FlowRunner.setCountThreshold(10)
        } catch (e: Exception) {
        }
    }


    // ── Network ──────────────────────────────────────────────────────────────

    suspend fun authenticatedSend(outputTxn: HashMap<String, String>): ParseResult {
        // The early returns inside withLock leave the lock released, and the finally block below
        // clears sending on every exit from the try.
        return mutex.withLock {
            if (metaReady) return SuccessResponse(true)
            if (sending) return ErrorResponse(ErrorCode.ARM_META_FETCH_FAILED)
            outputTxn["X-Client-Id"] = clientId
            sending = true
            try {
                // Failures increment retryCount, so the fifth call after four failures stops here.
                if (retryCount > 3) {
                    return ErrorResponse(lastStatus ?: ErrorCode.ARM_META_FETCH_FAILED)
                }
                if (!isNetworkAvailable()) {
                    retryCount++
                    lastStatus = ErrorCode.NETWORK_NOT_AVAILABLE
                    return ErrorResponse(ErrorCode.NETWORK_NOT_AVAILABLE)
                }
                val response = httpClient.sendWithRetry<ConfigResponse>(
                    method = HttpMethod.POST,
                    path = "/mobile/v2/getConfigs",
                    baseUrl = baseUrl,
                    headers = outputTxn
                )
                if (response.isSuccessful()) {
                    val configResponse = response.data() as ConfigResponse
                    // A successful HTTP response can still carry an auth error in its body, and
                    // this path does not count it as a retry.
                    if (configResponse.error?.code == "INVALID_OAUTHTOKEN") {
                        lastStatus = ErrorCode.INVALID_OAUTH_TOKEN
                        return ErrorResponse(ErrorCode.INVALID_OAUTH_TOKEN)
                    }
                    val meta = configResponse.meta
                    if (meta == null) {
                        retryCount++
                        lastStatus = ErrorCode.ARM_META_FETCH_FAILED
                        return ErrorResponse(ErrorCode.ARM_META_FETCH_FAILED)
                    }
                    // The send interval arrives in minutes
                    FlowRunner.firstLogThreshold("SEND_LOGS_TIME_THRESHOLD", meta.sendLogsTimeMinutes * 1000 * 60L)
                    FlowRunner.setCountThreshold(meta.sendLogsCount)
                    FlowRunner.setSkipAudit(meta.skipAudit)
                    FlowRunner.putString("DOMAIN_NAME", meta.domainName)
                    // Later uploads go to the host named by the config, since sendLogs reads this
                    // property.
                    baseUrl = replaceFirstLabel(baseUrl, meta.domainName)
                    metaReady = true
                    return SuccessResponse(true)
                }
                // The error body is decoded leniently. A body that does not decode as
                // ConfigResponse throws into the catch below and is counted as a retry.
                val errorBody = response.rawResponse().body
                if (errorBody != null) {
                    val parsed = Json { ignoreUnknownKeys = true }
                        .decodeFromString(ConfigResponse.serializer(), errorBody)
                    val errorCode = parsed.error?.code
                    if (errorCode == "INVALID_OAUTHTOKEN" || errorCode == "INVALID_OAUTHSCOPE") {
                        lastStatus = ErrorCode.INVALID_OAUTH_TOKEN
                        return ErrorResponse(ErrorCode.INVALID_OAUTH_TOKEN)
                    }
                }
                retryCount++
                lastStatus = ErrorCode.ARM_META_FETCH_FAILED
                ErrorResponse(ErrorCode.ARM_META_FETCH_FAILED)
            } catch (e: Exception) {
                // lastStatus is left as it was, so a later retry-limit return reports the previous
                // reason.
                retryCount++
                ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
            } finally {
                sending = false
            }
        }
    }

    suspend fun postMessage(
        baseUrl: String,
        path: String,
        outputTxn: HashMap<String, String>,
        payload: String,
        onSuccess: suspend (RawResponse) -> Unit,
        onError: (Exception) -> Unit
    ): ParseResult {
        // The baseUrl parameter shadows the property, and callers pass the property's current
        // value. An exception thrown by onSuccess, such as a failed delete, lands in the catch:
        // onError runs and UNKNOWN_EXCEPTION is returned even though the post succeeded.
        return try {
            val body = hashMapOf(
                "service" to "AaaServer",
                "auditType" to "MobileSSOActivityAudit",
                "auditData" to payload
            )


            val response = httpClient.sendWithRetry<SendMessageResponse>(
                method = HttpMethod.POST,
                path = path,
                baseUrl = baseUrl,
                body = body,
                headers = outputTxn
            )
            if (!response.isSuccessful()) {
                onError(Exception("HTTP error: " + response.rawResponse().code + ", Body: " + response.rawResponse().body))
                return ErrorResponse(ErrorCode.API_NOT_SUCCESSFUL)
            }
            onSuccess(response.rawResponse())
            SuccessResponse(true)
        } catch (e: Exception) {
            onError(e)
            ErrorResponse(ErrorCode.UNKNOWN_EXCEPTION, e)
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Requires an active network that declares the internet capability; having some active
        // network is not enough.
        val context = httpClient.config.browserInfo.context
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // ── Data ─────────────────────────────────────────────────────────────────

    suspend fun loadAuditRecord(timestamp: Long, eventData: ArmEventsConfig): String? {
        // When a stored arm_config exists and the stored logs exceed its clearOldEventsOnCount,
        // every stored log is deleted before the new record is saved. For example, with a limit of
        // 100, 101 logs clear the store. Any exception yields null, which processEvent reports as
        // FAILED_TO_PARSE_AUDIT_DATA.
        return try {
            val record = ArmAuditData.Companion.buildRequestParams(eventData, timestamp, lazyStore.value)
            val configJson = FlowRunner.getString("arm_config")
            if (configJson != null) {
                val config = ArmJson.json.decodeFromString(ArmAuditState.Companion.serializer(), configJson) as ArmAuditState
                val logs = AuditStore.loadAll()
                // Clear the stored logs once they exceed the configured limit
                if ((logs?.size ?: 0) > config.clearOldEventsOnCount) {
                    AuditStore.dao.deleteAll()
                }
            }
            if (record != null) ArmJson.json.encodeToString(ArmJson.auditData, record) else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun saveEntry(json: String) {
        // Insert failures are swallowed, so sendEvent still goes on to dispatch.
        try {
            AuditStore.insert(json)
        } catch (e: Exception) {
            // A log that cannot be stored is dropped
        }
    }

    companion object {
        fun replaceFirstLabel(url: String, newFirstPart: String): String {
            // Group 1 is an optional scheme, group 2 the first label up to a dot or slash, and
            // group 3 the rest. For example, "old.svc/x" with "new" becomes "new.svc/x". A url
            // whose host part starts with "." or "/" does not match and is returned unchanged.
            val pattern = Pattern.compile("^(https?://)?([^./]+)(\\.?.*)$")

            return pattern.toRegex()
                .find(url)
                ?.let { matchResult ->
                    val scheme   = matchResult.groupValues[1]
                    val rest     = matchResult.groupValues[3]
                    "$scheme$newFirstPart$rest"
                } ?: url                                            // return original if no match
        }

        fun buildPayload(batch: List<RawEvent>): JsonArray? {
            // An event that fails to decode becomes null inside runCatching, so onSuccess adds a
            // JSON null entry for it rather than dropping it. An exception from encoding escapes
            // runCatching and makes the whole payload null.
            return try {
                val encodedLogs = ArrayList<JsonElement>()
                batch.forEach { event ->
                    runCatching {
                        try {
                            ArmJson.json.decodeFromString(ArmJson.auditData, event.json)
                        } catch (e: Exception) {
                            null
                        }
                    }.onSuccess { state ->
                        encodedLogs.add(Json.encodeToJsonElement(ArmJson.auditData.nullable, state))
                    }
                }

                JsonArray(encodedLogs)

            } catch (e: Exception) {
                null
            }

        }
    }
}
