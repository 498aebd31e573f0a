/*
 * Callback that is told when an OAuth token is invalid, with its code and message.
 */
package com.zoho.desk.core

interface ZDErrorOnLoginInterface {
    fun onOAuthTokenInvalid(errorCode: Int, errorMessage: String)
}
