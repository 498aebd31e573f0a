/*
 * Token callback where a fetched token or a failure throws NullPointerException, while completion
 * does nothing.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplUpdateUserInfoClosure : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        throw NullPointerException()
    }

    override fun onFailure(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }

    override fun onCompleted() {
    }

}
