package com.zoho.accounts.lannovo.v2.utils.fingerprint

/**
 * Receives the outcome of a biometric prompt or of the passphrase fallback.
 *
 * Every member has a default, so an implementer overrides only the events it handles. The prompt
 * flows name the same events differently (BiometricManagerV23 reports onAuthenticationSuccessful,
 * BaseBiometricActivity onAuthenticationSuccess and onAuthenticated, the lock screen listens for
 * onUnlockSucceeded); each default hands on to the next name of the same event, so an override of
 * any of them receives the event whichever name the flow reports.
 */
interface BiometricCallback {

    fun onAuthenticationSuccessful() {
        onUnlockSucceeded()
    }

    fun onAuthenticationFailed() {
    }

    fun onAuthenticationCancelled() {
    }

    /** The prompt accepted the user (BiometricPrompt result). */
    fun onAuthenticated() {
        onAuthenticationSuccess()
    }

    /** The user was verified, by the prompt or by the device credential screen. */
    fun onAuthenticationSuccess() {
        onAuthenticationSuccessful()
    }

    /**
     * No prompt was shown: the action needs none, or a recent unlock is still within the cooling
     * period. It counts as a success unless the implementer tells the two apart.
     */
    fun onAuthenticationSkipped() {
        onAuthenticationSuccess()
    }

    /** The lock screen's name for a successful verification. */
    fun onUnlockSucceeded() {
    }

    /** The prompt closed without verifying the user; the lock stays on. */
    fun onUnlockCancelled() {
        onAuthenticationCancelled()
    }
}
