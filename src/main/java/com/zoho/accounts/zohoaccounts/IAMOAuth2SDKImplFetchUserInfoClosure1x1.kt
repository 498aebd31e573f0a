package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of a user info fetch: the user is built from the response with the scopes
 * userId's stored user holds, and listener hears of it.
 */
internal class IAMOAuth2SDKImplFetchUserInfoClosure1x1(
    private val impl: IAMOAuth2SDKImpl,
    private val response: IAMNetworkResponse,
    private val userId: String,
    private val listener: UserData.UserFetchListener?,
    private val requestId: String,
    private val syncLoad: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener ?: return
        val scopes = impl.getUserData(userId)?.currScopes ?: IAMConfig.instance.scope ?: ""
        impl.handleUserInfo(response, scopes, listener, requestId, syncLoad)
    }
}
