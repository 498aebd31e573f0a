/*
 * Receives a push token string, or a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface PushTokenListener {
    fun onTokenReceived(token: String)

    fun onTokenFailed(message: String)
}
