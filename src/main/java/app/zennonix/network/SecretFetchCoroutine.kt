/*
 * Runs a caller-supplied network block only after gathering what it needs: the stored device
 * config for secretId, then user info for any mode other than -1, then a token. A missing or
 * invalid piece short-circuits into a failed UpdateResult with UNKNOWN_FAILURE, and block is not
 * called. The loads run on each manager's own dispatcher, and block's result is returned
 * unchanged.
 */
package app.zennonix.network

import zennonix.device.AppConfig
import zennonix.device.loadInfo
import app.cache.sync.UserInfo
import kotlinx.coroutines.withContext

internal class SecretFetchCoroutine(
    private val repository: UpdateRepository,
    private val secretId: Int,
    private val mode: Int,
    private val block: suspend (ApiCall, String, AppConfig, UserInfo?) -> Any?
) {

    suspend fun run(): Any? {
        val deviceInfoManager = repository.deviceManager
        val deviceInfo = withContext(deviceInfoManager.dispatcher) {
            deviceInfoManager.loadInfo(secretId)
        } ?: run {
            // This return leaves run() itself, not just the lambda, so a missing config ends the
            // fetch.
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        val currentInfo = deviceInfo

        // A -1 id or an empty deviceId marks the config incomplete, and here that fails at once
        // with no fallback.
        if (currentInfo.modelId == -1L || currentInfo.osVersionId == -1L ||
            currentInfo.deviceId.length <= 0 || currentInfo.timeZoneId == -1L ||
            currentInfo.deviceTypeId == -1L
        ) {
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        val userInfo = if (mode != -1) {
            val userManager = repository.userManager
            withContext(userManager.dispatcher) {
                userManager.getUserInfo(mode)
            }
        } else null

        // A stored user needs a non-empty user id and, when an org id is set, a non-blank org
        if (userInfo != null) {
            val zennonixUserId = userInfo.zennonixUserId
            val orgId = userInfo.orgId
            // An orgId of "7" with a blank zennonixOrgId fails, while a null orgId skips the org
            // check.
            if ((zennonixUserId != null && zennonixUserId.isEmpty()) ||
                (orgId != null && !orgId.isBlank() && userInfo.zennonixOrgId.isBlank())
            ) {
                return UpdateResult(null).apply {
                    success = false
                    setStatus(FailureReason.UNKNOWN_FAILURE)
                }
            }
        }

        // With mode -1 there is no user, so the token is keyed by the anonymous id.
        val deviceKey = if (mode != -1) currentInfo.deviceId else currentInfo.anonymousId
        val token = repository.jwtManager.getToken(deviceKey) ?: return UpdateResult(null).apply {
            success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }

        // userInfo is null here whenever mode is -1.
        return block(repository.network, token, currentInfo, userInfo)
    }
}
