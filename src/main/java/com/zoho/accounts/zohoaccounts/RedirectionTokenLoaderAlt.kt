/*
 * Fetches a fresh token for the current user on the IO dispatcher, then saves it and notifies the
 * shared token callback on the main dispatcher; load must be called from a coroutine.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedirectionTokenLoaderAlt(private val impl: IAMOAuth2SDKImpl) {

    suspend fun load() {
        val refreshedToken = withContext(Dispatchers.IO) {
            AccountsHandler.getInstance(impl.context)
                .fetchToken(IAMOAuth2SDKImpl.userData!!, true, false, false)
        }
        withContext(Dispatchers.Main) {
            impl.saveToken(IAMOAuth2SDKImpl.userData!!, refreshedToken, IAMOAuth2SDKImpl.tokenCallback)
        }
    }
}
