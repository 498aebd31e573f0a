/*
 * Receives the result of a callback-style token fetch: the token, or a failure message and code.
 */
package com.zoho.desk.core

interface ZDSdkInterface {
    fun setOAuthToken(oAuthToken: String)
    fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int)
}
