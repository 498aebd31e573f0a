/*
 * Holds the app's update state and turns each fetch result into stored preferences and observable
 * values. fetchUpdates either runs an UpdateFetcher on the IO dispatcher or, when offline, feeds a
 * synthetic failure into applyResponse. applyResponse merges the in-app rating, in-app update,
 * remote config and cross-promotion sections into the cached "updatesInfo" JSON. It publishes each
 * section through eventChannel or a LiveData, and it also saves server flags and the
 * screen-recording config. ConfigSectionLoader uses the same lock mutex, and initialized limits
 * the failure fallback to the first result.
 */
package app.updates

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import zennonix.device.DeviceInfoRepository
import app.zennonix.init.AppState
import app.zennonix.init.UpdateType
import app.zennonix.network.UpdateRepository
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import app.cache.sync.UserInfo
import app.cache.sync.UserRepository
import app.di2.ServiceLocator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject
import screenrecording.InitScreenRecording
import screenrecording.RecordingState
import screenrecording.ZAQData

internal class ModuleUpdates(
    val context: Context,
    val preferences: SharedPreferences,
    val deviceManager: DeviceInfoRepository,
    val authProtocol: UpdateRepository,
    val userManager: UserRepository,
    val screenRecordingBus: RecordingState
) {
    var lastUpdate: Long = 0
    val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    val lock = Mutex()
    val initialized = AtomicBoolean(false)
    /**
     * replay = 1 lets a collector that subscribes later still receive the latest in-app rating
     * section, or null.
     */
    val eventChannel = MutableSharedFlow<JSONObject?>(replay = 1)
    /**
     * postValue lets these be set from any thread, and several posts made before the main thread
     * runs deliver only the last one.
     */
    val updatesLiveData = MutableLiveData<JSONObject?>()
    val remoteConfigLiveData = MutableLiveData<JSONObject?>()
    val crossPromoLiveData = MutableLiveData<JSONObject?>()

    /**
     * Gives the user manager a back-reference to this instance.
     */
    init {
        userManager.moduleUpdates = this
    }

    /**
     * Replaces the section stored under the type's key in the given cached JSON.
     */
    fun putSection(json: JSONObject, key: UpdateType, data: JSONObject) {
        json.remove(key.key)
        json.put(key.key, data)
    }

    /**
     * With network, the fetch runs on the IO dispatcher and returns. Without network, only the
     * first call synthesizes a failed result so that observers get their fallback values, and
     * later offline calls do nothing.
     */
    suspend fun fetchUpdates(force: Boolean) {
        if (AppState.isNetworkAvailable(context)) {
            withContext(workerDispatcher) {
                UpdateFetcher(this@ModuleUpdates, force).run { fetch() }
            }
            return
        }
        if (initialized.get()) return
        val response = UpdateResult(null)
        response.success = false
        response.failureReason = FailureReason.UNKNOWN_FAILURE
        // The failure path never reads the empty bundle list, the empty language or the zero time.
        applyResponse(response, emptyList<Any>(), "", 0L, userManager.getCurrentUser())
    }

    fun saveUpdatesFlagTime(epoch: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", epoch).apply()
    }

    /**
     * On success, this stores bookkeeping and server flags, then publishes each of the four
     * sections from the new data, else from the cached copy, else as null. On failure, it acts
     * only before the first completion. Either way initialized becomes true.
     */
    fun applyResponse(
        response: UpdateResult,
        bundleIds: List<*>,
        language: String,
        now: Long,
        user: UserInfo?
    ) {
        if (response.success) {
            var currentUpdatesInfo: JSONObject? = null

            val previousUpdatesInfoString = preferences.getString("updatesInfo", null)
            if (previousUpdatesInfoString != null) {
                currentUpdatesInfo = JSONObject(previousUpdatesInfoString)
            }

            val dataJson = response.data

            // With no cache yet, the whole response becomes the cache, and currentUpdatesInfo
            // stays null, so the per-section merges below are skipped.
            if (currentUpdatesInfo == null) {
                preferences.edit().putString("updatesInfo", dataJson.toString()).apply()
            }
            saveUpdatesFlagTime(now)
            preferences.edit()
                .putString("updatesFetchedFor", bundleIds.joinToString(","))
                .putString("updatesLang", language)
                .putString("updatesFetchedVersion", AppState.getAppVersion(context))
                .apply()

            // Timezone and tracking flags go to the ServiceLocator preferences, not to this
            // class's own preferences.
            if (dataJson.has("timezone")) {
                val timezoneValue = dataJson.getString("timezone")
                if (timezoneValue != null) {
                    ServiceLocator.getPreferences().edit().putString("timezone_pref", timezoneValue).apply()
                }
            }

            if (dataJson.has("versionarchivestatus")) {
                val currentArchiveStatus = dataJson.getBoolean("versionarchivestatus")
                ServiceLocator.getPreferences().edit().putBoolean("is_version_archived", currentArchiveStatus).apply()
            }

            if (dataJson.has("errortracking")) {
                val errorTrackingValue = dataJson.getBoolean("errortracking")
                ServiceLocator.getPreferences().edit().putBoolean("error_tracking_status", errorTrackingValue).apply()
            }

            if (dataJson.has("customergrouptracking")) {
                val enabled = dataJson.getBoolean("customergrouptracking")
                // This is launched in a new scope on IO, so applyResponse returns without waiting,
                // and the job has no parent tied to this object.
                CoroutineScope(Dispatchers.IO).launch {
                    CustomerGroupSync(this@ModuleUpdates, enabled, user).run()
                }
            }

            if (dataJson.has("engagementtracking")) {
                val engagementTrackingValue = dataJson.getBoolean("engagementtracking")
                ServiceLocator.getPreferences().edit().putBoolean("engagement_tracking_status", engagementTrackingValue).apply()
            }

            if (dataJson.has("quartzenabled") && dataJson.getBoolean(
                    "quartzenabled"
                )
            ) {
                // If any of the three quartz strings is missing, getString throws and runCatching
                // swallows it. Then nothing is saved or emitted, and any earlier zaqData entry is
                // left as it was.
                runCatching {
                    val workspaceName = dataJson.getString("quartzworkspace")
                    val deptName = dataJson.getString("quartzdepartment")
                    val transformUrl = dataJson.getString("quartzdomain")

                    val zaqData = ZAQData(workspaceName, deptName, transformUrl)

                    val editor = preferences.edit()
                    val gson = JSONObject().apply {
                        put("workspaceName", workspaceName)
                        put("deptName", deptName)
                        put("transformUrl", transformUrl)
                    }
                    val zaqJson = gson.toString()

                    editor.putString("zaqData", zaqJson)
                    editor.apply()

                    // tryEmit does not suspend, so whether the event is delivered depends on that
                    // flow's buffer.
                    screenRecordingBus.flow.tryEmit(InitScreenRecording(zaqData))
                }
            } else {
                // When quartz is absent or false, the saved recording config is cleared, so a
                // later first-run failure replays nothing.
                val editor = preferences.edit()
                editor.remove("zaqData")
                editor.apply()
            }

            // Only the sections in this response overwrite the cache. For example, a response with
            // just remote config keeps the cached in-app update and publishes it.
            if (dataJson.has(UpdateType.IN_APP_RATING.key)) {
                val inAppRatingData = dataJson.getJSONObject(UpdateType.IN_APP_RATING.key)

                eventChannel.tryEmit(inAppRatingData)

                currentUpdatesInfo?.let {
                    putSection(it, UpdateType.IN_APP_RATING, inAppRatingData)
                }
            } else if (currentUpdatesInfo != null && currentUpdatesInfo.has(UpdateType.IN_APP_RATING.key)) {
                val oldData = currentUpdatesInfo.getJSONObject(UpdateType.IN_APP_RATING.key)
                eventChannel.tryEmit(oldData)
            } else {
                eventChannel.tryEmit(null)
            }

            if (dataJson.has(UpdateType.IN_APP_UPDATE.key)) {
                val newUpdatesJson = dataJson.getJSONObject(UpdateType.IN_APP_UPDATE.key)
                updatesLiveData.postValue(newUpdatesJson)

                currentUpdatesInfo?.let {
                    putSection(it, UpdateType.IN_APP_UPDATE, newUpdatesJson)
                }
            } else if (currentUpdatesInfo != null && currentUpdatesInfo.has(UpdateType.IN_APP_UPDATE.key)) {
                updatesLiveData.postValue(currentUpdatesInfo.getJSONObject(UpdateType.IN_APP_UPDATE.key))
            } else {
                updatesLiveData.postValue(null)
            }

            if (dataJson.has(UpdateType.REMOTE_CONFIG.key)) {
                val newRcJson = dataJson.getJSONObject(UpdateType.REMOTE_CONFIG.key)
                remoteConfigLiveData.postValue(newRcJson)

                currentUpdatesInfo?.let {
                    putSection(it, UpdateType.REMOTE_CONFIG, newRcJson)
                }
            } else if (currentUpdatesInfo != null && currentUpdatesInfo.has(UpdateType.REMOTE_CONFIG.key)) {
                remoteConfigLiveData.postValue(currentUpdatesInfo.getJSONObject(UpdateType.REMOTE_CONFIG.key))
            } else {
                remoteConfigLiveData.postValue(null)
            }

            if (dataJson.has(UpdateType.CROSS_PROMOTION.key)) {
                val newCpJson = dataJson.getJSONObject(UpdateType.CROSS_PROMOTION.key)
                crossPromoLiveData.postValue(newCpJson)

                currentUpdatesInfo?.let {
                    putSection(it, UpdateType.CROSS_PROMOTION, newCpJson)
                }
            } else if (currentUpdatesInfo != null && currentUpdatesInfo.has("crosspromo")) {
                crossPromoLiveData.postValue(currentUpdatesInfo.getJSONObject("crosspromo"))
            } else {
                crossPromoLiveData.postValue(null)
            }

            // Persists the merged cache after all four sections are applied.
            if (currentUpdatesInfo != null) {
                preferences.edit().putString("updatesInfo", currentUpdatesInfo.toString()).apply()
            }

        } else if (!initialized.get()) {
            // Only before the first completion does every observer receive null in place of its
            // section.
            eventChannel.tryEmit(null)
            updatesLiveData.postValue(null)
            remoteConfigLiveData.postValue(null)
            crossPromoLiveData.postValue(null)

            // Replays the recording config saved by an earlier successful response, and any
            // exception is swallowed.
            runCatching {
                val savedZaq = preferences.getString("zaqData", null)
                if (savedZaq != null) {
                    ZAQData.parse(savedZaq)?.let {
                        screenRecordingBus.flow.tryEmit(InitScreenRecording(it))
                    }
                }
            }
        }

        // This is set on success and on failure alike, so the offline and failure fallbacks run at
        // most once per instance.
        initialized.set(true)
    }
}
