/*
 * Computes a URL on the IO dispatcher from this handler, the activity and the token, then hands
 * the activity and URL to a second closure on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountsHandler.getOAuthTokenForGoogleNative(
    activity: Activity?,
    token: String?
) {
    val url =
        withContext(Dispatchers.IO, AccountsHandlerGetOAuthTokenForGoogleNativeUrlClosure1x1(this, activity!!, token!!))
    return withContext(Dispatchers.Main, AccountsHandlerGetOAuthTokenForGoogleNativeClosure1x1(activity, url))
}
