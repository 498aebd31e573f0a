/*
 * Generic success or failure callback; overriding onDismissed is optional.
 */
package com.zoho.accounts.lannovo.v2.listener

interface CommonListener {
    fun onSuccess()
    fun onFailure(message: String)
    fun onDismissed() {}
}
