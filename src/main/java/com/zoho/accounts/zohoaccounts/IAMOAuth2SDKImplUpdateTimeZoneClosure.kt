/*
 * Token callback whose three handlers each throw NullPointerException as soon as they are called.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplUpdateTimeZoneClosure : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        throw NullPointerException()
    }

    override fun onFailure(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }

    override fun onCompleted() {
        throw NullPointerException()
    }

}
