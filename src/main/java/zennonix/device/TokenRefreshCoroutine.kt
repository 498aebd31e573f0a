/*
 * Syncs one stored device record with the server and returns the network result. A record that
 * already has both a device id and an anonymous id only pushes pending changes: device changes go
 * out as an update and anonymous changes through DeviceRegistrationCoroutine. Each dirty flag is
 * cleared and persisted only after its send succeeds. Otherwise the device is registered or
 * re-registered, server tokens are saved in the JWT manager, and both flags are cleared.
 */
package zennonix.device

import app.zennonix.findRecord
import app.zennonix.getToken
import app.zennonix.init.AppState
import app.zennonix.saveAnonymousToken
import app.zennonix.saveToken
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared failure result (success false, UNKNOWN_FAILURE), also returned by SessionRetryCoroutine
 * when no current device exists.
 */
internal fun unknownFailureResult(): UpdateResult =
    UpdateResult(null).apply {
        success = false
        setStatus(FailureReason.UNKNOWN_FAILURE)
    }

/**
 * attempts is used as the row id of the device record to load.
 */
class TokenRefreshCoroutine(
    private val repository: DeviceInfoRepository,
    private val forceRefresh: Boolean,
    private val attempts: Int,
) {
    suspend fun invoke(scope: CoroutineScope): UpdateResult {
        // A missing row ends with unknown failure before any token or network call.
        val deviceInfo = AppState.withDatabase(repository.database) { db -> db.getDeviceDao().getDeviceInfoWithRowId(attempts) }
            ?: return unknownFailureResult()

        if (deviceInfo.deviceId.isNotEmpty() && deviceInfo.anonymousId.isNotEmpty()) {
            if (deviceInfo.isDirty) {
                val token = repository.jwtManager.getToken(deviceInfo.deviceId, forceRefresh)
                    ?: return unknownFailureResult()
                // A failed update returns at once, leaving isDirty set and skipping the anonymous
                // step.
                val updateResult = repository.sendDeviceInfo(deviceInfo, token, isUpdate = true)
                if (!updateResult.success) {
                    return updateResult
                }
                // Persisted before the anonymous step, so a later anonymous failure does not
                // resend the device update.
                deviceInfo.isDirty = false
                AppState.withDatabase(repository.database) { db -> db.getDeviceDao().update(deviceInfo) }
            }

            // With nothing anonymous pending, a fresh success result is returned even if the
            // device update above ran.
            if (!deviceInfo.isAnonDirty) {
                return UpdateResult(null).apply {
                    success = true
                    setStatus(FailureReason.SUCCESS)
                }
            }

            val anonJwt = repository.jwtManager.getToken(deviceInfo.anonymousId, forceRefresh)
                ?: return unknownFailureResult()
            // The record itself serves as the session config for the registration request, which
            // runs on the IO dispatcher.
            val anonResult = withContext(Dispatchers.IO) {
                DeviceRegistrationCoroutine(repository, deviceInfo, anonJwt)()
            }
            // On failure isAnonDirty stays set, so the next run sends it again.
            if (anonResult.success) {
                deviceInfo.isAnonDirty = false
                AppState.withDatabase(repository.database) { db -> db.getDeviceDao().update(deviceInfo) }
            }
            return anonResult
        }

        // Only the registration path checks connectivity, and it does so before asking for a
        // token.
        if (!AppState.isNetworkAvailable(repository.context)) {
            return unknownFailureResult()
        }

        val previousDeviceId = deviceInfo.deviceId
        val token = repository.jwtManager.getToken(previousDeviceId, forceRefresh)
            ?: return unknownFailureResult()
        // Taken before the request, so saved tokens carry the send time rather than the response
        // time.
        val requestTime = System.currentTimeMillis()
        // An empty device id means a first registration; otherwise the device is re-registered.
        val registrationResult = if (deviceInfo.deviceId == "") {
            repository.sendDeviceInfo(deviceInfo, token)
        } else {
            repository.sendDeviceInfo(deviceInfo, token, isReRegistration = true)
        }
        if (!registrationResult.success) {
            return registrationResult
        }

        // optString and optLong yield an empty string or 0 for missing keys, so absent fields
        // simply fail the checks below.
        val response: JSONObject = registrationResult.data
        val tokenWithDevicePrivilege = response.optString("token")
        val anonToken = response.optString("anon_token")
        val serverTime = response.optLong("time")
        val deviceidAfterUpdate = response.optString("deviceid")

        if (tokenWithDevicePrivilege.isNotEmpty()) {
            // previousDeviceId holds the id read before the request, while the save uses
            // deviceInfo.deviceId as it stands after it.
            repository.jwtManager.saveToken(deviceInfo.deviceId, tokenWithDevicePrivilege, requestTime)
        } else if (deviceidAfterUpdate.isNotEmpty() && previousDeviceId.isNotEmpty()) {
            // Reuse the token stored under the previous device id for the current one.
            val previousRecord = repository.jwtManager.findRecord(previousDeviceId)
            // With no record under the old id, no device token is saved.
            if (previousRecord != null) {
                repository.jwtManager.saveToken(deviceInfo.deviceId, previousRecord.authToken, requestTime)
            }
        }

        // The anonymous token is stored only when the server also returned a nonzero time.
        if (anonToken.isNotEmpty() && serverTime != 0L) {
            repository.jwtManager.saveAnonymousToken(
                deviceInfo.deviceId,
                deviceInfo.anonymousId,
                anonToken,
                requestTime,
                serverTime,
            )
        }

        // Both flags are cleared after a successful registration even if no token was saved.
        deviceInfo.isDirty = false
        deviceInfo.isAnonDirty = false
        AppState.withDatabase(repository.database) { db -> db.getDeviceDao().update(deviceInfo) }
        return registrationResult
    }
}
