/*
 * Builds the JSON body for a token refresh request from the app version, the advertising id and
 * either an encrypted session token or an encrypted device UUID. When a stored JWT yields a
 * session token, the body gets device and user ids straight from the config and is returned at
 * once. Otherwise the UUID of the last synced device is used, and each mapped user id is kept only
 * if its stored user record passes a check.
 */
package app.zennonix

import android.util.Base64
import app.cache.sync.UserInfo
import app.cache.sync.UserInfoDeleteJob
import zennonix.device.AppConfig
import app.zennonix.init.AppState
import app.di2.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal class PayloadBuilder(
    private val store: ZennonixRepository,
    private val config: ZennonixJwtInfo
) {
    /**
     * Returns null when either database lookup comes back null or when any step throws.
     */
    suspend operator fun invoke(scope: CoroutineScope): JSONObject? {
        return try {
            val appContext = store.context
            val db = store.zennonixDb
            val payload = JSONObject()
            payload.put("appversionid", AppState.appVersionId(appContext))
            payload.put("aaid", AppState.deviceInfo().aaid())
            // With no stored token the device is identified by its UUID. The AppConfig result is
            // used only to stop early when it is null.
            if (config.authToken == "") {
                val appConfig = AppState.runInTransaction(db, TokenDeviceQuery(config))
                    as AppConfig? ?: return null

                val deviceUUID = AppState.runInTransaction(db) { zennonixDb ->
                    zennonixDb.getDeviceDao().getUuidForLastSyncedDevice()
                } as String? ?: return null

                payload.put("uuid", AppState.encrypt(appContext, deviceUUID))
            } else {
                // The second part of the JWT holds the encrypted session token
                val tokenParts = config.authToken.split(".")
                // This reads the second dot-separated segment as URL-safe Base64. A token with
                // fewer than two segments throws here, and the catch turns that into null.
                val tokenPayload = String(Base64.decode(tokenParts[1], Base64.URL_SAFE), Charsets.UTF_8)
                val sessionId = JSONObject(tokenPayload).getString("sessionToken")
                val sessionToken = AppState.decrypt(appContext, sessionId)

                // If decryption yields null, the same UUID path as the empty-token case runs, and
                // the body is then finished by the shared block further down.
                if (sessionToken == null) {
                    val appConfig = AppState.runInTransaction(db, TokenDeviceQuery(config))
                        as AppConfig? ?: return null

                    val deviceUUID = AppState.runInTransaction(db) { zennonixDb ->
                        zennonixDb.getDeviceDao().getUuidForLastSyncedDevice()
                    } as String? ?: return null

                    payload.put("uuid", AppState.encrypt(appContext, deviceUUID))
                } else {
                    payload.put("sessionToken", AppState.encrypt(appContext, sessionToken))
                    // For anonymous sessions, deviceid carries the refresh mapping, while the
                    // anonymous device id and its time go in separate fields.
                    if (config.isAnonymous) {
                        payload.put("deviceid", config.mappedIdForRefresh)
                        payload.put("anondeviceid", config.mappedDeviceId)
                        payload.put("time", config.anonymousIdTime)
                    } else {
                        payload.put("deviceid", config.mappedDeviceId)
                        // In this branch, user ids are copied without the per-user lookup done on
                        // the UUID path.
                        if (config.mappedUserIds.isNotEmpty()) {
                            val userIdArray = JSONArray()
                            val cachedUserIds = config.mappedUserIds
                            for (key in cachedUserIds) {
                                userIdArray.put(key)
                            }
                            payload.put("userids", userIdArray)
                        }
                    }
                    // Returning early here skips the shared block below, which only the UUID paths
                    // reach.
                    return payload
                }
            }
            if (config.isAnonymous) {
                payload.put("deviceid", config.mappedIdForRefresh)
                payload.put("anondeviceid", config.mappedDeviceId)
                payload.put("time", config.anonymousIdTime)
            } else {
                payload.put("deviceid", config.mappedDeviceId)
                if (config.mappedUserIds.isNotEmpty()) {
                    val validatedIds = JSONArray()
                    for (mappedId in config.mappedUserIds) {
                        // Each id is looked up in the lifecycle database from ServiceLocator, not
                        // in store.zennonixDb. It is kept only if a record exists and fromOldSdk
                        // is false.
                        val userInfo = AppState.runInTransaction(
                            ServiceLocator.getLifecycle().database,
                            UserInfoDeleteJob(mappedId)
                        ) as UserInfo?
                        if (userInfo != null && !userInfo.fromOldSdk) {
                            validatedIds.put(mappedId)
                        }
                    }
                    // If no id survives the filter, userids is left out entirely instead of being
                    // sent as an empty array.
                    if (validatedIds.length() > 0) {
                        payload.put("userids", validatedIds)
                    }
                }
            }
            payload
        } catch (ignored: Throwable) {
            null
        }
    }
}
