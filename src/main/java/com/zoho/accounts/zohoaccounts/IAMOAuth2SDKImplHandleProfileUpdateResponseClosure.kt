/*
 * A token callback whose initiation stage is passed on to the SDK's shared tokenCallback, when one
 * is set.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplHandleProfileUpdateResponseClosure : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        throw NullPointerException()
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }

    override fun onTokenFetchInitiated() {
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchInitiated()
    }
}
