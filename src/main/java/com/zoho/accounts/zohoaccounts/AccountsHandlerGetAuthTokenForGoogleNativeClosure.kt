package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine handler for Google Native sign-in
 *
 * @property accountsHandler The AccountsHandler instance to use
 * @property idToken The Google ID token
 * @property activity The activity context
 * @property callback The callback to handle the response
 */
internal class AccountsHandlerGetAuthTokenForGoogleNativeClosure(
    private val accountsHandler: AccountsHandler,
    private val idToken: String,
    private val activity: Activity,
    private val callback: IAMTokenCallback?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Step 1: Fetch the network response on the IO dispatcher
        val iamNetworkResponse: IAMNetworkResponse = withContext(Dispatchers.IO) {
            // The network call runs on the IO dispatcher so it never blocks the main thread.
            accountsHandler.googleNativeNetworkResponse(idToken)
        }

        // Step 2: Handle the response and callbacks on the main thread
        withContext(Dispatchers.Main) {
            // Callback handling is switched to the main thread, since it gets the activity and may
            // touch UI; it runs only after the network response is available.
            accountsHandler.handleGoogleNativeCallBack(activity, callback, iamNetworkResponse)
        }
    }
}
