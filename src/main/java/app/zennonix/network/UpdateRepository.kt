package app.zennonix.network

import app.cache.sync.UserInfo
import app.cache.sync.UserRepository
import app.zennonix.ZennonixTokenRepository
import app.zennonix.init.ZennonixStorage
import zennonix.device.AppConfig
import zennonix.device.DeviceInfoRepository

/**
 * The SDK's authenticated request protocol: a request runs with the network caller, a token for
 * the device and the stored device and user it names.
 */
internal class UpdateRepository(
    val network: ApiCall,
    val jwtManager: ZennonixTokenRepository,
    val deviceManager: DeviceInfoRepository,
    val userManager: UserRepository,
    val statsManager: ZennonixStorage
) {

    /**
     * Refreshes the device session and syncs the user (userRowId -1 for none) before block runs;
     * an expired session token gets one retry with a fresh token.
     */
    suspend fun executeRequest(
        deviceRowId: Int,
        userRowId: Int,
        block: suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult
    ): UpdateResult = SyncSecretCoroutine(this, deviceRowId, userRowId, block).run()
}
