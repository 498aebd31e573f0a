/*
 * Suspends on impl.fetchToken for the given user and reports the outcome as a map rather than by
 * throwing. On either path the returned map holds exactly one entry.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the authorization headers for the given user, or a "header_error" entry on failure.
 */
internal class IAMOAuth2SDKImplGetHeaderClosure3(
    private val impl: IAMOAuth2SDKImpl,
    private val userData: UserData
) : suspend (CoroutineScope) -> HashMap<String?, String?> {

    override suspend fun invoke(scope: CoroutineScope): HashMap<String?, String?> {
        val iamToken = impl.fetchToken(userData)

        val headers = HashMap<String?, String?>()
        // Util.isSuccessful decides the branch. The value is "Zoho-oauthtoken " plus the token,
        // copied in from a one-entry map.
        if (Util.isSuccessful(iamToken)) {
            val authHeader = HashMap<String?, String?>()
            authHeader["Authorization"] = "Zoho-oauthtoken " + iamToken.token
            headers.putAll(authHeader)
            return headers
        }
        // On failure the only key is header_error, holding the status name; the !! throws
        // NullPointerException if the token has no status.
        headers["header_error"] = iamToken.status!!.getName()
        return headers
    }
}
