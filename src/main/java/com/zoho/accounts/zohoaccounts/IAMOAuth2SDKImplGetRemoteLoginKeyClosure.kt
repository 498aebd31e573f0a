/*
 * A token callback with one handler for each stage of a token fetch, where completion builds an
 * Authorization header map from the fetched token.
 */
package com.zoho.accounts.zohoaccounts

import java.util.HashMap

class IAMOAuth2SDKImplGetRemoteLoginKeyClosure : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val headers = HashMap<String, String>()
        // The value is the fixed scheme prefix, one space, then the raw token string.
        headers.put("Authorization", "Zoho-oauthtoken " + iamToken.token)
        throw NullPointerException()
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        IAMErrorCodes.NETWORK_ERROR
        throw NullPointerException()
    }

    override fun onTokenFetchInitiated() {
    }
}
