/*
 * A user-fetch listener where both outcomes end by throwing NullPointerException; on success, the
 * fetched user's auth token is cleared first.
 */
package com.zoho.accounts.zohoaccounts

class OAuthTokenFromAuthTokenListener : UserData.UserFetchListener{
    override fun onUserFetched(networkUserData: UserData?) {
        val userData = networkUserData!!
        userData.authToken = null
        throw NullPointerException("refreshToken must not be null")
    }

    override fun onUserFetchFailed(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }

}
