/*
 * Request payload that holds a RecoverySaltKey in a single field named passphrase.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class VerifyRecoverySalt(
    val passphrase: RecoverySaltKey
)
