package com.zoho.accounts.lannovo.v2.listener

/**
 * Listener for active session list changes
 */
interface ActiveSessionListChangeListener {
    /**
     * Carries no data; implementers reload the session list themselves.
     */
    fun onListChanged()
}
