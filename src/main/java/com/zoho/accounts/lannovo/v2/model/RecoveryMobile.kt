/*
 * Mutable recovery-mobile record; only the plain number is non-null.
 */
package com.zoho.accounts.lannovo.v2.model

data class RecoveryMobile (
    var recoveryMobile: String,
    var encryptedRecoveryMobile: String?,
    var isPrimary: Boolean?,
    var zuid: String?
)
