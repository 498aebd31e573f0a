/*
 * Reports MFA verification success, or a failure with a message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface VerifyMfaListener {
    fun mfaSuccess()
    fun mfaFailure(message: String)
}
