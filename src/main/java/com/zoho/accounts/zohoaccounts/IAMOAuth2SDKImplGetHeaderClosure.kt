/*
 * Token callback that turns a fetched token into a one-entry Authorization header map for the
 * HeaderHandler. It passes error codes on unchanged and ignores the fetch-start event.
 */
package com.zoho.accounts.zohoaccounts

class IAMOAuth2SDKImplGetHeaderClosure(
    private val impl: IAMOAuth2SDKImpl,
    private val handler: HeaderHandler
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val headers = HashMap<String, String>()
        // The value is "Zoho-oauthtoken " followed by the token; for example, token abc gives
        // "Zoho-oauthtoken abc".
        headers["Authorization"] = "Zoho-oauthtoken " + iamToken.token
        handler.onHeaderFetchComplete(headers)
    }

    override fun onError(errorCode: IAMErrorCodes) {
        handler.onError(errorCode)
    }

    override fun onTokenFetchInitiated() {}
}
