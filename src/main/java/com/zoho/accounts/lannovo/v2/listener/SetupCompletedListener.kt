/*
 * Signals that setup finished, or that it failed with a message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface SetupCompletedListener {
    fun setupCompleted()
    fun setupFailed(message: String)
}
