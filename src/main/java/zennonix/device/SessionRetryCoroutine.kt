/*
 * Runs one device sync while holding the repository mutex, so concurrent callers run one after
 * another. It repeats that sync once with a forced token refresh if the first attempt reports an
 * expired session token.
 */
package zennonix.device

import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SessionRetryCoroutine(
    private val mutexHolder: DeviceInfoRepository,
) {
    suspend fun invoke(): UpdateResult {
        val repository = mutexHolder
        return repository.mutex.withLock {
            val deviceRowId = 0
            var usedRowId = deviceRowId
            val result = if (deviceRowId != 0) {
                withContext(repository.dispatcher) {
                    TokenRefreshCoroutine(repository, false, deviceRowId).invoke(this)
                }
            } else {
                // Returning here exits invoke from inside the inline withLock, and the mutex is
                // still released.
                val deviceInfo = repository.getCurrentDevice() ?: return unknownFailureResult()
                // Remembered so that the retry targets the same device row.
                usedRowId = deviceInfo.rowId
                withContext(repository.dispatcher) {
                    TokenRefreshCoroutine(repository, false, deviceInfo.rowId).invoke(this)
                }
            }

            // Only SESSION_TOKEN_EXPIRED causes a second attempt; any other status, success or
            // failure, is returned as is.
            if (result.status != FailureReason.SESSION_TOKEN_EXPIRED) {
                result
            } else {
                withContext(repository.dispatcher) {
                    // The retry's result is returned whatever it is; there is no third attempt.
                    TokenRefreshCoroutine(repository, true, usedRowId).invoke(this)
                }
            }
        }
    }
}
