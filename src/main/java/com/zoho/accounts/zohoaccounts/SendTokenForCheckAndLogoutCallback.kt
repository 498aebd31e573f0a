/*
 * Feeds the result of a token request into checkAndLogoutWithToken for one user. A fetched token
 * is passed on as it is, and an error is wrapped in an IAMToken carrying that error code.
 * Cancellation does nothing.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SendTokenForCheckAndLogoutCallback(private val impl : IAMOAuth2SDKImpl, private val userData:UserData, private val callback: CheckAndLogoutCallBack):IAMTokenCallback() {
    override fun onSuccess(token: IAMToken?) {
        impl.checkAndLogoutWithToken(userData,token,callback)
    }

    override fun onError(errorCode: IAMErrorCodes?) {
        impl.checkAndLogoutWithToken(userData, IAMToken(errorCode),callback)
    }

    override fun onCancel() {

    }

}
