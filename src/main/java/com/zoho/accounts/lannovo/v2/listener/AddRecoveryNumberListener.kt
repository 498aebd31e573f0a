/*
 * Signals that a recovery number was added successfully.
 */
package com.zoho.accounts.lannovo.v2.listener

interface AddRecoveryNumberListener {
    fun onNumberSuccessful()
}
