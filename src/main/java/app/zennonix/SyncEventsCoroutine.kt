package app.zennonix

import app.di2.ServiceLocator
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes a stored JWT: PayloadBuilder makes the refresh body from the stored row (its session
 * token, or the last synced device's uuid), the service registry's token generator posts it as a
 * bearer-token request, and TokenHandler stores the token the server answers with (or clears the
 * SDK's stored data when the server refuses it). Null when there is no body or no token.
 *
 * @property store The token refresher ResolveToken hands over.
 * @property session The stored JWT row being refreshed.
 */
internal class SyncEventsCoroutine(
    private val store: ZennonixRepository,
    private val session: ZennonixJwtInfo
) {
    suspend operator fun invoke(): String? = coroutineScope {
        val payload = PayloadBuilder(store, session)(this) ?: return@coroutineScope null
        val response = (ServiceLocator.network.value as FreshTokenGenerator).fetchToken(payload)
        TokenHandler(response, store, session)(this)
    }
}
