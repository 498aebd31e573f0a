/*
 * Callback pair: onSuccess carries no data, and onFailure carries a message string.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

interface ActionListener {
    fun onSuccess()
    fun onFailure(message: String)
}
