package app.common

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback

/**
 * The authentication step in front of a recovery action: once the user is verified (or no prompt
 * was needed) the action runs; a failed or cancelled prompt leaves it undone. kind is the caller's
 * tag (12: adding a passphrase from the recovery screen).
 */
class RetryConfig(private val action: () -> Unit, val kind: Int) : BiometricCallback {

    override fun onAuthenticationSuccess() {
        action()
    }
}
