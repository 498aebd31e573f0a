/*
 * Coroutine body that builds the /oauth/v2/native/init URL under the configured base URL, and an
 * empty String map.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplLoginWithFederatedSigninTokenClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is plain concatenation, so a base URL ending in a slash yields a double slash.
        Uri.parse(
            IAMConfig.instance.baseUrl() + "/oauth/v2/native/init"
        ).toString()
        HashMap<String, String>()
        // Never completes; always fails here
        throw NullPointerException()
    }
}
