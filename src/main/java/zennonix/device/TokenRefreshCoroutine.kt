package zennonix.device

import app.zennonix.init.AppState
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal fun unknownFailureResult(): UpdateResult =
    UpdateResult(null).apply {
        success = false
        setStatus(FailureReason.UNKNOWN_FAILURE)
    }

class TokenRefreshCoroutine(
    private val repository: DeviceInfoRepository,
    private val forceRefresh: Boolean,
    private val attempts: Int,
) {
    /**
     * Both ids present means the device is already registered, so only pending syncs are pushed;
     * otherwise a full registration runs further down.
     */
    suspend fun invoke(scope: CoroutineScope): UpdateResult {
        val deviceInfo = AppState.withDatabase(repository.database) { db -> app.dialogs.E().findById(attempts) }
            ?: return unknownFailureResult()

        if (deviceInfo.deviceId.isNotEmpty() && deviceInfo.anonDeviceId.isNotEmpty()) {
            if (deviceInfo.isSyncPending) {
                val token = repository.tokenStore.getToken(deviceInfo.deviceId, forceRefresh)
                    ?: return unknownFailureResult()
                val updateResult = repository.sendDeviceInfo(deviceInfo, token, isUpdate = true)
                // The pending flag stays set on failure, so the next call retries this update.
                if (!updateResult.success) {
                    return updateResult
                }
                deviceInfo.isSyncPending = false
                AppState.withDatabase(repository.database) { db -> app.dialogs.E().update(deviceInfo) }
            }

            // With nothing anonymous left to sync, report success without any network call.
            if (!deviceInfo.isAnonSyncPending) {
                return UpdateResult(null).apply {
                    success = true
                    setStatus(FailureReason.SUCCESS)
                }
            }

            val anonJwt = repository.tokenStore.getToken(deviceInfo.anonDeviceId, forceRefresh)
                ?: return unknownFailureResult()
            val anonResult = withContext(Dispatchers.IO) {
                DeviceRegistrationCoroutine(repository, deviceInfo, anonJwt)()
            }
            // Like the update above, the flag is cleared only on success so a failure is retried.
            if (anonResult.success) {
                deviceInfo.isAnonSyncPending = false
                AppState.withDatabase(repository.database) { db -> app.dialogs.E().update(deviceInfo) }
            }
            return anonResult
        }

        // Only the full registration path checks connectivity first.
        if (!AppState.isNetworkAvailable(repository.context)) {
            return unknownFailureResult()
        }

        val previousDeviceId = deviceInfo.deviceId
        val token = repository.tokenStore.getToken(previousDeviceId, forceRefresh)
            ?: return unknownFailureResult()
        // Taken before the request, so saved tokens carry the time they were asked for.
        val requestTime = System.currentTimeMillis()
        // An empty id sends a plain registration; otherwise the request is flagged as a
        // re-registration.
        val registrationResult = if (deviceInfo.deviceId == "") {
            repository.sendDeviceInfo(deviceInfo, token)
        } else {
            repository.sendDeviceInfo(deviceInfo, token, isReRegistration = true)
        }
        if (!registrationResult.success) {
            return registrationResult
        }

        val response: JSONObject = registrationResult.response
        // optString and optLong give "" and 0 for missing keys, which the checks below rely on.
        val tokenWithDevicePrivilege = response.optString("token")
        val anonToken = response.optString("anon_token")
        val serverTime = response.optLong("time")
        val deviceidAfterUpdate = response.optString("deviceid")

        if (tokenWithDevicePrivilege.isNotEmpty()) {
            repository.tokenStore.saveToken(deviceInfo.deviceId, tokenWithDevicePrivilege, requestTime)
        } else if (deviceidAfterUpdate.isNotEmpty() && previousDeviceId.isNotEmpty()) {
            // Reuse the token stored under the previous device id for the current one.
            val previousRecord = repository.tokenStore.findRecord(previousDeviceId)
            if (previousRecord != null) {
                repository.tokenStore.saveToken(deviceInfo.deviceId, previousRecord.token, requestTime)
            }
        }

        // The anonymous token is kept only when the response also carries a server time.
        if (anonToken.isNotEmpty() && serverTime != 0L) {
            repository.tokenStore.saveAnonymousToken(
                deviceInfo.deviceId,
                deviceInfo.anonDeviceId,
                anonToken,
                requestTime,
                serverTime,
            )
        }

        // A completed registration covers both syncs, so both flags are cleared together.
        deviceInfo.isSyncPending = false
        deviceInfo.isAnonSyncPending = false
        AppState.withDatabase(repository.database) { db -> app.dialogs.E().update(deviceInfo) }
        return registrationResult
    }
}
