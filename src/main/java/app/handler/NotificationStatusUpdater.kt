/*
 * Sends the notification id to the server under the pendingFlushes lock, so updates cannot
 * interleave. The type is ANON for tracking states 4 to 6 and WITH_ID otherwise. The saved entry
 * is written dirty before the request and rewritten clean only on success, so a failed or skipped
 * send repeats on the next call.
 */
package app.handler

import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal suspend fun NotificationRegistrar.updateNotificationStatus(nfId: String) {
    pendingFlushes.withLock {
        val savedStatus = readNotificationState()
        val newNotificationType = when (trackingState.status()) {
            4, 5, 6 -> NotificationIdType.ANON
            else -> NotificationIdType.WITH_ID
        }
        // A send happens when no state is saved, the saved state is dirty, or its id or type
        // differs; a clean entry with the same id and type is left alone.
        if (savedStatus?.isDirty == true || savedStatus?.nfId != nfId || savedStatus?.type != newNotificationType) {
            preferences.edit().putString("nf_status", JSONObject().apply {
                put("type", newNotificationType.name)
                put("isDirty", true)
                put("nfId", nfId)
            }.toString()).apply()
        } else {
            return@withLock
        }
        val appConfig = deviceManager.appConfig() ?: return
        if (!AppState.isAuthorized(context)) {
            return
        }
        network.executeRequest(appConfig.appId, -1) { _, token, config ->
            AuthorizedRequestBuilder(config, token).apply {
                if (newNotificationType == NotificationIdType.WITH_ID) {
                    addParam(URLParams.ZENNONIX_USER_ID, nfId)
                } else {
                    addParam("anonnfid", nfId)
                }
                addParam(PARAM_APP_VERSION_ID, config.appVersionId)
                // The timestamp is in whole seconds.
                addParam(PARAM_TIMESTAMP, (System.currentTimeMillis() / 1000).toString())
                addParam(PARAM_FRAMEWORK_ID, config.frameworkId)
                setHeader(HEADER_MAPID, config.mapId)
                setHeader(HEADER_APID, config.apId)
            }
        }.apply {
            if (success) {
                preferences.edit().putString("nf_status", JSONObject().apply {
                    put("type", newNotificationType.name)
                    put("isDirty", false)
                    put("nfId", nfId)
                }.toString()).apply()
            }
        }
    }
}
