package app.zennonix

import app.zennonix.init.AppState
import org.json.JSONObject

/**
 * Coroutine that requests a fresh bearer token from the backend.
 *
 * @property tokenRepository Repository that can fetch a fresh bearer token.
 */
internal class RequestToken(private val tokenRepository: FreshTokenGenerator) {
    suspend operator fun invoke(): String? {
        val request = JSONObject()
        request.put("appversionid", AppState.appVersionId(tokenRepository.context))
        request.put("aaid", AppState.deviceInfo().aaid())
        val result = tokenRepository.fetchToken(request)
        // optString gives an empty string when "token" is absent, which ResolveToken turns into
        // null.
        if (result.success) {
            return result.data.optString("token")
        }
        // Any unsuccessful result becomes null, and the failure status is not passed on.
        return null
    }
}
