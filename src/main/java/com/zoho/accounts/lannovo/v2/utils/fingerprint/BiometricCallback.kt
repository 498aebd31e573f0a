package com.zoho.accounts.lannovo.v2.utils.fingerprint

/**
 * Receives the outcome of a biometric prompt or of the passphrase fallback.
 */
interface BiometricCallback {

    fun onAuthenticationSuccessful()
    fun onAuthenticationFailed()
    fun onAuthenticationCancelled()
}
