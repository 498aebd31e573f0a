package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block NetworkUtil.getHeaderParam launches: it fetches the user's token and hands
 * the headers, or the failure, to the callback.
 */
internal class NetworkUtilGetHeaderParamClosure(
        private val sdk: IAMOAuth2SDK,
        private val userData: UserData,
        private val callback: LannoVoHeaderCallback,
        private val activity: Activity,
        private val zuid: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getHeaderParam(sdk, userData, callback, activity, zuid)
    }
}
