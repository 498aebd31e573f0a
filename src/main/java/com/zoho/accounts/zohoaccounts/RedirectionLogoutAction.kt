/*
 * Runs as a no-argument function that asks the SDK to check the current user and log out,
 * reporting errors and account closure to the shared token callback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

/**
 * Action performed for redirection that checks the account and logs out.
 */
class RedirectionLogoutAction(private val impl: IAMOAuth2SDKImpl) : () -> Unit {

    override fun invoke() {
        val sdk = IAMOAuth2SDK.getOrCreateInstance(impl.context)
        IAMOAuth2SDK.getOrCreateInstance(impl.context)
        // Throws if userData is null when invoked.
        sdk.checkAndLogout(IAMOAuth2SDKImpl.userData!!, object : CheckAndLogoutCallBack {

            override fun onError(error: IAMToken) {
                IAMOAuth2SDKImpl.tokenCallback?.onError(error.errorCode)
            }

            override fun onAccountClosed() {
                // Closure is reported through onSuccess, with a token carrying the close_account
                // code.
                IAMOAuth2SDKImpl.tokenCallback?.onSuccess(IAMToken(IAMErrorCodes.close_account))
            }
        })
    }
}
