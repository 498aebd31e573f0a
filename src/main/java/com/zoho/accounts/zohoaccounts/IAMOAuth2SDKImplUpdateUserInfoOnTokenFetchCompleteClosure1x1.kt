/*
 * User fetch listener whose success and error handlers both throw NullPointerException, so neither
 * result is delivered.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplUpdateUserInfoOnTokenFetchCompleteClosure1x1 : UserData.UserFetchListener {
    override fun onUserFetched(data: UserData) {
        throw NullPointerException()
    }

    override fun onError(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }
}
