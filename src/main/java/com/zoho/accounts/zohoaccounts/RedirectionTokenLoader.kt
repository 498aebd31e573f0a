package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class for loading a token when a redirection action is launched.
 */
class RedirectionTokenLoader(private val impl: IAMOAuth2SDKImpl) {

    suspend fun load() {
        // The refresh runs on IO and throws before any saving if IAMOAuth2SDKImpl.userData is
        // null.
        val refreshedToken = withContext(Dispatchers.IO) {
            AccountsHandler.getInstance(impl.context)
                .fetchToken(IAMOAuth2SDKImpl.userData!!, true, false, false)
        }
        // The token is saved and the callback reached on the main thread.
        withContext(Dispatchers.Main) {
            impl.saveToken(IAMOAuth2SDKImpl.userData!!, refreshedToken, IAMOAuth2SDKImpl.tokenCallback)
        }
    }
}
