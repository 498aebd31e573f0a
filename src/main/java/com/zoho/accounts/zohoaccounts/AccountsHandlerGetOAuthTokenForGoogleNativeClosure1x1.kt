/*
 * Wraps one startOAuthFlow call on the activity's SDK instance as a coroutine block, passing the
 * url with fixed remaining arguments.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class AccountsHandlerGetOAuthTokenForGoogleNativeClosure1x1(
    private val activity: Activity,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        IAMOAuth2SDKImpl.Companion.getInstance(activity).startOAuthFlow(url, 2, true, null, null)
    }
}
