/*
 * Provides a coroutine block that returns the Google native URL that accountsHandler builds from
 * the activity and idToken, ignoring the scope it runs in.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class AccountsHandlerGetOAuthTokenForGoogleNativeUrlClosure1x1(
    private val accountsHandler: AccountsHandler,
    private val activity: Activity,
    private val idToken: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        return accountsHandler.getGoogleNativeUrl(activity, idToken)
    }
}
