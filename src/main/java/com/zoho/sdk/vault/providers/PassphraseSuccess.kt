package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.model.OpenVaultDetails

/**
 * A passed passphrase check as ResumeCallback.resumeWithVault resumes the waiting coroutine with
 * it: the passphrase the check was started with, the user's secure key it gave, and the open
 * vault's details when the caller has them (null otherwise).
 */
data class PassphraseSuccess(val passphrase: String?, val userSecureKey: String, val details: OpenVaultDetails?)
