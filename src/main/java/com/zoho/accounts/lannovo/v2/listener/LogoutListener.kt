/*
 * Reports a logout success, or a failure with a message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface LogoutListener {
    fun onSuccess()
    fun onFailure(message: String)
}
