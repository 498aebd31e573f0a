/*
 * Token callback that ignores every result, since all three handlers have empty bodies.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplVerifyPushOtpClosure : IAMTokenCallback() {
    override fun onSuccess(iamToken: IAMToken) {
    }

    override fun onError(errorCode: IAMErrorCodes) {
    }

    override fun onComplete() {
    }
}
