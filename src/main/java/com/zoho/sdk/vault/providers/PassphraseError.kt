package com.zoho.sdk.vault.providers

import errors.VaultError

/**
 * A failed passphrase check as ResumeCallback.resumeWithException resumes the waiting coroutine
 * with it: the error, with the flag and code the check reported alongside it.
 */
data class PassphraseError(val error: VaultError, val flag: Boolean, val code: Int)
