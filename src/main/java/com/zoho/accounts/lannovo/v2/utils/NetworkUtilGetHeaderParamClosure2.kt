/*
 * Coroutine body that reads one user's access token from the SDK instance and checks whether it is
 * valid. It then switches to the main dispatcher to run one of two follow-up blocks, both of which
 * are handed the token and the callback.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NetworkUtilGetHeaderParamClosure2(
        private val applicationContext: Context,
        private val userData: UserData,
        private val callback: LannoVoHeaderCallback): suspend (CoroutineScope) -> Unit {
    /**
     * The token lookup and the validity check run on whatever dispatcher launched this block; only
     * the follow-up work moves to Dispatchers.Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val sdk = IAMOAuth2SDK.getInstance(applicationContext)
        val accessToken = sdk.getTokenForUser(userData)

        // The callback is always delivered on the main thread.
        if (sdk.isTokenValid(accessToken)) {
            Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam => else => isValidToken")
            withContext(Dispatchers.Main, NetworkUtilGetHeaderParamClosure2x1(callback, accessToken))
        } else {
            Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken")
            // The invalid-token branch also passes the application context to its block, along
            // with the token and the callback.
            withContext(Dispatchers.Main, NetworkUtilGetHeaderParamClosure2x2(accessToken, applicationContext, callback))
        }
    }
}
