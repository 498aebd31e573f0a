/*
 * Fetches user info for one request on the IO dispatcher, then runs
 * IAMOAuth2SDKImplFetchUserInfoClosure1x1 on the main dispatcher with that response plus the user
 * id, listener, request id and sync flag. Only accessToken and requestId reach the network call;
 * the other fields go to the main-thread step.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplFetchUserInfoClosure(
    private val impl: IAMOAuth2SDKImpl,
    private val accessToken: String?,
    private val requestId: String,
    private val userId: String,
    private val listener: UserData.UserFetchListener?,
    private val syncLoad: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on the IO dispatcher, the result is delivered on the main thread.
        val response = withContext(Dispatchers.IO) {
            impl.getUserInfoResponse(accessToken, requestId)
        }

        // invoke suspends until the main-thread block returns, so the caller resumes only after
        // the response has been handed on.
        withContext(
            Dispatchers.Main,
            IAMOAuth2SDKImplFetchUserInfoClosure1x1(impl, response, userId, listener, requestId, syncLoad)
        )
    }
}
