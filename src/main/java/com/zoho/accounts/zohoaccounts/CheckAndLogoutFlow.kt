/*
 * Settles a token for a user before check-and-logout. A cached token with status OK succeeds at
 * once. Otherwise it fetches a token on IO and passes it to handleToken with a check-and-logout
 * callback wrapper. Results are always delivered on Main.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.checkAndLogoutFlow(
    userData: UserData, callback:
    CheckAndLogoutCallBack
) {
    val accountsHandler = AccountsHandler.getInstance(context)
    var iamtoken = AccountsHandler.getToken(userData)

    // A missing cached token, or one with any status other than OK, falls through to a fresh
    // fetch.
    if (iamtoken != null && iamtoken.status === IAMErrorCodes.OK) {
        withContext(Dispatchers.Main) {
            callback.onSuccess(IAMToken(IAMErrorCodes.OK))
        }
    } else {
        iamtoken = withContext(Dispatchers.IO) { accountsHandler.fetchToken(userData, true, false, false) }
        withContext(Dispatchers.Main) {
            handleToken(
                userData, iamtoken,
                SendTokenForCheckAndLogoutCallback(this@checkAndLogoutFlow, userData, callback)
            )
        }
    }
}
