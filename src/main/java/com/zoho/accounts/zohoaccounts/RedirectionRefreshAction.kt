/*
 * Runs as a no-argument function that launches a coroutine: the current user's token is fetched on
 * the IO dispatcher, then saved and passed to the shared token callback on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Action performed for redirection that refreshes the token in the background.
 */
class RedirectionRefreshAction(private val impl: IAMOAuth2SDKImpl) : () -> Unit {

    override operator fun invoke() {
        GlobalScope.launch {
            // Both reads of userData throw if it is null.
            val refreshedToken = withContext(Dispatchers.IO) {
                AccountsHandler.getInstance(impl.context)
                    .fetchToken(IAMOAuth2SDKImpl.userData!!, true, false, false)
            }
            withContext(Dispatchers.Main) {
                impl.saveToken(IAMOAuth2SDKImpl.userData!!, refreshedToken, IAMOAuth2SDKImpl.tokenCallback)
            }
        }
    }
}
