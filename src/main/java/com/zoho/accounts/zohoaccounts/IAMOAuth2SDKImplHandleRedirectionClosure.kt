/*
 * A coroutine body that refetches the stored user's token on the IO dispatcher and then reports
 * the result on the Main dispatcher to enhanceTokenCallback.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplHandleRedirectionClosure(
    private val impl: IAMOAuth2SDKImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iamToken = withContext(Dispatchers.IO) {
            // Unlike the fetch in the GetToken closure, the first flag here is true.
            AccountsHandler.getInstance(impl.context).fetchToken(IAMOAuth2SDKImpl.userData, true, false, false)
        }
        withContext(Dispatchers.Main) {
            val callback = IAMOAuth2SDKImpl.enhanceTokenCallback!!
            // Only status OK counts as success, and any other status passes the token to onFailure
            // so its error can be read.
            if (iamToken!!.status == IAMErrorCodes.OK)
                callback.onSuccess()
            else
                callback.onFailure(iamToken)
        }
    }
}
