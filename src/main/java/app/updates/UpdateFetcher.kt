/*
 * Fetches module updates from a remote API, guarded by a shared lock so only one fetch runs at a
 * time. The fetch is skipped if the last successful one was under 15 seconds ago, then builds the
 * list of module ids. The flag time is reset to 0 on a forced refresh, a new module id, an app
 * version change or a language change. A JSON body is sent through the auth protocol, and every
 * outcome is passed to deps.applyResponse.
 */
package app.updates

import app.zennonix.network.FailureReason
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import android.os.Build
import helpers.CacheHelper
import app.zennonix.init.AppState
import zennonix.device.getCurrentDevice
import app.zennonix.init.UpdateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal class UpdateFetcher(private val deps: ModuleUpdates, private val forceRefresh: Boolean) {

    /**
     * Fetches updates for the supported modules.
     */
    suspend fun CoroutineScope.fetch() {
        // The lock is held for the whole fetch, including the network call, so overlapping calls
        // wait instead of sending duplicate requests.
        deps.lock.withLock {

            // Skip when the last successful fetch was less than 15 seconds ago.
            val lastFetch = deps.lastUpdate
            val context = deps.context
            val sharedPreferences = deps.preferences

            // A lastUpdate of 0 means no success yet, so the throttle is not applied. For example,
            // 9000 ms after a success the fetch returns at once.
            if (lastFetch != 0L && System.currentTimeMillis() - deps.lastUpdate < 15000) {
                return@withLock
            }

            val moduleIds = ArrayList<Int>()
            if (forceRefresh) {
                deps.saveUpdatesFlagTime(0)
            }

            // Module 4 is always requested; the other ids are added only when CacheHelper returns
            // a non-null value.
            moduleIds.add(4)

            CacheHelper.getModuleId(UpdateType.IN_APP_RATING)?.let { moduleIds.add(it) }

            CacheHelper.getModuleId(UpdateType.REMOTE_CONFIG)?.let { moduleIds.add(it) }

            CacheHelper.getModuleId(UpdateType.IN_APP_UPDATE)?.let { moduleIds.add(it) }

            CacheHelper.getModuleId(UpdateType.CROSS_PROMOTION)?.let { moduleIds.add(it) }

            val previousModuleIds = sharedPreferences.getString("updatesFetchedFor", "") ?: ""
            for (moduleId in moduleIds) {
                // Here we check if we need new updates from api
                if (!previousModuleIds.contains(moduleId.toString())) {
                    deps.saveUpdatesFlagTime(0)
                }
            }

            // Check if app version is changed
            val fetchedVersion = sharedPreferences.getString("updatesFetchedVersion", "")
            if (fetchedVersion != AppState.getAppVersion(context)) {
                deps.saveUpdatesFlagTime(0)
            }

            // Check if language is changed
            val languageCode = AppState.getLanguageCode(context)
            val fetchedLanguageCode = sharedPreferences.getString("updatesLang", "") ?: ""
            if (fetchedLanguageCode != languageCode) {
                deps.saveUpdatesFlagTime(0)
            }

            val previousUpdate = deps.userManager.getCurrentUser()

            val appConfig = deps.deviceManager.getCurrentDevice()

            // With no device, a failure result is delivered only before initialization, so callers
            // still get a response. Later calls return silently.
            if (appConfig == null) {

                if (!deps.initialized.get()) {
                    val update = UpdateResult(null)
                    update.success = false
                    update.setFailureReason(FailureReason.UNKNOWN_FAILURE)

                    deps.applyResponse(update, emptyList<Any>(), "", 0, previousUpdate)
                }
                return@withLock
            }

            val startTime = System.currentTimeMillis()

            val updateResult = deps.authProtocol.executeRequest(
                appConfig.rowId, -1,
                { apiCall, token, appConfig, _ ->
                    val updateForApplication = JSONObject().apply {
                        put("appversionid", appConfig.zennonixAppVersionId)
                        put("osversionid", appConfig.osVersionId)
                        put("flagtime", deps.preferences.getLong("getUpdatesFlagTime", 0))
                        put("apilevel", Build.VERSION.SDK_INT)
                        put("languagecode", languageCode)
                        put("moduleids", moduleIds)
                    }

                    val authorization = "Bearer $token"

                    val request = RequestFactory.buildUpdatesRequest(authorization, appConfig.zennonixMapId, appConfig.zennonixApid, AppState.encodeBody(deps.context, updateForApplication.toString()), previousUpdate?.customerGroupId)

                    apiCall.call(request)
                }
            )

            // Only success sets lastUpdate, so a failed fetch is not throttled and can be retried
            // at once.
            if (updateResult.success) {
                deps.lastUpdate = System.currentTimeMillis()
            }

            // startTime is taken before the request and passed along with the module ids and
            // language code used for this fetch.
            deps.applyResponse(updateResult, moduleIds, languageCode, startTime, previousUpdate)
        }
    }
}
