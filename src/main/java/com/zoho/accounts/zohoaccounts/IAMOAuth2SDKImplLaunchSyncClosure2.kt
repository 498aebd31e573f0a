/*
 * Coroutine body that fetches a sync response with the token's string value, then passes the
 * response, token and user to handleSyncResponse on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplLaunchSyncClosure2(
    private val handler: AccountsHandler,
    private val context: Context,
    private val token: IAMToken,
    private val data: UserData,
    private val impl: IAMOAuth2SDKImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on whatever dispatcher launched this block, before the switch to Main.
        val response = handler.fetchResponse(context, token.token, data)
        // The response is handled on the main thread
        withContext(Dispatchers.Main) {
            impl.handleSyncResponse(context, response, token, data)
        }
    }
}
