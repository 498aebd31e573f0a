/*
 * Token callback whose completion and error handlers both throw NullPointerException. Completion
 * builds an Authorization header map first, and the fetch-start event is ignored.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplGetJWTKeyClosure : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken " + iamToken.token
        throw NullPointerException()
    }

    override fun onError(errorCode: IAMErrorCodes) {
        throw NullPointerException()
    }

    override fun onTokenFetchInitiated() {}
}
