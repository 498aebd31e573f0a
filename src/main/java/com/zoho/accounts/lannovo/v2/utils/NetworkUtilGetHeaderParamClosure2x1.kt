package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMToken
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of getHeaderParam(zuid, context, callback) for a valid token: the header map
 * built from the token goes to the callback.
 */
internal class NetworkUtilGetHeaderParamClosure2x1(
        private val callback: LannoVoHeaderCallback,
        private val accessToken: IAMToken?): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tokenHeaderSuccess(callback, accessToken)
    }
}
