/*
 * Adapts an EnhanceTokenCallback to IAMTokenCallback: success drops the token, errors are wrapped
 * in a token, and cancels are ignored.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplNotifyEnhanceTokenToAppIamTokenCallbackClosure(
    private val callback: EnhanceTokenCallback
): IAMTokenCallback() {
    override fun onSuccess(iamToken: IAMToken) {
        callback.onSuccess()
    }

    override fun onError(errorCode: IAMErrorCodes) {
        // The code is carried in an IAMToken with an empty string and 0 beside it.
        val errorToken = IAMToken("", 0, errorCode)
        callback.onError(errorToken)
    }

    override fun onCancel() { }
}
