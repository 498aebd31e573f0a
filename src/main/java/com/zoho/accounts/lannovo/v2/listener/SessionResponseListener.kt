package com.zoho.accounts.lannovo.v2.listener

/**
 * Give callback for session logout from session list
 */
interface SessionResponseListener {
    /**
     * Both outcomes carry a message string.
     */
    fun onSuccess(message: String)
    fun onFailure(message: String)
}
