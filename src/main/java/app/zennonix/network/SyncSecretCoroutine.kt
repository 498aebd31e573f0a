/*
 * Syncs the device session and user before running a caller-supplied network block, with the same
 * device-config, token and UNKNOWN_FAILURE short-circuits as the plain fetch. A failed session
 * refresh or user sync is returned as it stands. An incomplete stored config is replaced by the
 * current one rather than failing. A block failure of INVALID_DATA or INVALID_ATTEMPT is reported
 * to statsManager, and SESSION_TOKEN_EXPIRED triggers a single retry with a forced new token.
 */
package app.zennonix.network

import zennonix.device.AppConfig
import zennonix.device.currentConfig
import zennonix.device.loadInfo
import zennonix.device.refreshSession
import app.cache.sync.UserInfo
import kotlinx.coroutines.withContext

internal class SyncSecretCoroutine(
    private val repository: UpdateRepository,
    private val secretId: Int,
    private val mode: Int,
    private val block: suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult
) {

    suspend fun run(): UpdateResult {
        val deviceInfoManager = repository.deviceManager
        // Step 1: Get device info
        var info: AppConfig = withContext(deviceInfoManager.dispatcher) {
            deviceInfoManager.loadInfo(secretId)
        } ?: run {
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        // Step 2: Refresh the device session
        val sessionResult = withContext(deviceInfoManager.dispatcher) {
            deviceInfoManager.refreshSession()
        }
        if (!sessionResult.success) {
            return sessionResult
        }

        // Step 3: Sync the user and read it from the DB
        val userInfo: UserInfo? = if (this.mode != -1) {
            val userManager = repository.userManager
            // The sync runs before the read, so getUserInfo sees the freshly synced user.
            val syncResult = userManager.syncUser(this.mode, false)
            if (!syncResult.success) {
                return syncResult
            }
            withContext(userManager.dispatcher) {
                userManager.getUserInfo(mode)
            }
        } else null

        // Step 4: Fall back to the current device info when the stored one is incomplete
        val currentInfo = deviceInfoManager.currentConfig()
            ?: throw IllegalStateException("Zennonix current device info is null.")
        // currentConfig is read, and must be non-null, before this check, so a null current config
        // throws even when the stored config is complete.
        if (info.modelId == -1L || info.osVersionId == -1L || info.deviceId.length <= 0 ||
            info.timeZoneId == -1L || info.deviceTypeId == -1L
        ) {
            info = currentInfo
        }
        // Even a complete config fails the call when it yields no meta JSON.
        if (info.asMetaJson() == null) {
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        // Step 5: Get a token and perform the call
        val tokenManager = repository.jwtManager
        // Uses the same keying as the plain fetch: the device id with a user, the anonymous id for
        // mode -1.
        val deviceKey = if (mode != -1) info.deviceId else info.anonymousId
        val token = tokenManager.getToken(deviceKey) ?: return UpdateResult(null).apply {
            success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
        val result = block(repository.network, token, info, userInfo)
        if (!result.success) {
            val reason = result.status
            // Only these two reasons are reported, and reporting happens before the expiry check,
            // so an expired-session failure is not counted.
            if (reason == FailureReason.INVALID_DATA || reason == FailureReason.INVALID_ATTEMPT) {
                repository.statsManager.handleInvalidRequest()
            }
        }
        // Success, or any failure other than an expired session token, ends here without a retry.
        if (result.success || result.status != FailureReason.SESSION_TOKEN_EXPIRED) {
            return result
        }

        // Retry once with a refreshed token when the session token expired
        val refreshedToken = tokenManager.getToken(deviceKey, true) ?: return UpdateResult(null).apply {
            success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
        // The retry's result is returned as it stands, with no further retry and no
        // invalid-request reporting.
        return block(repository.network, refreshedToken, info, userInfo)
    }
}
