/*
 * Handles the result of a token refresh request. A failed result returns null and, for two failure
 * reasons, first runs a resource reset on the IO dispatcher. A successful result picks the
 * anonymous or regular token field, stores any non-empty token on the session, and writes the
 * session through the JWT DAO.
 */
package app.zennonix

import app.zennonix.init.AppState
import app.zennonix.init.ResourceSync
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenHandler(
    private val response: UpdateResult,
    private val store: ZennonixRepository,
    private val session: ZennonixJwtInfo
) {
    suspend operator fun invoke(scope: CoroutineScope): String? {
        if (!response.success) {
            when (response.status) {
                // Only these two reasons trigger a reset, and every other failure just returns
                // null.
                FailureReason.INVALID_DATA, FailureReason.INVALID_ATTEMPT -> {
                    val resetSync = ResourceSync(store.resetManager)
                    withContext(Dispatchers.IO) {
                        resetSync()
                    }
                }
                else -> Unit
            }
            return null
        }
        // optString yields an empty string when the key is absent, so the token can be empty.
        val token = if (session.isAnonymous) {
            response.data.optString("anon_token")
        } else {
            response.data.optString("token")
        }
        // An empty token is still returned but never stored. The fetch time is set before the
        // update so that the saved row includes it.
        if (token.length > 0) {
            session.fetchedTimeInMillis = System.currentTimeMillis()
            session.authToken = token
            val db = store.zennonixDb
            AppState.runInTransaction(db) { zennonixDb ->
                zennonixDb.getJwtDao().update(session)
            }
        }
        return token
    }
}
