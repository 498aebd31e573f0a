package com.zoho.sdk.vault.db

/**
 * One row of the passkey sync query: a secret whose passkey dump still has to be turned into its
 * passkey row (the row is missing, empty or older than the secret, or a checked-out restricted
 * secret lacks its private key), with the dump already read into its encrypted form.
 */
data class SecretPasskeyData(
    val secretId: Long,
    val isShared: Boolean,
    val lastModifiedTime: Long,
    val passkeyDump: EncryptedPasskeyData?,
)
