/*
 * Returns an encrypted mobile number with its digest, or a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface RecoveryNumberListener {
    fun onSuccess(encryptedMobile: String, digest: String)
    fun onFailure(message: String)
}
